package com.zipoapps.premiumhelper.configuration.appconfig;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import premiumconfig.PremiumConfig;

/**
 * Stand-in for the premium SDK's app configuration and its builder (not served by any registry; see
 * app.premium.PremiumManager). The builder fields keep the short names the app sets: b the string parameters,
 * d/g/h the StartLikePro/RelaunchPremium/RelaunchOneTime layouts, i the main and j the intro activity,
 * k test ads, l skip layout checks, m debug data.
 */
public class PremiumHelperConfiguration {
    public final Class<?> mainActivityClass;
    public final Class<?> introActivityClass;
    public final Map<String, String> configMap;

    public PremiumHelperConfiguration(Class<?> mainActivityClass, Class<?> introActivityClass, Object pushMessageListener,
            int rateDialogLayout, int[] startLikeProActivityLayout, Object startLikeProTextNoTrial, Object startLikeProTextTrial,
            int[] relaunchPremiumActivityLayout, int[] relaunchOneTimeActivityLayout, boolean isDebugMode, boolean adManagerTestAds,
            boolean useTestLayouts, Bundle debugData, Map<String, String> configMap) {
        this.mainActivityClass = mainActivityClass;
        this.introActivityClass = introActivityClass;
        this.configMap = configMap;
    }

    public static final class Builder {
        public final Map<String, String> b = new HashMap<>();
        public int[] d = new int[0];
        public int[] g = new int[0];
        public int[] h = new int[0];
        public Class<?> i;
        public Class<?> j;
        public boolean k;
        public boolean l;
        public final Bundle m = new Bundle();

        public Builder(boolean isDebugMode) { }

        /** Sets one parameter, stored as its string form (enum values by name). */
        public Builder a(PremiumConfig param, Object value) {
            b.put(param.key, value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value));
            return this;
        }
    }
}
