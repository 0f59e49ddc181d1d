/*
 * Wraps the details of content an input method commits: a content URI, its description and an
 * optional link URI. It picks a backend by API level. On API 25 and above, Api25Impl delegates to
 * the platform InputContentInfo. Below that, BaseImpl keeps the values itself, has no permission
 * to request, and has no platform object to hand out. Callers go through impl, so they can use the
 * same calls on every API level.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContentInfoCompat {
    public final Impl impl;

    /**
     * Wraps an existing platform-backed impl. ContentCommitConnection uses it only on API 25 and
     * above.
     */
    public InputContentInfoCompat(@NonNull Api25Impl impl) {
        this.impl = impl;
    }

    /**
     * Chooses the backend once, at construction, from the running API level. The choice never
     * changes afterwards.
     */
    public InputContentInfoCompat(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            impl = new BaseImpl(contentUri, description, linkUri);
        }
    }

    public static final class Api25Impl implements Impl {
        @NonNull
        public final InputContentInfo inputContentInfo;

        /**
         * Accepts any object but casts it, so anything other than a platform InputContentInfo
         * throws ClassCastException here.
         */
        public Api25Impl(@NonNull Object inputContentInfo) {
            this.inputContentInfo = (InputContentInfo) inputContentInfo;
        }

        public Api25Impl(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
            inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        @NonNull
        public final Uri getContentUri() {
            return inputContentInfo.getContentUri();
        }

        @Override
        @NonNull
        public final ClipDescription getDescription() {
            return inputContentInfo.getDescription();
        }

        @Override
        @Nullable
        public final Uri getLinkUri() {
            return inputContentInfo.getLinkUri();
        }

        /**
         * Delegates to the platform call, which may throw. commitInputContent catches that and
         * reports the content as not handled.
         */
        @Override
        public final void requestPermission() {
            inputContentInfo.requestPermission();
        }

        @NonNull
        @Override
        public final Object getInfoObject() {
            // Returns the wrapped platform object, which commitInputContent places into the extras
            // bundle.
            return inputContentInfo;
        }
    }

    public static final class BaseImpl implements Impl {
        @NonNull
        public final Uri contentUri;
        @NonNull
        public final ClipDescription description;
        @Nullable
        public final Uri linkUri;

        public BaseImpl(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        @NonNull
        public final Uri getContentUri() {
            return contentUri;
        }

        @Override
        @NonNull
        public final ClipDescription getDescription() {
            return description;
        }

        @Nullable
        @Override
        public final Uri getLinkUri() {
            return linkUri;
        }

        /**
         * Nothing to request below API 25, so this returns without doing anything.
         */
        @Override
        public final void requestPermission() {
        }

        @Nullable
        @Override
        public final Object getInfoObject() {
            // No platform object exists on this backend, so callers must expect null.
            return null;
        }
    }

    /**
     * The operations both backends share. Callers use it without checking the API level
     * themselves.
     */
    public interface Impl {

        @NonNull
        Uri getContentUri();

        @NonNull
        ClipDescription getDescription();

        @Nullable
        Uri getLinkUri();

        void requestPermission();

        @Nullable
        Object getInfoObject();

    }

}
