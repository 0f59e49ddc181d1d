package app.chatui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine ChatListViewModel launches: collects the use case's chat list into
 * ChatListCollector until the view model's scope is cancelled.
 */
public final class ChatListLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatListViewModel viewModel;

    public ChatListLoader(ChatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.useCase.getRepository().getChatList().collect(new ChatListCollector<>(viewModel), continuation);
    }
}
