package zip.gpt.ai.chat.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.model.ChatWithMessage;

import app.ui.binding.ListBinding;

import base.KeyValuePair;
import base.Lazies;
import base.LazyMode;
import base.LazyValue;
import base.SynchronizedLazyValue;

import bundle.BundleFactory;

import chat.callback.ItemClickListener;
import chat.list.ChatListAdapter;
import chat.list.ChatListUpdater;
import chat.list.ChatListViewModel;

import function.NoArgFunction;

import navigation.NavFinder;

import runtime.Checks;
import runtime.LambdaBase;

import views.ChildViews;

import zip.gpt.ai.chat.R;

/**
 * Chat list screen. Tapping a row opens the message screen for that chat. The chat travels as JSON
 * under the argument key "chat_item".
 */
public final class ChatFragment extends Fragment implements ItemClickListener<ChatWithMessage> {

    public ListBinding binding;
    /**
     * The view model is built on the first getValue call, not when the fragment is constructed.
     * The store owner is therefore read only then.
     */
    public final LazyValue viewModelLazy = Lazies.create(LazyMode.NONE,
            new ViewModelResolver(this, new StoreOwnerProvider(this)));
    /**
     * Building the adapter calls requireContext(). adapterLazy must not be read before the
     * fragment is attached, or that call throws.
     */
    public final SynchronizedLazyValue adapterLazy = Lazies.createSynchronized(new AdapterProvider());

    private final class AdapterProvider extends LambdaBase implements NoArgFunction {

        AdapterProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            ChatFragment fragment = ChatFragment.this;
            Context requireContext = fragment.requireContext();
            Checks.checkExpression(requireContext, "requireContext()");
            return new ChatListAdapter(requireContext, fragment);
        }
    }

    @Override
    public void onChatItemClick(ChatWithMessage chat) {
        // MessageFragment reads the same "chat_item" key and parses it back into ChatWithMessage.
        // The key and the type must change together on both sides.
        String json = new Gson().toJson(chat);
        Bundle bundle = BundleFactory.bundleOf(new KeyValuePair<>("chat_item", json));
        NavFinder.findNavController(this).navigate(R.id.action_list_to_message, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // id always holds the view being looked up, so the exception below can name whichever one
        // is missing.
        int id = R.id.empty_text_view;
        TextView textView = (TextView)ChildViews.find(id, view);
        if (textView != null) {
            id = R.id.list_container;
            LinearLayoutCompat layout = (LinearLayoutCompat)ChildViews.find(id, view);
            if (layout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView)ChildViews.find(id, view);
                if (recyclerView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout constraintLayout = (ConstraintLayout)view;
                    binding = new ListBinding(constraintLayout, textView, layout, recyclerView);
                    Checks.checkExpression(constraintLayout, "binding.root");
                    return (View)constraintLayout;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed view tree. binding stays null until the next onCreateView, so any
        // code reading it in between fails checkNotNull.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((ChatListViewModel)this.viewModelLazy.getValue()).chats.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new ChatListUpdater(this)));
        ListBinding listBinding = binding;
        Checks.checkNotNull(listBinding);
        listBinding.emptyTextView.setOnClickListener((new com.google.android.material.textfield.c_2(view, 3)));
    }
}
