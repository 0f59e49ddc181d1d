/*
 * Builds a ChatSheetViewModel with the SharedPreferences singleton that PreferencesModule
 * registers, resolved by type with no qualifier or parameters. The scope receiver and the
 * parameter holder are null-checked first. The parameters are otherwise ignored, so the view model
 * depends only on that shared preferences file.
 */
package app.di.modules;

import android.content.SharedPreferences;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.ui.sheet.ChatSheetViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChatSheetViewModelProvider extends Lambda implements Function2 {
    public static final ChatSheetViewModelProvider Instance = new ChatSheetViewModelProvider();

    public ChatSheetViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ChatSheetViewModel((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
