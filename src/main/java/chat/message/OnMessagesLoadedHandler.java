/*
 * A callback for a freshly loaded message list. It empties pendingText, replaces the adapter's
 * items with the list, redraws the whole list and scrolls to the last row.
 */
package chat.message;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.ChatBinding;

import ui.ChatMessageAdapter;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class OnMessagesLoadedHandler extends Lambda implements Function1 {
    public final MessageFragment fragment;

    public OnMessagesLoadedHandler(MessageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Emptying pendingText here means the next streamed chunk starts new text instead of being
        // added to an earlier reply.
        fragment.pendingText = "";
        List messages = (List) obj;
        Intrinsics.checkNotNullExpressionValue(messages, "messages");
        ChatMessageAdapter messageAdapter = fragment.messageAdapter;
        ArrayList items = messageAdapter.messages;
        items.clear();
        items.addAll(messages);
        messageAdapter.notifyDataSetChanged();
        ChatBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // getItemCount is read after addAll, so the target is the last loaded message. For 10
        // messages that is position 9.
        binding.messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
        return Unit.INSTANCE;
    }
}
