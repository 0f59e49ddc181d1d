/*
 * Switches the chat screen between two states according to a Boolean. True shows the avatar, hides
 * the typing indicator and stops its flash animator, then asks PremiumManager for a happy moment
 * on the activity. False hides the avatar, shows the typing indicator and starts its animator.
 * Both branches need the fragment's binding to be present.
 */
package chat.message;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.premium.PremiumManager;
import app.ui.binding.ChatBinding;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class SetLoadingVisibilityHandler extends Lambda implements Function1 {
    public final MessageFragment fragment;

    public SetLoadingVisibilityHandler(MessageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null value throws here, so the value must always be a real Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            ChatBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.typingIndicator.setVisibility(View.GONE);
            // flashAnimator may be null. The indicator's visibility still changes, and only cancel
            // is skipped.
            ValueAnimator valueAnimator = binding.typingIndicator.flashAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            FragmentActivity activity = fragment.getActivity();
            // getActivity is null once the fragment is detached, and then no happy moment is
            // asked for.
            if (activity != null) {
                // The activity is cast to AppCompatActivity, so the host activity must be one.
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                PremiumManager premiumManager = PremiumManager.Companion.getInstance();
                // The SDK's happy moment after a reply, 1000 ms later.
                premiumManager.showHappyMoment(appCompatActivity, 1000);

            }
        } else {
            ChatBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.avatarImage.setVisibility(View.GONE);
            binding.typingIndicator.setVisibility(View.VISIBLE);
            // When flashAnimator is null, the indicator is shown without animation.
            ValueAnimator valueAnimator = binding.typingIndicator.flashAnimator;
            if (valueAnimator != null) {
                valueAnimator.start();
            }
        }
        return Unit.INSTANCE;
    }
}
