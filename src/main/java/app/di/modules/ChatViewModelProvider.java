package app.di.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.domain.usecase.ChatUseCase;
import app.chatui.ChatListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ChatListViewModel for a Factory definition in ViewModelModule. super(2) sets the arity to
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
        // ChatUseCase is a singleton, so every ChatListViewModel built here may share it.
        return new ChatListViewModel((ChatUseCase) scope.get(Reflection.getOrCreateKotlinClass(ChatUseCase.class), null, null));
    }
}
