/*
 * Configures the app at start-up: it starts Koin, applies the saved or system theme, then builds
 * and validates the ad and premium settings before creating the one PremiumManager. The theme step
 * reads SharedPreferences through the lazy preferences field, which resolves from Koin, so
 * startKoin has to run before the first preferences.getValue(). Ad unit IDs flow from string
 * resources into an AdManagerConfiguration and are then copied into the builder's string map,
 * which the validation block reads back. Any throwable from these steps leaves onCreate unchanged
 * through rethrow.
 */
package zip.gpt.ai.chat;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import app.di.modules.DataModules;
import app.premium.PremiumManager;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

import premiumconfig.PremiumConfig;

import rating.RateDialog;

import zip.gpt.ai.chat.ui.main.MainActivity;
import zip.gpt.ai.chat.ui.welcome.OnboardingActivity;

public class ChatGPTApp extends Application {

    /**
     * Built on the first getValue() under a lock by SharedPreferencesProvider, which asks Koin for
     * SharedPreferences; later reads return that same instance.
     */
    public final Lazy preferences = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedPreferencesProvider(this));

    @Override public final void onCreate() {
        // Everything sits in one try so that any throwable, checked or not, is rethrown as itself
        // rather than wrapped.
        try {
            super.onCreate();

            // Body of the Koin start block: logger, Android context and the app modules
            final class KoinSetup extends Lambda implements Function1 {
                public KoinSetup() {
                    // Arity 1 matches Function1: Koin calls invoke with the KoinApplication being
                    // configured.
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    KoinApplication koinApp = (KoinApplication) o;
                    // At ERROR level only error messages from Koin are logged.
                    KoinExtKt.androidLogger(koinApp, Level.ERROR);
                    ChatGPTApp application = ChatGPTApp.this;
                    // The Application itself becomes the Android context that Koin definitions
                    // receive.
                    KoinExtKt.androidContext(koinApp, application);
                    List<Module> modules = ArraysKt.toList(new Module[]{
                            DataModules.preferencesModule,
                            DataModules.dbRepositoriesModule,
                            DataModules.useCaseModule,
                            DataModules.viewModelModule
                    });
                    koinApp.modules(modules);
                    // Returning Unit completes the Function1 contract; the return value carries no
                    // data.
                    return Unit.INSTANCE;
                }
            }
            KoinSetup koinSetup = new KoinSetup();
            // A second start throws KoinAppAlreadyStartedException; eager instances are
            // created only after all modules are loaded.
            DefaultContextExtKt.startKoin(koinSetup);

            // An absent key returns the default empty string, so both null and empty mean that no
            // theme has been chosen yet.
            String theme = ((SharedPreferences) preferences.getValue()).getString("theme", "");
            if (theme == null || theme.length() == 0) {
                // No saved theme yet: follow the system night mode
                if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES) {
                    ((SharedPreferences) preferences.getValue()).edit().putString("theme", "DARK").apply();
                    // Only the dark case is saved. On a light system nothing is stored, so this
                    // branch runs again on every start until a theme is saved.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
            } else {
                // A stored value other than DARK or LIGHT makes no call, leaving the default night
                // mode as it is.
                if (theme.equals("DARK")) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else if (theme.equals("LIGHT")) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }

            // The banner and native IDs are reused for the exit-banner and exit-native slots.
            AdManagerConfiguration admobConfiguration = new AdManagerConfiguration.Builder()
                    .bannerAd(getString(R.string.ads_banner_id))
                    .interstitialAd(getString(R.string.ads_interstitial_id))
                    .rewardedAd(getString(R.string.ads_rewarded_id))
                    .nativeAd(getString(R.string.ads_native_id))
                    .exitBannerAd(getString(R.string.ads_banner_id))
                    .exitNativeAd(getString(R.string.ads_native_id))
                    .build();

            // The companion also serves as the lock object for the single-instance creation at the
            // end.
            PremiumManager.Companion companion = PremiumManager.Companion;
            PremiumHelperConfiguration.Builder builder = new PremiumHelperConfiguration.Builder(false);
            RateDialog.Mode rateMode = RateDialog.Mode.VALIDATE_INTENT;
            // The rate-us mode is stored by its enum name, here "VALIDATE_INTENT".
            builder.b.put(PremiumConfig.RATE_US_MODE.key, rateMode.name());
            builder.d = new int[]{2131558434};
            builder.g = new int[]{2131558432};
            builder.h = new int[]{2131558433};
            builder.j = OnboardingActivity.class;
            // The validation below throws unless this main-activity class is set.
            builder.i = MainActivity.class;

            // Each ad unit is copied under its PremiumConfig key, with a null getter result
            // becoming an empty string. The interstitial unit is put exactly as returned.
            Map<String, String> params = builder.b;
            String banner = admobConfiguration.getBanner();
            params.put(PremiumConfig.AD_UNIT_BANNER.key, banner == null ? "" : banner);
            params.put(PremiumConfig.AD_UNIT_INTERSTITIAL.key, admobConfiguration.getInterstitial());
            String nativeAd = admobConfiguration.getNative();
            params.put(PremiumConfig.AD_UNIT_NATIVE.key, nativeAd == null ? "" : nativeAd);
            String rewarded = admobConfiguration.getRewarded();
            params.put(PremiumConfig.AD_UNIT_REWARDED.key, rewarded == null ? "" : rewarded);
            String exitBanner = admobConfiguration.getExit_banner();
            params.put(PremiumConfig.AD_UNIT_EXIT_BANNER.key, exitBanner == null ? "" : exitBanner);
            String exitNative = admobConfiguration.getExit_native();
            params.put(PremiumConfig.AD_UNIT_EXIT_NATIVE.key, exitNative == null ? "" : exitNative);
            List<String> testAdvertisingIds = admobConfiguration.getTestAdvertisingIds();
            // Test device hashes are added only when the configuration supplies a list.
            if (testAdvertisingIds != null) {
                builder.m.putStringArray("test_phone_hashes", testAdvertisingIds.toArray(new String[0]));
            }

            builder.k = false;
            // SESSION capping applies to both limits: 20 seconds for interstitials and 120 seconds
            // for happy moments.
            PremiumConfig.CappingType cappingType = PremiumConfig.CappingType.SESSION;
            builder.a(PremiumConfig.INTERSTITIAL_CAPPING_SECONDS, 20L);
            builder.a(PremiumConfig.INTERSTITIAL_CAPPING_TYPE, cappingType);
            builder.a(PremiumConfig.HAPPY_MOMENT_CAPPING_SECONDS, 120L);
            builder.a(PremiumConfig.HAPPY_MOMENT_CAPPING_TYPE, cappingType);
            builder.b.put(PremiumConfig.MAIN_SKU.key, getString(R.string.default_sku));
            builder.b.put(PremiumConfig.TERMS_URL.key, getString(R.string.terms_and_conditions_url));
            builder.b.put(PremiumConfig.PRIVACY_URL.key, getString(R.string.privacy_policy_url));
            // Values in this map are strings, so the flag is stored as "true".
            builder.b.put(PremiumConfig.SHOW_EXIT_CONFIRMATION_ADS.key, String.valueOf(true));

            // Each rule below throws IllegalArgumentException at the first unmet requirement, so
            // no PremiumHelperConfiguration is built from incomplete settings.
            if (builder.i == null) {
                throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
            }
            // When this flag is true, the layout-array checks are skipped. Each array was given
            // one element above, so they pass as configured either way.
            boolean skipLayoutChecks = builder.l;
            if (!skipLayoutChecks && builder.d.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
            }
            if (!skipLayoutChecks && builder.g.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
            }
            if (!skipLayoutChecks && builder.h.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
            }
            Map<String, String> values = builder.b;
            // MAIN_SKU comes from R.string.default_sku, so an empty resource string would throw
            // here.
            String mainSku = values.get(PremiumConfig.MAIN_SKU.key);
            if (mainSku == null || mainSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
            }
            // One-time SKUs are optional: null is accepted, but a present empty value throws, and
            // one present requires the other. For example, ONE_TIME set to "x" with no
            // strikethrough throws the "both" error, while neither set passes.
            String oneTimeSku = values.get(PremiumConfig.ONE_TIME_SKU.key);
            String strikethroughSku = values.get(PremiumConfig.ONE_TIME_STRIKETHROUGH_SKU.key);
            if ((oneTimeSku != null && oneTimeSku.length() == 0)
                    || (strikethroughSku != null && strikethroughSku.length() == 0)) {
                throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
            }
            if (oneTimeSku != null && oneTimeSku.length() > 0) {
                if (strikethroughSku == null || strikethroughSku.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
                }
            }
            if (!skipLayoutChecks && values.get(PremiumConfig.ONE_TIME_SKU.key) != null && builder.h.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
            }
            // Ads count as configured if either the banner or the interstitial unit is non-empty;
            // only both empty throws.
            String bannerUnit = values.get(PremiumConfig.AD_UNIT_BANNER.key);
            if (bannerUnit == null || bannerUnit.length() == 0) {
                String interstitialUnit = values.get(PremiumConfig.AD_UNIT_INTERSTITIAL.key);
                if (interstitialUnit == null || interstitialUnit.length() == 0) {
                    throw new IllegalArgumentException("Please provide ads configuration.");
                }
            }
            String termsUrl = values.get(PremiumConfig.TERMS_URL.key);
            if (termsUrl == null || termsUrl.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
            }
            String privacyUrl = values.get(PremiumConfig.PRIVACY_URL.key);
            if (privacyUrl == null || privacyUrl.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
            }
            // An MREC unit is required only when the provider value equals "APPLOVIN"; a null
            // provider skips this check.
            if ("APPLOVIN".equals(values.get(PremiumConfig.ADS_PROVIDER.key))) {
                String mrecUnit = values.get(PremiumConfig.APPLOVIN_MREC_UNIT.key);
                if (mrecUnit == null || mrecUnit.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
                }
            }

            // Built only after every check passes, from the builder's fields and map in positional
            // order.
            PremiumHelperConfiguration premiumConfiguration = new PremiumHelperConfiguration(builder.i, builder.j, null, 0,
                    builder.d, null, null, builder.g, builder.h, false, builder.k, builder.l, builder.m, builder.b);
            // This is double-checked locking. The outer test avoids taking the lock once an
            // instance exists, and the inner one stops two threads that both passed it from each
            // creating a manager.
            if (PremiumManager.instance == null) {
                synchronized (companion) {
                    if (PremiumManager.instance == null) {
                        StartupPerformanceTracker.StartupData startupData = StartupPerformanceTracker.Companion.getInstance().getStartupData();
                        if (startupData != null) {
                            // The premium start time is recorded just before the manager is
                            // created, but only when startup data exists.
                            startupData.setPhStartTimestamp(System.currentTimeMillis());
                        }
                        // The instance is assigned to PremiumManager.instance before initialize
                        // receives it.
                        PremiumManager.initialize(PremiumManager.instance = new PremiumManager(this, premiumConfiguration));
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw is never reached; it only lets the statement
            // end the catch block.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
