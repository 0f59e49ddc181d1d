/*
 * Builds a cancelable Dialog for the given activity, with no title, a transparent window
 * background and the theme background colour on its decor view. Its width is fixed at 90 percent
 * of the usable screen width. On API 30 and up the width comes from WindowMetrics bounds, minus
 * the system bar insets on small landscape screens. Below that it comes from the default display
 * metrics. RenameClickListener uses the activity field for toasts and the dialog field to dismiss.
 */
package app.chat;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import zip.gpt.ai.chat.R;

public final class WidthDialog {
    public final Activity activity;
    public final Dialog dialog;

    public WidthDialog(FragmentActivity activity) {
        this.activity = activity;
        int screenWidth;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(windowMetrics, "activity.windowManager.currentWindowMetrics");
            Rect bounds = windowMetrics.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "windowMetrics.bounds");
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            Intrinsics.checkNotNullExpressionValue(insets, "windowMetrics.windowInse\u2026mBars()\n                )");
            // Landscape phones lose the system bar insets from the usable width
            if (activity.getResources().getConfiguration().orientation == 2
                    && activity.getResources().getConfiguration().smallestScreenWidthDp < 600) {
                int horizontalInsets = insets.left + insets.right;
                // Example: bounds 2400 pixels wide with 100-pixel bars on the left and right leave
                // 2200, so the dialog gets 1980.
                screenWidth = bounds.width() - horizontalInsets;
            } else {
                screenWidth = bounds.width();
            }
        } else {
            // Below API 30 the raw display width is used as is, with no insets removed.
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }

        // The dialog takes 90% of the usable width
        int dialogWidth = (int) (screenWidth * 0.9);
        Dialog dialog = new Dialog(activity);
        // Feature 1 is the no-title feature, which must be requested before any content is set on
        // the dialog.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent ARGB.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        Window decorWindow = dialog.getWindow();
        if (decorWindow != null) {
            View decorView = decorWindow.getDecorView();
            if (decorView != null) {
                decorView.setBackgroundColor(activity.getColor(R.color.colorThemeBackground));
            }
        }

        Window layoutWindow = dialog.getWindow();
        if (layoutWindow != null) {
            // -2 is WRAP_CONTENT, so the height follows the content while the width stays fixed.
            layoutWindow.setLayout(dialogWidth, -2);
        }

        this.dialog = dialog;
    }
}
