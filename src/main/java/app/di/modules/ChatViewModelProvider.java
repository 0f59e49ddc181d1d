package app.di.modules;

import app.di.parameter.ParametersHolder;
import app.di.scope.Scope;
import app.domain.usecase.ChatUseCase;
import app.ui.chat.ChatViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ChatViewModel for a Factory definition in ViewModelModule. super(2) sets the arity to
 * two.
 */
public final class ChatViewModelProvider extends Lambda implements Function2 {
    public static final ChatViewModelProvider Instance = new ChatViewModelProvider();

    public ChatViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // A null scope or parameters throws, naming the parameter as given here.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // ChatUseCase is a singleton, so every ChatViewModel built here may share it.
        return new ChatViewModel((ChatUseCase) scope.a(null, Reflection.getOrCreateKotlinClass(ChatUseCase.class), null));
    }
}
