/*
 * Handles a tap on the edit sheet's delete entry: it asks the sheet's host to delete the chat,
 * then calls T on the sheet.
 */
package ui;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final EditChatBottomSheet owner;

    public CancelClickListener(EditChatBottomSheet editChatBottomSheet) {
        this.owner = editChatBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        EditChatBottomSheet owner = this.owner;
        lf.k_2.f(owner, "this$0");
        owner.host.deleteChat();
        owner.T();
    }
}
