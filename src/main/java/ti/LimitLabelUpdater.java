/*
 * Writes the number it receives into the main screen's limit label, formatted through the limit
 * string resource; a null value leaves the label unchanged. Because it is a one-argument function
 * returning Unit, it can be passed wherever such a Kotlin function is expected, for example to
 * observe an Integer value.
 */
package ti;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.databinding.ActivityMainBinding;

import zip.gpt.ai.chat.R;
import zip.gpt.ai.chat.ui.main.MainActivity;

public final class LimitLabelUpdater extends Lambda implements Function1 {
    public final MainActivity activity;

    public LimitLabelUpdater(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Number number = (Integer) obj;
        if (number != null) {
            int intValue = number.intValue();
            MainActivity mainActivity = this.activity;
            ActivityMainBinding activityMainBinding = mainActivity.viewBinding;
            if (activityMainBinding != null) {
                // For example, 5 yields the limit string with 5 substituted for its format
                // argument.
                activityMainBinding.limitLabel.setText(mainActivity.getString(R.string.limit, Integer.valueOf(intValue)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
