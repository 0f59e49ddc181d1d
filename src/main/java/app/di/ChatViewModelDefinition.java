/*
 * Builds a SettingsViewModel for a Koin viewModel definition. invoke casts its two arguments to
 * the scope and the parameters holder, checks that both are non-null, then gets the
 * DailyLimitStore from the scope and passes it to the constructor.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.chat.DailyLimitStore;
import ti.SettingsViewModel;

public final class ChatViewModelDefinition extends Lambda implements Function2 {
    public static final ChatViewModelDefinition instance = new ChatViewModelDefinition();

    public ChatViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) second;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The parameters holder is not used. The store is looked up by class with no qualifier, so
        // a DailyLimitStore must already be registered or Koin's get throws.
        return new SettingsViewModel((DailyLimitStore) scope.get(Reflection.getOrCreateKotlinClass(DailyLimitStore.class), null, null));
    }
}
