package zip.gpt.ai.chat.ui.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.premium.PremiumManager;

import zip.gpt.ai.chat.R;

/**
 * The premium-only row (shown to premium users): VIP customer support, a mail through the SDK
 * to the VIP support address.
 */
public final class PremiumRowClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PremiumRowClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();
        PremiumManager.sendEmail(activity, activity.getString(R.string.support_email), activity.getString(R.string.vip_support_email));
    }
}
