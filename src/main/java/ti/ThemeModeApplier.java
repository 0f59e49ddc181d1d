/*
 * Applies a chosen theme as the app-wide default night mode. It works as a one-argument callback,
 * such as an observer of theme values, and a single shared instance is kept in the static field.
 */
package ti;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import prefs.ThemeType;

public final class ThemeModeApplier extends Lambda implements Function1 {
    public static final ThemeModeApplier instance = new ThemeModeApplier();

    public ThemeModeApplier() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ThemeType themeMode = (ThemeType) obj;
        // Only LIGHT and DARK change the mode. Any other
        // value or null keeps the current mode.
        if (themeMode == ThemeType.LIGHT) {
            // setDefaultNightMode applies to all activities and recreates those already started
            // when the mode changes.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (themeMode == ThemeType.DARK) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        return Unit.INSTANCE;
    }
}
