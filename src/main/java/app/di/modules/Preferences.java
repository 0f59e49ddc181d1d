package app.di.modules;

/** Second type under which PreferencesModule registers the SharedPreferences singleton; nothing resolves it. */
public interface Preferences {
}
