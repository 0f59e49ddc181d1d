/*
 * Builds the whole indicator in the constructor: an inner LinearLayout gets dotCount child views,
 * each paired at the same index in dotAnimatorList with a scale animator that grows once and
 * shrinks back. A separate flash animator counts from 0 to dotCount over duration and repeats
 * forever. Its NextDotListener starts each dot's pulse when the count reaches that dot's index, so
 * the pulses run one after another in a wave. setVisibility and the window attach and detach
 * callbacks start and cancel only the flash animator; dot pulses already running finish on their
 * own.
 */
package zip.gpt.ai.chat.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of three dots, centred in this frame, each pulsing between half and full size. The flash
 * animator runs only while the view is set visible and in a window.
 */
public final class DotProgressBar extends FrameLayout {

    /**
     * Half a density-independent pixel in pixels, truncated: densityDpi / 160 * 0.5 gives 0 at 160
     * dpi and 1 (from 1.5) at 480 dpi.
     */
    public final int dotMargin;
    /**
     * Eight dp in pixels, for example 24 at 480 dpi; each dot view is twice this wide and high and
     * starts at half scale, so at rest it shows about dotSize across.
     */
    public final int dotSize;
    public LinearLayout dotProgressBar;
    public final int dotCount;
    public ValueAnimator flashAnimator;
    /**
     * One scale animator per dot, in the same order as the dots in the inner layout;
     * NextDotListener relies on this order when it indexes by the flash count.
     */
    public final ArrayList<ValueAnimator> dotAnimatorList;
    /**
     * Length of one full flash cycle in milliseconds; each dot's grow step and its shrink step
     * each take duration / dotCount.
     */
    public final long duration;
    public final float minScale;
    public final float maxScale;
    public final int dotDrawable;

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.dotMargin = (int)((float)getContext().getResources().getDisplayMetrics().densityDpi / (float)160 * 0.5F);
        this.dotSize = (int)((float)getContext().getResources().getDisplayMetrics().densityDpi / (float)160 * (float)8);
        this.dotCount = 3;
        this.dotAnimatorList = new ArrayList<>();
        this.duration = 1000L;
        this.minScale = 0.5F;
        this.maxScale = 1.0F;
        this.dotDrawable = 2131231075;
        this.setClipChildren(false);
        this.setClipToPadding(false);
        this.dotProgressBar = new LinearLayout(this.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        LinearLayout layout = this.dotProgressBar;
        if (layout != null) {
            layout.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            layout = this.dotProgressBar;
            if (layout != null) {
                layout.setClipChildren(false);
                layout = this.dotProgressBar;
                if (layout != null) {
                    layout.setClipToPadding(false);
                    layout = this.dotProgressBar;
                    if (layout != null) {
                        this.addView((View)layout);
                        // Clearing first keeps list index i matched to the i-th dot added below.
                        this.dotAnimatorList.clear();
                        int index = 0;

                        while (true) {
                            while (index < this.dotCount) {
                                View view = new View(this.getContext());
                                LayoutParams dotLayoutParams = new LayoutParams(this.dotSize * 2, this.dotSize * 2);
                                dotLayoutParams.setMargins(this.dotMargin, this.dotMargin, this.dotMargin, this.dotMargin);
                                view.setLayoutParams((ViewGroup.LayoutParams)dotLayoutParams);
                                view.setScaleX(this.minScale);
                                view.setScaleY(this.minScale);
                                view.setBackgroundResource(this.dotDrawable);
                                LinearLayout dotsLayout = this.dotProgressBar;
                                if (dotsLayout != null) {
                                    dotsLayout.addView(view);
                                    ValueAnimator animator = ValueAnimator.ofFloat(this.minScale, this.maxScale);
                                    animator.addUpdateListener(new DotScaleListener(view));
                                    // Long division gives 1000 / 3 = 333 ms per direction; one
                                    // reverse repeat makes a pulse of about 666 ms, from min to
                                    // max and back to min.
                                    animator.setDuration(this.duration / this.dotCount);
                                    animator.setRepeatCount(1);
                                    animator.setRepeatMode(ValueAnimator.REVERSE);
                                    animator.setInterpolator(new LinearInterpolator());
                                    (this.dotAnimatorList).add(animator);
                                    ++index;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("dotProgressBar");
                                    throw null;
                                }
                            }

                            // Any earlier flash animator is cancelled before it is replaced, so
                            // only one drives the dots.
                            ValueAnimator flash = this.flashAnimator;
                            if (flash != null) {
                                flash.cancel();
                            }

                            // With a linear interpolator the integer value is truncated, so over
                            // the 1000 ms cycle it reads 0 for the first third, 1 for the second,
                            // 2 for the last and 3 only at the very end; each dot therefore starts
                            // about 333 ms after the one before.
                            flash = ValueAnimator.ofInt(0, this.dotCount);
                            this.flashAnimator = flash;
                            if (flash != null) {
                                flash.addUpdateListener(new NextDotListener());
                            }

                            flash = this.flashAnimator;
                            if (flash != null) {
                                // RESTART with INFINITE repeats sends the count back to 0 every
                                // 1000 ms, so dot 0 pulses again after dot 2.
                                flash.setRepeatMode(ValueAnimator.RESTART);
                            }

                            flash = this.flashAnimator;
                            if (flash != null) {
                                flash.setRepeatCount(ValueAnimator.INFINITE);
                            }

                            flash = this.flashAnimator;
                            if (flash != null) {
                                flash.setDuration(this.duration);
                            }

                            flash = this.flashAnimator;
                            if (flash != null) {
                                flash.setInterpolator(new LinearInterpolator());
                            }

                            return;
                        }
                    }
                }
            }
        }

        Intrinsics.throwUninitializedPropertyAccessException("dotProgressBar");
        throw null;
    }

    /** Scales one dot to the animator's current value. */
    static final class DotScaleListener implements ValueAnimator.AnimatorUpdateListener {
        final View dot;

        DotScaleListener(View dot) {
            this.dot = dot;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // Animators built with ofFloat yield Float values, so this cast holds for the dot
            // animators built in the constructor.
            float scale = (Float) animator.getAnimatedValue();
            dot.setScaleX(scale);
            dot.setScaleY(scale);
        }
    }

    /** Starts the pulse of the dot the flash animator has reached (its last value, dotCount, names none). */
    final class NextDotListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            int index = (Integer) animator.getAnimatedValue();
            // Updates arrive every frame with the same index for about a third of the cycle; the
            // isRunning check starts each dot once per cycle instead of restarting it on every
            // frame.
            if (index < dotAnimatorList.size() && !dotAnimatorList.get(index).isRunning()) {
                dotAnimatorList.get(index).start();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only 0, View.VISIBLE, starts the flash; any other value cancels it.
        if (visibility == 0) {
            ValueAnimator animator = this.flashAnimator;
            if (animator != null) {
                animator.start();
            }
        } else {
            ValueAnimator animator = this.flashAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }

        super.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view shown again in a window runs its animator again, as setVisibility(VISIBLE) does.
        if (this.getVisibility() == View.VISIBLE && this.flashAnimator != null) {
            this.flashAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view taken from its window while shown stops the endless animator, which would
        // otherwise keep running and hold this view and its context.
        if (this.flashAnimator != null) {
            this.flashAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
