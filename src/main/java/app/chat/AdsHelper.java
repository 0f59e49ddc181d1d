package app.chat;

import androidx.fragment.app.FragmentActivity;

import app.premium.PremiumManager;

import kotlin.Unit;

public final class AdsHelper {
    /**
     * Ad-free means the premium instance reports premium.
     */
    public static final boolean isAdFree() {
        PremiumManager.Companion.getClass();
        return PremiumManager.Companion.getInstance().hasPremium();
    }

    /**
     * A null activity shows nothing. Opens the paywall with loadedFrom as its source.
     */
    public static final void showInterstitial(FragmentActivity activity, String loadedFrom) {
        if (activity != null) {
            PremiumManager.Companion.getClass();
            PremiumManager.Companion.getInstance().showPaywall(activity, loadedFrom);
            Unit result = Unit.INSTANCE;
        }
    }
}
