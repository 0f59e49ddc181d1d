/*
 * Creates the DailyLimitStore for a Koin single definition. invoke casts and null-checks the scope
 * and the parameters holder, then opens the SharedPreferences file named by the prefs_file string
 * resource and wraps it in a new DailyLimitStore.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.chat.DailyLimitStore;

public final class PreferencesDefinition extends Lambda implements Function2 {
    public static final PreferencesDefinition instance = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) second;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // MODE_PRIVATE limits the file to this app. The file name is read from resources on each
        // call, so changing the resource switches to a different file and leaves the old values in
        // the old one.
        SharedPreferences sharedPreferences = ModuleExtKt.androidApplication(scope)
                .getSharedPreferences(ModuleExtKt.androidApplication(scope).getString(zip.gpt.ai.chat.R.string.prefs_file), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "androidApplication().get…e), Context.MODE_PRIVATE)");
        return new DailyLimitStore(sharedPreferences);
    }
}
