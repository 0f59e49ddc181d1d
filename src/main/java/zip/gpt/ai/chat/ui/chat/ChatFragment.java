/*
 * Shows the list of chats and opens one when it is clicked. onCreateView binds the view by hand
 * into a ListBinding, which onViewCreated then uses to wire click listeners, while the view
 * model's chats LiveData feeds a ChatListUpdater for as long as the view lives. A click serializes
 * the chosen chat to JSON under the "chat_item" argument and navigates to the message screen,
 * which parses that same key. The view model is resolved through Koin on first access, via
 * ViewModelResolver with this fragment as store owner.
 */
package zip.gpt.ai.chat.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import app.model.ChatWithMessage;

import app.ui.binding.ListBinding;

import app.chatui.ChatListAdapter;
import app.chatui.ChatListUpdater;
import app.chatui.ChatListViewModel;
import app.chatui.CreateChatClickListener;

import chat.callback.ItemClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.R;

public final class ChatFragment extends Fragment implements ItemClickListener<ChatWithMessage> {

    /**
     * Non-null only between onCreateView and onDestroyView; code that reads it at any other time
     * fails at its checkNotNull.
     */
    public ListBinding binding;
    /**
     * An unsynchronized lazy, so the first access must come from a single thread, as the
     * main-thread lifecycle calls here do.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelResolver(this, new StoreOwnerProvider(this)));
    /**
     * AdapterProvider calls requireContext, so this must not be read before the fragment is
     * attached to a context.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new AdapterProvider());

    private final class AdapterProvider extends Lambda implements Function0 {

        AdapterProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            ChatFragment fragment = ChatFragment.this;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            return new ChatListAdapter(requireContext, fragment);
        }
    }

    @Override
    public void onChatItemClick(ChatWithMessage chat) {
        // The message screen reads the same "chat_item" key and parses it back with Gson, so the
        // two keys must match.
        String json = new Gson().toJson(chat);
        Bundle bundle = BundleKt.bundleOf(new Pair<>("chat_item", json));
        NavHostFragment.findNavController(this).navigate(R.id.action_list_to_message, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each lookup sets id before it runs, so the exception names the first missing child; for
        // example, a missing list_container leaves id at R.id.list_container.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        int id = R.id.empty_text_view;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.list_container;
            LinearLayoutCompat layout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
            if (layout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout)view;
                    binding = new ListBinding(constraintLayout, textView, layout, recyclerView);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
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
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself stays alive on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((ChatListViewModel)this.viewModelLazy.getValue()).chats.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new ChatListUpdater(this)));
        // The chats observer above is tied to the view lifecycle, so it is removed in
        // onDestroyView and added again each time the view is recreated.
        ListBinding listBinding = binding;
        Intrinsics.checkNotNull(listBinding);
        // The empty-list text and the activity's create-chat panel both start a new chat behind the daily limit.
        listBinding.emptyTextView.setOnClickListener(new CreateChatClickListener(this, view));
        // The activity's layout must contain create_chat_panel; each new view replaces that
        // panel's listener with one bound to this fragment and view.
        requireActivity().findViewById(R.id.create_chat_panel).setOnClickListener(new CreateChatClickListener(this, view));
    }
}
