/*
 * Shows one chat's conversation, or a new-chat screen with three suggested prompts when no chat is
 * passed in. onViewCreated decodes the chat from the "chat_item" JSON argument that the chat list
 * writes and picks one of the two layouts. It then observes five LiveData fields of
 * MessageViewModel, each through a handler object bound to this fragment, for as long as the view
 * lives. The view model is resolved through Koin on first use via ViewModelResolver, and deleting
 * or renaming a chat runs as a coroutine in its scope on the IO dispatcher. The binding exists
 * only between onCreateView and onDestroyView.
 */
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import app.chat.RenameClickListener;
import app.chat.TitleShortener;
import app.chat.WidthDialog;
import app.model.ChatWithMessage;

import app.ui.binding.ChatBinding;

import chat.callback.MessageActions;
import chat.message.ChatClickListener;
import chat.message.DeleteChatCoroutine;
import chat.message.DividerDecoration;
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ui.ChatMessageAdapter;

import zip.gpt.ai.chat.R;
import zip.gpt.ai.chat.ui.custom.DotProgressBar;

public final class MessageFragment extends Fragment implements MessageActions {

    /**
     * Title that showChat displays, after TitleShortener, when it is given no chat; it starts
     * empty.
     */
    public String defaultTitle = "";
    public ChatBinding binding;
    /**
     * Null when the arguments carried no chat, which selects the new-chat layout.
     */
    public ChatWithMessage chatItem;
    public String pendingText = "";
    /**
     * These fields outlive each view, so both adapters are reattached to the fresh RecyclerViews
     * every time the view is recreated.
     */
    public final PromptListAdapter suggestionAdapter = new PromptListAdapter(0);
    public final ChatMessageAdapter messageAdapter = new ChatMessageAdapter(this);
    /**
     * An unsynchronized lazy; the first getViewModel call, made on the main thread by the
     * lifecycle methods here, resolves it.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelResolver(this, new StoreOwnerProvider(this)));

    @Override
    public void deleteChat() {
        MessageViewModel viewModel = this.getViewModel();
        // Runs in the view model's scope on the IO dispatcher, so the delete carries on if this
        // view goes away and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteChatCoroutine(null, null, null, viewModel));
    }

    @Override
    public void showEditDialog() {
        FragmentActivity activity = this.getActivity();
        // Without an activity, or while the activity is finishing, no dialog is shown.
        if (activity != null) {
            if (!activity.isFinishing()) {
                WidthDialog builder = new WidthDialog(activity);
                final class SubmitHandler extends Lambda implements Function1 {
                    SubmitHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object p) {
                        Intrinsics.checkNotNullParameter((String) p, "it");
                        // binding is read when the user submits, not when the dialog opens, so the
                        // view must still exist at that moment.
                        ChatBinding binding = MessageFragment.this.binding;
                        Intrinsics.checkNotNull(binding);
                        // The new title shows in the status text at once, before UpdateChatLambda
                        // saves it on the IO dispatcher in the view model's scope.
                        binding.statusTextView.setText((CharSequence) p);
                        MessageViewModel viewModel = getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateChatLambda(null, null, null, viewModel, (String) p));
                        return Unit.INSTANCE;
                    }
                }

                SubmitHandler submitHandler = new SubmitHandler();
                Dialog dialog = builder.dialog;
                // The content is set before the lookups below, because the edit field and the save
                // button live in modal_edit_text.
                dialog.setContentView(R.layout.modal_edit_text);
                EditText editText = (EditText)dialog.findViewById(R.id.edit_text_title);
                ((AppCompatButton)dialog.findViewById(R.id.btn_save)).setOnClickListener((new RenameClickListener(editText, builder, submitHandler)));
                dialog.show();
            }
        }
    }

    public final MessageViewModel getViewModel() {
        // The cast relies on ViewModelResolver, which resolves by the MessageViewModel class.
        return (MessageViewModel)this.viewModelLazy.getValue();
    }

    public final void showChat(ChatWithMessage chat) {
        ChatBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Shows the message list and hides the suggestion container, the reverse of the new-chat
        // setup in onViewCreated.
        binding.messageList.setVisibility(View.VISIBLE);
        binding.scrollContainer.setVisibility(View.GONE);
        TextView statusTextView = binding.statusTextView;
        if (chat == null) {
            statusTextView.setText(TitleShortener.shorten(this.defaultTitle));
        } else {
            statusTextView.setText(chat.title);
        }

        // Messages are requested only for an existing chat; a null chat just gets the default
        // title.
        if (chat != null) {
            this.getViewModel().getAllMessages(chat.chatId);
        }

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Each call installs a new layout manager and the shared messageAdapter on the current
        // message list.
        LinearLayoutManager manager = new LinearLayoutManager(this.requireContext());
        binding.messageList.setLayoutManager(manager);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.messageList.setAdapter(this.messageAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // As in ChatFragment, each lookup sets id first, so a missing child such as the toolbar
        // leaves id at R.id.toolbar and the exception names it.
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.avatarImage;
            ImageView avatarImage = (ImageView)ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                id = R.id.titleTextView;
                TextView titleTextView = (TextView)ViewBindings.findChildViewById(view, id);
                if (titleTextView != null) {
                    id = R.id.message_input;
                    EditText messageInput = (EditText)ViewBindings.findChildViewById(view, id);
                    if (messageInput != null) {
                        id = R.id.typingIndicator;
                        DotProgressBar typingIndicator = (DotProgressBar)ViewBindings.findChildViewById(view, id);
                        if (typingIndicator != null) {
                            id = R.id.tyoingLayout;
                            LinearLayoutCompat typingLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
                            if (typingLayout != null) {
                                id = R.id.scroll_container;
                                NestedScrollView scrollContainer = (NestedScrollView)ViewBindings.findChildViewById(view, id);
                                if (scrollContainer != null) {
                                    id = R.id.message_list;
                                    RecyclerView messageList = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                    if (messageList != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {
                                            id = R.id.statusTextView;
                                            TextView statusTextView = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (statusTextView != null) {
                                                ConstraintLayout root = (ConstraintLayout)view;
                                                binding = new ChatBinding(root, avatarImage, titleTextView, messageInput, typingIndicator, scrollContainer, messageList, toolbar, statusTextView);
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
        // Releases the view hierarchy; binding stays null until the next onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ChatBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "initToolbar$lambda$3");
        // Setting the back icon and the empty title after setupWithNavController overrides the
        // ones it applies for the current destination, while navigation clicks still go up through
        // the nav controller.
        NavigationUI.setupWithNavController(toolbar, NavHostFragment.findNavController(this));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle("");
        Gson gson = new Gson();
        Bundle arguments = this.getArguments();

        // Gson returns null for a null string, so a missing argument bundle or key gives a null
        // chat and the new-chat layout.
        ChatWithMessage chat = gson.fromJson(arguments != null ? arguments.getString("chat_item") : null, ChatWithMessage.class);
        this.chatItem = chat;
        if (chat == null) {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // The message list is hidden and the suggestion container is shown.
            binding.messageList.setVisibility(View.GONE);
            binding.statusTextView.setText("New chat");
            binding.scrollContainer.setVisibility(View.VISIBLE);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // The suggestion list is found inside the scroll container rather than through the
            // binding, so the layout must contain it.
            RecyclerView recyclerView = (RecyclerView)binding.scrollContainer.findViewById(R.id.suggestionList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            PromptListAdapter suggestionAdapter = this.suggestionAdapter;
            recyclerView.setAdapter(suggestionAdapter);
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Each onCreateView inflates a new RecyclerView, so this divider is added only once
            // per view.
            recyclerView.addItemDecoration(new DividerDecoration(context));
            List suggestionItems = CollectionsKt.listOf(new PromptItem[]{new PromptItem(1,
                    "“Creative ideas for a 10 years old’s birthday”"),
                    new PromptItem(2, "“Quantum computing in simple terms”"),
                    new PromptItem(3, "“How to make an HTTP request in JavaScript”")});
            ArrayList items = suggestionAdapter.items;
            // Clearing before adding keeps the three prompts from doubling when the view is
            // recreated, since the adapter outlives the view.
            items.clear();
            items.addAll((Collection) suggestionItems);
            suggestionAdapter.notifyDataSetChanged();
            suggestionAdapter.onItemClick = new SetInputTextHandler(this);

        } else {
            this.showChat(chat);
            ChatWithMessage chatItem = this.chatItem;
            if (chatItem != null) {
                // The chat id is set before its observer is registered below; LiveData hands a
                // newly active observer the latest value, so OnChatIdSelectedHandler still
                // receives it once the view lifecycle starts.
                this.getViewModel().chatIdLiveData.setValue(chatItem.chatId);
            }
        }

        // Each observer is bound to the view lifecycle owner, so it is removed in onDestroyView
        // and a new one is added with the next view, and observers never stack up.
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
        Intrinsics.checkNotNull(binding);
        // Tapping the avatar goes to ChatClickListener and tapping the title goes to
        // TitleClickListener, and both hold this fragment.
        binding.avatarImage.setOnClickListener((new ChatClickListener(this, 0)));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.titleTextView.setOnClickListener((new TitleClickListener(this)));
    }
}
