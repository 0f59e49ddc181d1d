package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the blur view library's BlurView (eightbitlab.com.blurview, not served by Maven Central): a plain
 * FrameLayout that, while blur is enabled, covers its children with an opaque overlay instead of a blurred copy,
 * so what it holds cannot be read until blur is disabled again.
 */
public class BlurView extends FrameLayout {
    private boolean blurEnabled;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (blurEnabled) {
            canvas.drawColor(0xFFBDBDBD);
        }
    }
}
