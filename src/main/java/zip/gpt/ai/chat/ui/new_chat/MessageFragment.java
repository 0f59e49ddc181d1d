package zip.gpt.ai.chat.ui.new_chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.w_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.review.d_2;
import com.google.gson.Gson;

import app.model.ChatWithMessage;

import app.ui.binding.ChatBinding;

import base.Lazies;
import base.LazyMode;
import base.LazyValue;
import base.NoResult;

import chat.callback.MessageActions;
import chat.dialog.EditTextDialog;
import chat.dialog.SubmitClickListener;
import chat.dialog.TitleFormatter;
import chat.message.ChatClickListener;
import chat.message.DeleteChatCoroutine;
import chat.message.DividerDecoration;
import chat.message.MessageAdapter;
import chat.message.MessageViewModel;
import chat.message.OnBooleanEventHandler;
import chat.message.OnChatIdSelectedHandler;
import chat.message.OnMessageUpdateHandler;
import chat.message.OnMessagesLoadedHandler;
import chat.message.PromptListAdapter;
import chat.message.SetInputTextHandler;
import chat.message.SetLoadingVisibilityHandler;
import chat.message.UpdateChatLambda;
import chat.prompt.PromptItem;

import function.OneArgFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.r0_2;

import navigation.NavFinder;

import runtime.Checks;
import runtime.LambdaBase;

import scope.ViewModelScopes;

import views.ChildViews;

import zip.gpt.ai.chat.R;
import zip.gpt.ai.chat.ui.custom.DotProgressBar;

/**
 * Message screen for a single chat. With no "chat_item" argument it opens as a new chat that shows
 * prompt suggestions instead of a message list.
 */
public final class MessageFragment extends Fragment implements MessageActions {

    /**
     * Title shown by showChat when it is given a null chat.
     */
    public String defaultTitle = "";
    public ChatBinding binding;
    public ChatWithMessage chatItem;
    public String pendingText = "";
    public final PromptListAdapter suggestionAdapter = new PromptListAdapter(0);
    public final MessageAdapter messageAdapter = new MessageAdapter();
    /**
     * The view model is built on the first getViewModel call, from this fragment's own store.
     */
    public final LazyValue viewModelLazy = Lazies.create(LazyMode.NONE,
            new ViewModelResolver(this, new StoreOwnerProvider(this)));

    @Override
    public void requestReply() {
        MessageViewModel viewModel = this.getViewModel();
        viewModel.getClass();
        // Work is launched in the view model's scope rather than the view's. It can still be
        // running after this fragment's view is destroyed.
        d_2.j(ViewModelScopes.of(viewModel), r0_2.c, new DeleteChatCoroutine(null, null, null, viewModel), 2);
    }

