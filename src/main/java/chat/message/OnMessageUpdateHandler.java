/*
 * Streams a reply into the message list. Each CompletionChunk's content is added to the fragment's
 * pendingText. The whole text so far then replaces the message with the chunk's id, searched from
 * the end of the list. If no message has that id, a new assistant message is added. Only that one
 * row is reported to the adapter.
 */
package chat.message;

import java.util.ArrayList;
import java.util.ListIterator;

import app.model.ChatWithMessage;
import app.model.CompletionChunk;
import app.model.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.ChatMessageAdapter;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class OnMessageUpdateHandler extends Lambda implements Function1 {
    public final MessageFragment fragment;

    public OnMessageUpdateHandler(MessageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CompletionChunk completionChunk = (CompletionChunk) obj;

        Intrinsics.checkNotNullExpressionValue(completionChunk, "it");
        String id = completionChunk.id;
        // pendingText keeps growing across chunks whatever their id. For example, the chunks "He"
        // and "llo" leave "Hello". OnMessagesLoadedHandler resets it to empty.
        fragment.pendingText = fragment.pendingText + completionChunk.content;
        ChatMessageAdapter messageAdapter = fragment.messageAdapter;
        ArrayList items = messageAdapter.messages;
        ListIterator iterator = items.listIterator(items.size());

        // Search from the end for the message this chunk belongs to
        int j = -1;
        while (true) {
            if (!iterator.hasPrevious()) {
                break;
            }
            if (Intrinsics.areEqual(((Message)iterator.previous()).messageId, id)) {
                // After previous(), nextIndex() is the index of the element just returned. A match
                // on the last of 5 items gives 4.
                j = iterator.nextIndex();
                break;
            }
        }

        if (j != -1) {
            // The found message is replaced by a copy holding all of pendingText, not just this
            // chunk.
            items.set(j, Message.copy((Message)items.get(j), null, fragment.pendingText, 59));
            messageAdapter.notifyItemChanged(j);
        } else {
            // With no chatItem loaded, the new message gets chat id 0.
            long chatId = 0L;
            ChatWithMessage chatWithMessage = fragment.chatItem;
            if (chatWithMessage != null) {
                chatId = chatWithMessage.chatId;
            }

            String text = fragment.pendingText;
            long timeMillis = System.currentTimeMillis();
            items.add(new Message(id, text, "assistant", chatId, 0L, timeMillis));
            // The new row was added at the end, so its index is size minus one.
            messageAdapter.notifyItemInserted(items.size() - 1);
        }
        return Unit.INSTANCE;
    }
}
