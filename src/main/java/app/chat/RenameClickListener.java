package app.chat;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import zip.gpt.ai.chat.R;

/**
 * Confirm-button handler for a rename dialog. A blank text only shows a toast; otherwise the
 * callback gets the text and the dialog closes.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final EditText titleInput;
    public final WidthDialog dialogWrapper;
    public final Function1 callback;

    public RenameClickListener(EditText titleInput, WidthDialog dialogWrapper, Function1 callback) {
        this.titleInput = titleInput;
        this.dialogWrapper = dialogWrapper;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        WidthDialog owner = dialogWrapper;
        EditText title = titleInput;
        Editable text = title.getText();
        Intrinsics.checkNotNullExpressionValue(text, "title.text");
        // When the text is blank, only a toast is shown. The callback is not called and the
        // dialog stays open for another try.
        if (StringsKt.isBlank(text)) {
            Context context = owner.activity;
            Toast toast = Toast.makeText(
                    context,
                    context.getString(R.string.label_please_enter_new_title),
                    Toast.LENGTH_LONG);
            toast.show();
        } else {
            // A null callback is allowed. The dialog is still dismissed.
            Function1 callback = this.callback;
            if (callback != null) {
                callback.invoke(title.getText().toString());
            }

            owner.dialog.dismiss();
        }
    }
}
