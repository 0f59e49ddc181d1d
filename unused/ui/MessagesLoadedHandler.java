/*
 * Callback run with a freshly loaded message list: it resets the fragment's answerText, replaces
 * the adapter's messages with the new list, and redraws every row.
 */
package ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ze.y_2;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class MessagesLoadedHandler extends lf.m_2 implements kf.l {
    public final MessageFragment fragment;

    public MessagesLoadedHandler(MessageFragment messageFragment) {
        super(1);
        this.fragment = messageFragment;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        MessageFragment fragment = this.fragment;
        // Clearing answerText makes the next chunk that UiStateHandler receives start a new answer
        // instead of extending the old one.
        fragment.answerText = "";
        ChatMessageAdapter adapter = fragment.getMessageAdapter();
        lf.k_2.e(list, "messages");
        adapter.getClass();
        ArrayList messages = adapter.messages;
        messages.clear();
        messages.addAll((Collection) list);
        // The whole list has changed, so a full refresh is used rather than per-item notices.
        adapter.notifyDataSetChanged();
        return y_2.a;
    }
}
