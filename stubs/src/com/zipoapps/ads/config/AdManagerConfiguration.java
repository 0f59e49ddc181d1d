package com.zipoapps.ads.config;

import java.util.List;

/** Stand-in for the premium SDK's ad unit configuration (not served; see app.premium.PremiumManager). */
public final class AdManagerConfiguration {
    private final String banner, interstitial, rewarded, nativeAd, exitBanner, exitNative;
    private final List<String> testAdvertisingIds;

    private AdManagerConfiguration(Builder b) {
        banner = b.banner; interstitial = b.interstitial; rewarded = b.rewarded; nativeAd = b.nativeAd;
        exitBanner = b.exitBanner; exitNative = b.exitNative; testAdvertisingIds = b.testAdvertisingIds;
    }

    public String getBanner() { return banner; }
    public String getInterstitial() { return interstitial; }
    public String getRewarded() { return rewarded; }
    public String getNative() { return nativeAd; }
    public String getExit_banner() { return exitBanner; }
    public String getExit_native() { return exitNative; }
    public List<String> getTestAdvertisingIds() { return testAdvertisingIds; }

    public static final class Builder {
        private String banner, interstitial, rewarded, nativeAd, exitBanner, exitNative;
        private List<String> testAdvertisingIds;

        public Builder bannerAd(String id) { banner = id; return this; }
        public Builder interstitialAd(String id) { interstitial = id; return this; }
        public Builder rewardedAd(String id) { rewarded = id; return this; }
        public Builder nativeAd(String id) { nativeAd = id; return this; }
        public Builder exitBannerAd(String id) { exitBanner = id; return this; }
        public Builder exitNativeAd(String id) { exitNative = id; return this; }
        public AdManagerConfiguration build() { return new AdManagerConfiguration(this); }
    }
}
