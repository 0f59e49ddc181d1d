package chat.message;

import android.animation.ValueAnimator;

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
    public final MessageFragment this$0;

    public SetLoadingVisibilityHandler(MessageFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // true shows the avatar, hides the typing indicator and cancels its animation. false
        // reverses both. A null value throws on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {

            ChatBinding chatBinding = this.this$0.binding;
            Intrinsics.checkNotNull(chatBinding);
            // Visibility 0 is VISIBLE and 8 is GONE.
            chatBinding.avatarImage.setVisibility(0);

            ChatBinding binding = this.this$0.binding;
            Intrinsics.checkNotNull(binding);
            binding.typingIndicator.setVisibility(8);
            binding = this.this$0.binding;
            Intrinsics.checkNotNull(binding);
            ValueAnimator valueAnimator = binding.typingIndicator.flashAnimator;
            // The indicator's animator may be null, so both branches guard before cancel or start.
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            FragmentActivity activity = this$0.getActivity();
            // getActivity is null once the fragment is detached, and then no happy moment is
            // asked for.
            if (activity != null) {
                // The host activity must be an AppCompatActivity, or this cast throws.
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                PremiumManager.Companion.getClass();
                PremiumManager scope = PremiumManager.Companion.getInstance();
                // The SDK's happy moment after a reply, 1000 ms later.
                scope.showHappyMoment(appCompatActivity, 1000);

            }
        } else {
            ChatBinding chatBinding2 = this.this$0.binding;
            Intrinsics.checkNotNull(chatBinding2);
            chatBinding2.avatarImage.setVisibility(8);

            ChatBinding binding = this.this$0.binding;
            Intrinsics.checkNotNull(binding);
            binding.typingIndicator.setVisibility(0);
            binding = this.this$0.binding;
            Intrinsics.checkNotNull(binding);
            ValueAnimator valueAnimator = binding.typingIndicator.flashAnimator;
            if (valueAnimator != null) {
                valueAnimator.start();
            }
        }
        return Unit.INSTANCE;
    }
}
