package app.premium;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the premium/ads/billing SDK (com.zipoapps premium helper: its singleton, ads, paywall, rate flow,
 * remote config, support mail, links), which no public registry serves. It answers unpaid (only a test's own
 * setPremium call sets premium), shows no ads, paywall or rate dialog (it records each request in {@link #calls}:
 * "paywall:source", "interstitial", "happy_moment", "rate_dialog", "share", "back"), answers remote config with the
 * given defaults, and hands mail and links on to Android intents. Like the SDK, it shows the intro activity instead
 * of the main activity until the intro is marked complete.
 */
public class PremiumManager {
    public static final Companion Companion = new Companion();
    public static volatile PremiumManager instance;

    public final List<String> calls = new ArrayList<>();
    private final Application application;
    private final PremiumHelperConfiguration configuration;
    private final SharedPreferences preferences;
    private boolean premium;

    /** Static, so that Kotlin (where `PremiumManager.Companion` names this class) and Java reach it alike. */
    public static final class Companion {
        public static PremiumManager getInstance() {
            if (instance == null) throw new IllegalStateException("PremiumManager is not initialized");
            return instance;
        }
    }

    public PremiumManager(Application application, PremiumHelperConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
        this.preferences = application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE);
    }

    /** Until the intro is complete, a created main activity is replaced by the intro activity. */
    public static void initialize(final PremiumManager manager) {
        manager.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                Class<?> intro = manager.configuration.introActivityClass;
                // Only the current singleton acts (a test may start the app again with a new one).
                if (instance == manager && intro != null && activity.getClass() == manager.configuration.mainActivityClass
                        && !manager.isIntroComplete()) {
                    activity.startActivity(new Intent(activity, intro));
                    activity.finish();
                }
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public boolean hasPremium() { return premium; }

    public void setPremium(boolean premium) { this.premium = premium; }

    public void showPaywall(Activity activity, String source) { calls.add("paywall:" + source); }

    public void showInterstitialAd(Activity activity, Object callback, boolean b1, boolean b2) { calls.add("interstitial"); }

    public void showHappyMoment(AppCompatActivity activity, int delayMillis) { calls.add("happy_moment"); }

    /** The rate/exit flow on back: nothing is shown here, so the press is not consumed. */
    public boolean onBackPressed(Activity activity) {
        calls.add("back");
        return false;
    }

    public void showRateDialog(FragmentManager fragmentManager) { calls.add("rate_dialog"); }

    public void onAppShared() { calls.add("share"); }

    public String getConfig(String key) { return configuration.configMap.get(key); }

    public long getRemoteLong(String key, long defaultValue) { return defaultValue; }

    public boolean getRemoteBoolean(String key, boolean defaultValue) { return defaultValue; }

    public void setIntroComplete() { preferences.edit().putBoolean("intro_complete", true).apply(); }

    public boolean isIntroComplete() { return preferences.getBoolean("intro_complete", false); }

    /** Opens a mail to support; a premium user writes to the VIP address. */
    public static void sendEmail(Activity activity, String email, String vipEmail) {
        String to = instance != null && instance.hasPremium() ? vipEmail : email;
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to)));
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
