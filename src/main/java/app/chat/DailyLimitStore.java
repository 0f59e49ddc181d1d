/*
 * Keeps a per-day message cap in SharedPreferences. getDailyLimit first asks isLimitExpired
 * whether the saved daily_limit_time is at least a day old. If it is, saveDailyLimit writes the
 * current time and a fresh daily_limit from remote config. The read then picks hard_limit or
 * daily_limit, unless the user is ad-free. Each refresh restarts the 24-hour window from the
 * moment of that call, not from midnight.
 */
package app.chat;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import app.premium.PremiumManager;

public final class DailyLimitStore {
    public final SharedPreferences prefs;

    public DailyLimitStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns null for "no limit": for ad-free users, or when the chosen key holds or defaults to
     * -1. hard_limit is never written here, so a missing key also yields null. Example:
     * hard_limit_enabled false and a stored daily_limit of 5 returns 5.
     */
    public final Integer getDailyLimit() {
        if (this.isLimitExpired()) {
            this.saveDailyLimit(System.currentTimeMillis());
        }

        boolean adFree = AdsHelper.isAdFree();
        Integer limit;
        if (adFree) {
            limit = null;
        } else {
            PremiumManager config = PremiumManager.Companion.getInstance();
            boolean hardLimitEnabled = config.getRemoteBoolean("hard_limit_enabled", false);
            limit = hardLimitEnabled ? this.prefs.getInt("hard_limit", -1) : this.prefs.getInt("daily_limit", -1);
        }

        // A stored -1 means there is no limit
        return limit == null || limit.intValue() != -1 ? limit : null;
    }

    public final void saveDailyLimit(long currentTime) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong("daily_limit_time", currentTime);
        PremiumManager config = PremiumManager.Companion.getInstance();
        // The remote value falls back to 5 and is narrowed to int before storing.
        editor.putInt("daily_limit", (int) config.getRemoteLong("daily_limit", 5L));
        editor.apply();
    }

    public final boolean isLimitExpired() {
        long now = System.currentTimeMillis();
        // With no saved time the default 0 makes the gap larger than a day, so the first call
        // counts as expired and triggers a save.
        long savedTime = this.prefs.getLong("daily_limit_time", 0L);
        TimeUnit days = TimeUnit.DAYS;
        long oneDay = days.toMillis(1L);
        return now - savedTime >= oneDay;
    }
}
