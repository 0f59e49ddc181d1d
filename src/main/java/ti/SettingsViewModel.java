package ti;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.chat.DailyLimitStore;

import prefs.ThemeType;

/**
 * The activity's view model, shared with the settings screen and the sheets: the daily limit, the
 * theme to apply, the preferences and the settings changes.
 */
public final class SettingsViewModel extends ViewModel {
    public final MutableLiveData<Integer> limitLiveData;
    public final DailyLimitStore preferencesHelper;
    public final MutableLiveData<ThemeType> themeLiveData;
    public final SharedPreferences preferences;
    // A setting just picked (a ThemeType or a CreativityLevel), so the settings screen shows it.
    public final MutableLiveData<Enum<?>> updates = new MutableLiveData<>();

    public SettingsViewModel(DailyLimitStore dailyLimitStore) {
        Intrinsics.checkNotNullParameter(dailyLimitStore, "preferencesHelper");
        this.preferencesHelper = dailyLimitStore;
        this.preferences = dailyLimitStore.prefs;
        // The limit is read from the store once, when the view model is constructed.
        this.limitLiveData = new MutableLiveData<>(dailyLimitStore.getDailyLimit());
        // Starts with no value, so observers get nothing until a theme is set.
        this.themeLiveData = new MutableLiveData<>();
    }
}
