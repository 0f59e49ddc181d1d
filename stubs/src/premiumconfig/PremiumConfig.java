package premiumconfig;

import java.util.Locale;

/** Stand-in for the premium SDK's configuration parameters (not served; see app.premium.PremiumManager): each has a key. */
public enum PremiumConfig {
    MAIN_SKU, ONE_TIME_SKU, ONE_TIME_STRIKETHROUGH_SKU, TERMS_URL, PRIVACY_URL, RATE_US_MODE, SHOW_EXIT_CONFIRMATION_ADS,
    AD_UNIT_BANNER, AD_UNIT_INTERSTITIAL, AD_UNIT_NATIVE, AD_UNIT_REWARDED, AD_UNIT_EXIT_BANNER, AD_UNIT_EXIT_NATIVE,
    ADS_PROVIDER, APPLOVIN_MREC_UNIT, INTERSTITIAL_CAPPING_SECONDS, INTERSTITIAL_CAPPING_TYPE,
    HAPPY_MOMENT_CAPPING_SECONDS, HAPPY_MOMENT_CAPPING_TYPE;

    public final String key = name().toLowerCase(Locale.ROOT);

    public enum CappingType { SESSION, GLOBAL }
}
