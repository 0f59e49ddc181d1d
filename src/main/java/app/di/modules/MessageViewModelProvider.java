/*
 * Produces a new MessageViewModel each time the factory definition in ViewModelModule is resolved,
 * injecting the MessageUseCase and ChatUseCase singletons. Because those use cases are cached,
 * separate MessageViewModel instances share them.
 */
package app.di.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.domain.usecase.ChatUseCase;
import app.domain.usecase.MessageUseCase;
import chat.message.MessageViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MessageViewModelProvider extends Lambda implements Function2 {
    public static final MessageViewModelProvider Instance = new MessageViewModelProvider();

    public MessageViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolving MessageUseCase may in turn create MessageRepositoryImpl,
        // PreferencesRepositoryImpl and AppDatabase on first use, since all of them are singletons
        // built on lookup.
        return new MessageViewModel((MessageUseCase) scope.get(Reflection.getOrCreateKotlinClass(MessageUseCase.class), null, null),
                (ChatUseCase) scope.get(Reflection.getOrCreateKotlinClass(ChatUseCase.class), null, null));
    }
}
