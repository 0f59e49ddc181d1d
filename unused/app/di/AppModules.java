/*
 * Holds four module objects. Each one is made once, at class initialization, by passing
 * DatabaseModule, ChatModule, ReminderModule or ViewModelModule to p_2.n.
 */
package app.di;

import com.google.android.play.core.appupdate.p_2;

public final class AppModules {
    public static final ph.a_2 databaseModule = p_2.n(DatabaseModule.instance);
    public static final ph.a_2 chatModule = p_2.n(ChatModule.instance);
    public static final ph.a_2 reminderModule = p_2.n(ReminderModule.instance);
    public static final ph.a_2 viewModelModule = p_2.n(ViewModelModule.instance);
}
