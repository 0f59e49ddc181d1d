package app.di.modules;

import com.google.android.play.core.assetpacks.c2_2;

import app.di.module.Module;

/**
 * Each field is set once, when DataModules is first initialised, from one shared builder Instance.
 */
public final class DataModules {
    public static final Module preferencesModule = c2_2.n(PreferencesModule.Instance);
    public static final Module dbRepositoriesModule = c2_2.n(DbRepositoriesModule.Instance);
    public static final Module useCaseModule = c2_2.n(UseCaseModule.Instance);
    public static final Module viewModelModule = c2_2.n(ViewModelModule.Instance);
}
