package app.di.modules;

/** Second type under which PreferencesModule registers the AppDatabase singleton; nothing resolves it. */
public interface Database {
}
