package com.zipoapps.premiumhelper.performance;

/**
 * Stand-in for the premium SDK's startup tracker (not served; see app.premium.PremiumManager). Its startup data
 * exists only once a tracked startup has begun, which nothing here begins.
 */
public final class StartupPerformanceTracker {
    public static final Companion Companion = new Companion();
    private static final StartupPerformanceTracker INSTANCE = new StartupPerformanceTracker();
    private StartupData startupData;

    public StartupData getStartupData() { return startupData; }

    public static final class Companion {
        public StartupPerformanceTracker getInstance() { return INSTANCE; }
    }

    public static final class StartupData {
        private long phStartTimestamp;

        public void setPhStartTimestamp(long phStartTimestamp) { this.phStartTimestamp = phStartTimestamp; }
    }
}
