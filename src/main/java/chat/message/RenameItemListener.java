package chat.message;

import android.view.View;

/** The edit sheet's rename item: the host opens its rename dialog and the sheet closes. */
public final class RenameItemListener implements View.OnClickListener {
    public final ChatInputSheet sheet;

    public RenameItemListener(ChatInputSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.host.showEditDialog();
        sheet.dismiss();
    }
}
