/*
 * Shows a bottom sheet with a countdown to the end of a limit and an unlock button. onCreateView
 * binds the layout by hand, onViewCreated wires the button and starts the timer, and onDestroyView
 * drops the binding and cancels the timer. The remaining time comes from the "remaining_time"
 * argument, and the timer is built from it lazily, so one timer instance serves every view this
 * fragment creates.
 */
package app.limit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.LimitBottomSheetBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.R;

public final class LimitBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int $stable = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; the ticker reads it on each tick
     * through checkNotNull.
     */
    public LimitBottomSheetBinding binding;

    /**
     * Each delegate runs its initializer once, on the first getValue(); the timer's initializer
     * reads remainingTime, so the argument is first read when the timer is first needed.
     */
    public final Lazy countdownTimer$delegate;
    public final Lazy remainingTime$delegate;

    public final class RemainingTimeInitializer extends Lambda implements Function0 {
        public RemainingTimeInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            LimitBottomSheetFragment fragment = LimitBottomSheetFragment.this;
            Bundle arguments = fragment.getArguments();
            // When arguments are present, getLong returns 0 for an absent "remaining_time" key, giving a
            // zero-length countdown. Only null arguments reach the throw.
            Long remaining = arguments != null ? Long.valueOf(arguments.getLong("remaining_time")) : null;
            if (remaining == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            return remaining;
        }
    }

    public final class CountdownTimerInitializer extends Lambda implements Function0 {
        public CountdownTimerInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final CountdownTicker invoke() {
            return new CountdownTicker(LimitBottomSheetFragment.this, ((Number)LimitBottomSheetFragment.this.remainingTime$delegate.getValue()).longValue());
        }
    }

    public LimitBottomSheetFragment() {
        super();
        this.remainingTime$delegate = LazyKt.lazy(new RemainingTimeInitializer());
        this.countdownTimer$delegate = LazyKt.lazy(new CountdownTimerInitializer());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the binding is cleared, the timer is cancelled; if it was never created,
        // getValue() creates it at this point only so it can be cancelled.
        this.binding = null;
        ((CountdownTicker)this.countdownTimer$delegate.getValue()).cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final LimitBottomSheetBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        UnlockClickListener listener = new UnlockClickListener(this);
        // Because the same lazy timer is reused, start() on a recreated view restarts the count
        // from the full remaining_time, not from where the previous view stopped.
        binding.btnUnlock.setOnClickListener((View.OnClickListener)listener);
        ((CountdownTicker)this.countdownTimer$delegate.getValue()).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_limit_bottom_sheet, (ViewGroup)container, false);
        // id always holds the view being checked, so the exception names the missing view; iv_lock
        // and tv_limit_title only have to exist and are not kept in the binding.
        int id = R.id.btn_unlock;
        AppCompatButton btnUnlock = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btn_unlock);
        if (btnUnlock != null) {
            id = R.id.iv_lock;
            if (ViewBindings.findChildViewById(view, R.id.iv_lock) != null) {
                id = R.id.tv_limit_remaining_time;
                AppCompatTextView tvLimitRemainingTime = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_limit_remaining_time);
                if (tvLimitRemainingTime != null) {
                    id = R.id.tv_limit_title;
                    if (ViewBindings.findChildViewById(view, R.id.tv_limit_title) != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout root = (ConstraintLayout)view;
                        this.binding = new LimitBottomSheetBinding(root, btnUnlock, tvLimitRemainingTime);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
