/*
 * A callback that takes a chat id, asks the fragment's view model to load every message of that
 * chat, and then has the fragment show its chat.
 */
package chat.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class OnChatIdSelectedHandler extends Lambda implements Function1 {
    public final MessageFragment fragment;

    public OnChatIdSelectedHandler(MessageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Long chatId = (Long) obj;

        MessageViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(chatId, "it");
        viewModel.getAllMessages(chatId);
        // showChat gets the chatItem the fragment already holds; it is not looked up from the id
        // just received.
        fragment.showChat(fragment.chatItem);
        return Unit.INSTANCE;
    }
}
