/*
 * A callback that takes a Boolean and, when it is true, pops the fragment's navigation back stack.
 * When it is false, it does nothing.
 */
package chat.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class OnBooleanEventHandler extends Lambda implements Function1 {
    public final MessageFragment fragment;

    public OnBooleanEventHandler(MessageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean flag = (Boolean) obj;

        // A null value makes this check throw, so null is not treated as false.
        Intrinsics.checkNotNullExpressionValue(flag, "it");
        if (flag.booleanValue()) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
