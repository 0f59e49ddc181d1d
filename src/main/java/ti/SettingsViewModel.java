package ti;

import androidx.lifecycle.MutableLiveData;

import fi.BaseViewModel;

import lf.Intrinsics;

import app.chat.DailyLimitStore;

import pi.ThemeMode;

public final class SettingsViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> limitLiveData;
    public final DailyLimitStore preferencesHelper;
    public final MutableLiveData<ThemeMode> themeLiveData;

    public SettingsViewModel(DailyLimitStore dailyLimitStore) {
        Intrinsics.checkNotNullParameter(dailyLimitStore, "preferencesHelper");
        this.preferencesHelper = dailyLimitStore;
        // The limit is read from the store once, when the view model is constructed.
        this.limitLiveData = new MutableLiveData<>(dailyLimitStore.getDailyLimit());
        // Starts with no value, so observers get nothing until a theme is set.
        this.themeLiveData = new MutableLiveData<>();
    }
}
