/*
 * Receives each emitted list of chat messages and hands it to the view model in two ways: to
 * messagesLiveData through k, and as a copy into the messages list, which is cleared first so it
 * mirrors only the latest emission.
 */
package ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ze.y_2;

public final class ChatListCollector<T> implements kotlinx.coroutines.flow.f_2 {
    public final MessageViewModel viewModel;

    public ChatListCollector(MessageViewModel messageViewModel) {
        this.viewModel = messageViewModel;
    }

    @Override
    public final Object b(Object value, df.d_2 continuation) {
        List list = (List) value;
        MessageViewModel viewModel = this.viewModel;
        viewModel.messagesLiveData.k(list);
        ArrayList messages = viewModel.messages;
        messages.clear();
        messages.addAll((Collection) list);
        return y_2.a;
    }
}
