/*
 * Creates the MessageUseCase singleton for UseCaseModule from two repositories resolved by
 * interface type, MessageRepository and PreferencesRepository. Both keys come from the second
 * mappings in DbRepositoriesModule, which point at the cached implementation singletons.
 */
package app.di.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.domain.repository.MessageRepository;
import app.domain.repository.PreferencesRepository;
import app.domain.usecase.MessageUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MessageUseCaseProvider extends Lambda implements Function2 {
    public static final MessageUseCaseProvider Instance = new MessageUseCaseProvider();

    public MessageUseCaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Java evaluates the arguments left to right, so a missing MessageRepository definition
        // fails before PreferencesRepository is tried; if either is absent, no MessageUseCase is
        // built.
        return new MessageUseCase((MessageRepository) scope.get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null),
                (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }
}
