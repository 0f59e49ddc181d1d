/*
 * Wraps the four definition lambdas in Koin modules. The false argument is createdAtStart, so none
 * of their factories join the eager set and each instance is built on first lookup.
 */
package app.di.modules;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class DataModules {
    public static final Module preferencesModule = ModuleDSLKt.module(false, PreferencesModule.Instance);
    public static final Module dbRepositoriesModule = ModuleDSLKt.module(false, DbRepositoriesModule.Instance);
    public static final Module useCaseModule = ModuleDSLKt.module(false, UseCaseModule.Instance);
    public static final Module viewModelModule = ModuleDSLKt.module(false, ViewModelModule.Instance);
}
