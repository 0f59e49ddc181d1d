package app.chat;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.p_2;

import java.util.concurrent.TimeUnit;

import app.config.RemoteConfig;
import app.config.RemoteConfigValues;

public final class DailyLimitStore {
    public final SharedPreferences prefs;

    public DailyLimitStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns null for premium users or a stored -1. Otherwise the remote hard_limit_enabled flag
     * picks hard_limit or daily_limit.
     */
    public final Integer getDailyLimit() {
        // The refresh runs first so that the read below sees the renewed daily_limit.
        if (this.isLimitExpired()) {
            this.saveDailyLimit(System.currentTimeMillis());
        }

        boolean adFree = AdsHelper.isAdFree();
        Integer limit;
        if (adFree) {
            limit = null;
        } else {
            RemoteConfig config = p_2.e();
            boolean hardLimitEnabled = RemoteConfigValues.DefaultImpls.getBoolean(config, "hard_limit_enabled", false);
            limit = hardLimitEnabled ? this.prefs.getInt("hard_limit", -1) : this.prefs.getInt("daily_limit", -1);
        }

        // A stored -1 means there is no limit
        return limit == null || limit.intValue() != -1 ? limit : null;
    }

    /**
     * Stores the refresh time and daily_limit from remote config, default 5. The long is narrowed
     * to int.
     */
    public final void saveDailyLimit(long currentTime) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong("daily_limit_time", currentTime);
        RemoteConfig config = p_2.e();
        editor.putInt("daily_limit", (int) RemoteConfigValues.DefaultImpls.getLong(config, "daily_limit", 5L));
        editor.apply();
    }

    /**
     * A missing timestamp reads as 0, so a first call counts as expired.
     */
    public final boolean isLimitExpired() {
        long now = System.currentTimeMillis();
        long savedTime = this.prefs.getLong("daily_limit_time", 0L);
        TimeUnit days = TimeUnit.DAYS;
        long oneDay = days.toMillis(1L);
        return now - savedTime >= oneDay;
    }
}