    @Override
    public void showEditDialog() {
        FragmentActivity activity = this.getActivity();
        // No dialog is shown without an activity, or while the activity is finishing.
        if (activity != null) {
            if (!activity.isFinishing()) {
                EditTextDialog builder = new EditTextDialog(activity);
                final class SubmitHandler extends LambdaBase implements OneArgFunction {
                    SubmitHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object p) {
                        Checks.checkParameter((String) p, "it");
                        // binding is read when the dialog is submitted, not when it opens. If the
                        // view was destroyed while the dialog stayed up, checkNotNull throws here.
                        ChatBinding binding = MessageFragment.this.binding;
                        Checks.checkNotNull(binding);
                        // The new title shows on screen at once, before the view model's update
                        // runs.
                        binding.statusTextView.setText((CharSequence) p);
                        MessageViewModel viewModel = getViewModel();
                        viewModel.getClass();
                        d_2.j(ViewModelScopes.of(viewModel), r0_2.c, new UpdateChatLambda(null, null, null, viewModel, (String) p), 2);
                        return NoResult.INSTANCE;
                    }
                }

                SubmitHandler submitHandler = new SubmitHandler();
                Dialog dialog = builder.dialog;
                // setContentView must come first; otherwise the two findViewById calls below find
                // nothing and return null.
                dialog.setContentView(R.layout.modal_edit_text);
                EditText editText = (EditText)dialog.findViewById(2131362128);
                ((AppCompatButton)dialog.findViewById(2131362081)).setOnClickListener((new SubmitClickListener(editText, builder, submitHandler)));
                dialog.show();
            }
        }
    }

    public final MessageViewModel getViewModel() {
        return (MessageViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Shows the message list and hides the suggestions. A null chat gets the default title and
     * loads no messages. A non-null chat shows its own title and loads its messages by chatId.
     */
    public final void showChat(ChatWithMessage chat) {
        ChatBinding binding = this.binding;
        Checks.checkNotNull(binding);
        binding.messageList.setVisibility(0);
        binding.scrollContainer.setVisibility(8);
        TextView statusTextView = binding.statusTextView;
        if (chat == null) {
            statusTextView.setText(TitleFormatter.format(this.defaultTitle));
        } else {
            statusTextView.setText(chat.title);
        }

        if (chat != null) {
            this.getViewModel().getAllMessages(chat.chatId);
        }

        binding = this.binding;
        Checks.checkNotNull(binding);
        // Each call sets a new layout manager but always the same messageAdapter instance.
        LinearLayoutManager manager = new LinearLayoutManager(this.requireContext());
        binding.messageList.setLayoutManager(manager);
        binding = this.binding;
        Checks.checkNotNull(binding);
        binding.messageList.setAdapter(this.messageAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // id always holds the view being looked up, so the exception below can name whichever one
        // is missing.
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout)ChildViews.find(id, view);
        if (appBarLayout != null) {
            id = R.id.avatarImage;
            ImageView avatarImage = (ImageView)ChildViews.find(id, view);
            if (avatarImage != null) {
                id = R.id.titleTextView;
                TextView titleTextView = (TextView)ChildViews.find(id, view);
                if (titleTextView != null) {
                    id = R.id.message_input;
                    EditText messageInput = (EditText)ChildViews.find(id, view);
                    if (messageInput != null) {
                        id = R.id.typingIndicator;
                        DotProgressBar typingIndicator = (DotProgressBar)ChildViews.find(id, view);
                        if (typingIndicator != null) {
                            id = R.id.tyoingLayout;
                            LinearLayoutCompat typingLayout = (LinearLayoutCompat)ChildViews.find(id, view);
                            if (typingLayout != null) {
                                id = R.id.scroll_container;
                                NestedScrollView scrollContainer = (NestedScrollView)ChildViews.find(id, view);
                                if (scrollContainer != null) {
                                    id = R.id.message_list;
                                    RecyclerView messageList = (RecyclerView)ChildViews.find(id, view);
                                    if (messageList != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar)ChildViews.find(id, view);
                                        if (toolbar != null) {
                                            id = R.id.statusTextView;
                                            TextView statusTextView = (TextView)ChildViews.find(id, view);
                                            if (statusTextView != null) {
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws.
                                                ConstraintLayout root = (ConstraintLayout)view;
                                                binding = new ChatBinding(root, avatarImage, titleTextView, messageInput, typingIndicator, scrollContainer, messageList, toolbar, statusTextView);
                                                Checks.checkExpression(root, "binding.root");
                                                return (View)root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, handlers that still run and read binding fail checkNotNull.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ChatBinding binding = this.binding;
        Checks.checkNotNull(binding);
        Toolbar toolbar = binding.toolbar;
        Checks.checkExpression(toolbar, "initToolbar$lambda$3");
        w_2.b0(toolbar, NavFinder.findNavController(this));
        // The back icon and empty title are set after the nav wiring, so these are the values that
        // remain.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle("");
        Gson gson = new Gson();
        Bundle arguments = this.getArguments();

        // A missing arguments bundle or key gives null JSON. Gson returns null for null input, and
        // a null chat is what selects the new-chat branch.
        ChatWithMessage chat = gson.fromJson(arguments != null ? arguments.getString("chat_item") : null, ChatWithMessage.class);
        this.chatItem = chat;
        if (chat == null) {
            binding = this.binding;
            Checks.checkNotNull(binding);
            // 8 is GONE and 0 is VISIBLE. The message list is hidden and the suggestion container
            // is shown.
            binding.messageList.setVisibility(8);
            binding.statusTextView.setText((CharSequence) "New chat");
            binding.scrollContainer.setVisibility(0);
            binding = this.binding;
            Checks.checkNotNull(binding);
            RecyclerView recyclerView = (RecyclerView)binding.scrollContainer.findViewById(R.id.suggestionList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            PromptListAdapter suggestionAdapter = this.suggestionAdapter;
            recyclerView.setAdapter(suggestionAdapter);
            Context context = this.requireContext();
            Checks.checkExpression(context, "requireContext()");
            recyclerView.addItemDecoration(new DividerDecoration(context));
            // Three fixed prompts with ids 1 to 3. The adapter's list is replaced in place and the
            // whole set is marked changed.
            List suggestionItems = w_2.I(new PromptItem[]{new PromptItem(1,
                    "“Creative ideas for a 10 years old’s birthday”"),
                    new PromptItem(2, "“Quantum computing in simple terms”"),
                    new PromptItem(3, "“How to make an HTTP request in JavaScript”")});
            suggestionAdapter.getClass();
            ArrayList items = suggestionAdapter.items;
            items.clear();
            items.addAll((Collection) suggestionItems);
            suggestionAdapter.notifyDataSetChanged();
            suggestionAdapter.onItemClick = new SetInputTextHandler(this);

        } else {
            this.showChat(chat);
            ChatWithMessage chatItem = this.chatItem;
            // chatItem was just assigned from chat, which is non-null in this branch.
            if (chatItem != null) {
                this.getViewModel().chatIdLiveData.j(chatItem.chatId);
            }
        }

        // All five observers use the view lifecycle owner. They detach in onDestroyView and are
        // added afresh each time the view is created, so while they run binding belongs to the
        // current view.
        LiveData liveData = this.getViewModel().loadingState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        OnBooleanEventHandler booleanHandler = new OnBooleanEventHandler(this);
        liveData.observe(owner, new LiveDataObserver(booleanHandler));

        liveData = this.getViewModel().chatIdLiveData;
        owner = this.getViewLifecycleOwner();
        OnChatIdSelectedHandler chatIdHandler = new OnChatIdSelectedHandler(this);

        liveData.observe(owner, new LiveDataObserver(chatIdHandler));

        liveData = this.getViewModel().chatState;
        owner = this.getViewLifecycleOwner();
        OnMessageUpdateHandler messageHandler = new OnMessageUpdateHandler(this);

        liveData.observe(owner, new LiveDataObserver(messageHandler));

        liveData = this.getViewModel().errorState;
        owner = this.getViewLifecycleOwner();
        SetLoadingVisibilityHandler loadingHandler = new SetLoadingVisibilityHandler(this);

        liveData.observe(owner, new LiveDataObserver(loadingHandler));

        liveData = this.getViewModel().messages;
        owner = this.getViewLifecycleOwner();
        OnMessagesLoadedHandler messagesHandler = new OnMessagesLoadedHandler(this);

        liveData.observe(owner, new LiveDataObserver(messagesHandler));
        binding = this.binding;
        Checks.checkNotNull(binding);
        binding.avatarImage.setOnClickListener((new ChatClickListener(this, 0)));
        binding = this.binding;
        Checks.checkNotNull(binding);
        binding.titleTextView.setOnClickListener((new com.google.android.material.search.a_2(this, 4)));
    }
}
