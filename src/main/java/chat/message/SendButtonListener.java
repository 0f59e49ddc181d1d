package chat.message;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SendButtonListener implements View.OnClickListener {

    public final ChatInputSheet sheet;

    public SendButtonListener(ChatInputSheet fragment) {
        sheet = fragment;
    }

    @Override
    public final void onClick(View view) {

            // The host's requestReply runs before dismiss() is called on the sheet. The host is fixed
            // when the sheet is constructed, or created again by the system.
            ChatInputSheet chatInputSheet = sheet;
            Intrinsics.checkNotNullParameter(chatInputSheet, "this$0");
            chatInputSheet.host.requestReply();
            chatInputSheet.dismiss();
    }
}
