/*
 * Creates the ChatUseCase singleton for UseCaseModule by resolving ChatRepository from the Koin
 * scope. That lookup succeeds because DbRepositoriesModule also indexes ChatRepositoryImpl under
 * the ChatRepository interface. The use case therefore receives the same cached repository
 * instance as any other caller.
 */
package app.di.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.domain.repository.ChatRepository;
import app.domain.usecase.ChatUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChatUseCaseProvider extends Lambda implements Function2 {
    public static final ChatUseCaseProvider Instance = new ChatUseCaseProvider();

    public ChatUseCaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ChatUseCase((ChatRepository) scope.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null));
    }
}
