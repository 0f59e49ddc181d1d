package app.chat;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialManager;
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
     * A null activity shows nothing. loadedFrom and -1 are passed to show as given.
     */
    public static final void showInterstitial(FragmentActivity activity, String loadedFrom) {
        if (activity != null) {
            PremiumManager.Companion.getClass();
            PremiumManager.Companion.getInstance();
            InterstitialManager.Companion.getClass();
            InterstitialManager.Companion.show(activity, loadedFrom, -1);
            Unit result = Unit.INSTANCE;
        }
    }
}
