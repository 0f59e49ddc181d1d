package app.chat;

import androidx.fragment.app.FragmentActivity;

import app.premium.PremiumManager;

public final class AdsHelper {
    /**
     * Ad-free means the premium instance reports premium.
     */
    public static final boolean isAdFree() {
        return PremiumManager.Companion.getInstance().hasPremium();
    }

    /**
     * A null activity shows nothing. Opens the paywall with loadedFrom as its source.
     */
    public static final void showInterstitial(FragmentActivity activity, String loadedFrom) {
        if (activity != null) {
            PremiumManager.Companion.getInstance().showPaywall(activity, loadedFrom);
        }
    }
}
