package ti;

import androidx.appcompat.app.AppCompatDelegate;

import kf.Function1;

import lf.Lambda;

import ze.Unit;

import pi.ThemeMode;

public final class ThemeModeApplier extends Lambda implements Function1 {
    /**
     * Holds no state, so a single shared instance serves every observer.
     */
    public static final ThemeModeApplier instance = new ThemeModeApplier();

    public ThemeModeApplier() {
        super(1);
    }

    @Override // kf.Function1
    public final Object invoke(Object obj) {
        ThemeMode themeMode = (ThemeMode) obj;
        // Only LIGHT and DARK change the mode (1 = MODE_NIGHT_NO, 2 = MODE_NIGHT_YES). Any other
        // value or null keeps the current mode.
        if (themeMode == ThemeMode.LIGHT) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (themeMode == ThemeMode.DARK) {
            AppCompatDelegate.setDefaultNightMode(2);
        }
        return Unit.INSTANCE;
    }
}
