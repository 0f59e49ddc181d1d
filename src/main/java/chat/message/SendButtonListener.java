package chat.message;

import android.view.View;

public final class SendButtonListener implements View.OnClickListener {

    public final ChatInputSheet sheet;

    public SendButtonListener(ChatInputSheet fragment) {
        sheet = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The host deletes the chat before the sheet is dismissed. The host is fixed when the
        // sheet is constructed, or created again by the system.
        sheet.host.deleteChat();
        sheet.dismiss();
    }
}
