/*
 * Wraps an input connection so that content committed by an input method goes first to an
 * InputCallbackAdapter. Only content the adapter rejects reaches the wrapped connection. The
 * adapter turns the content into a payload for its target view.
 */
package input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

// Simple InputConnectionWrapper wrapper for an associated callback.
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CommitContentListener callback;

    public ContentCommitConnection(InputConnection target, InputCallbackAdapter callback) {
        // Passing false makes the wrapper non-mutable, so its target connection cannot be swapped
        // later through setTarget.
        super(target, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The platform info is only wrapped on API 25 and above. On older devices, or when the
        // info is null, the adapter receives null.
        InputContentInfoCompat inputContentInfoCompat =
                inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null : new InputContentInfoCompat(new InputContentInfoCompat.Api25Impl(inputContentInfo));

        // The adapter decides first. Only when it returns false does the wrapped connection get
        // the original, unwrapped info. The field's declared type is the listener interface, so it
        // is cast back to reach commitInputContent.
        return ((InputCallbackAdapter) callback).commitInputContent(inputContentInfoCompat, flags, opts)
                || super.commitContent(inputContentInfo, flags, opts);
    }

}
