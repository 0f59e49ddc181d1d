package chat.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class OnChatIdSelectedHandler extends Lambda implements Function1 {
    public final MessageFragment this$0;

    public OnChatIdSelectedHandler(MessageFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    /**
     * Requests all messages for the emitted chat id, then shows the fragment's current chatItem. A
     * null id throws at the not-null check.
     */
    @Override
    public final Object invoke(Object obj) {
        Long l2 = (Long) obj;

        MessageViewModel oped = this$0.getViewModel();
        Intrinsics.checkNotNullExpressionValue(l2, "it");
        oped.getAllMessages(l2);
        this$0.showChat(this$0.chatItem);
        return Unit.INSTANCE;
    }
}
