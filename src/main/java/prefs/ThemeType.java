package prefs;

/**
 * The app theme; the name is what the "theme" preference stores.
 */
public enum ThemeType {
    LIGHT("Light"),
    DARK("Dark");

    private final String themeName;

    ThemeType(String themeName) {
        this.themeName = themeName;
    }

    public final String getThemeName() {
        return themeName;
    }
}
