/*
 * Opens the app's SharedPreferences for the singleton definition in PreferencesModule. It takes
 * the Application from the Koin scope, reads the file name from a string resource and opens that
 * file in private mode. Every component that resolves SharedPreferences therefore works on the
 * same file.
 */
package app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.R;

public final class PreferencesProvider extends Lambda implements Function2 {
    public static final PreferencesProvider Instance = new PreferencesProvider();

    public PreferencesProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The Application serves as the Context for both the resource lookup and
        // getSharedPreferences.
        Context context = ModuleExtKt.androidApplication(scope);
        // MODE_PRIVATE: only this app can read the file.
        Intrinsics.checkNotNullParameter(context, "application");
        // The preferences file name comes from a string resource.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefs_file), Context.MODE_PRIVATE);
        // A null result from the platform call throws right away instead of being cached as the
        // singleton value.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "application.getSharedPre\u2026e), Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}
