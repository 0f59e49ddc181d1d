package app.di.modules;

import android.content.SharedPreferences;

import com.google.android.play.core.assetpacks.c2_2;

import app.data.repository.PreferencesRepositoryImpl;
import app.di.parameter.ParametersHolder;
import app.di.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds PreferencesRepositoryImpl for a Singleton definition in DbRepositoriesModule. super(2)
 * sets the arity to two.
 */
public final class PrefsRepositoryProvider extends Lambda implements Function2 {
    public static final PrefsRepositoryProvider Instance = new PrefsRepositoryProvider();

    public PrefsRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // A null scope or parameters throws, naming the parameter as given here.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // SharedPreferences is requested by its KClass, which PreferencesModule registers as a
        // singleton.
        return new PreferencesRepositoryImpl(c2_2.d(scope), (SharedPreferences) scope.a(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null));
    }
}
