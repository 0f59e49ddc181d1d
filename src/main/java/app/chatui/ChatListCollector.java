/*
 * Forwards each list emitted by a flow into the view model's chats LiveData, using postValue,
 * which may be called from any thread; emit never suspends.
 */
package app.chatui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChatListCollector<T>
        implements FlowCollector {
    public final ChatListViewModel viewModel;

    public ChatListCollector(ChatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object chatList, Continuation continuation) {
        this.viewModel.chats.postValue((List) chatList);
        return Unit.INSTANCE;
    }
}
