/*
 * Builds PreferencesRepositoryImpl for its singleton definition in DbRepositoriesModule. It passes
 * the Application from the Koin scope together with the SharedPreferences singleton from
 * PreferencesModule, so the repository works on the same file that PreferencesProvider opened.
 */
package app.di.modules;

import android.content.SharedPreferences;

import org.koin.android.ext.koin.ModuleExtKt;

import app.data.repository.PreferencesRepositoryImpl;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PrefsRepositoryProvider extends Lambda implements Function2 {
    public static final PrefsRepositoryProvider Instance = new PrefsRepositoryProvider();

    public PrefsRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // As in DatabaseProvider, Koin must have been started with an Android context, or
        // androidApplication fails.
        return new PreferencesRepositoryImpl(ModuleExtKt.androidApplication(scope), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
