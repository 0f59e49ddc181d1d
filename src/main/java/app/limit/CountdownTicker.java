/*
 * Drives the limit sheet's countdown: once a second it writes the remaining time into the
 * fragment's time label as HH:mm:ss, and when time runs out it dismisses the sheet.
 */
package app.limit;

import android.os.CountDownTimer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import databinding.LimitBottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownTicker extends CountDownTimer {
    public final LimitBottomSheetFragment fragment;

    public CountdownTicker(LimitBottomSheetFragment limitBottomSheetFragment, long remaining) {
        // The 1000 ms interval gives one onTick per second across the full remaining milliseconds.
        super(remaining, 1000L);
        this.fragment = limitBottomSheetFragment;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // When the countdown ends, the sheet is dismissed, as the unlock button does.
        this.fragment.dismissAllowingStateLoss();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        LimitBottomSheetBinding binding = this.fragment.binding;
        // The fragment's onDestroyView() clears binding and also cancels this timer.
        Intrinsics.checkNotNull(binding);
        DateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        // Formatting the duration as a UTC instant turns milliseconds into clock fields, so
        // 3,725,000 ms shows 01:02:05; hours wrap at 24, so 25 hours reads 01:00:00.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = sdf.format(new Date(millisUntilFinished));
        Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(netDate)");
        binding.tvLimitRemainingTime.setText(formatted);
    }
}
