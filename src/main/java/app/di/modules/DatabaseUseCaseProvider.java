/*
 * Supplies the DatabaseUseCase singleton for UseCaseModule. It resolves DatabaseRepository by
 * interface type, which reaches DatabaseRepositoryImpl only because DbRepositoriesModule saves a
 * second index key for that interface. Without that key, this lookup fails when DatabaseUseCase is
 * first requested.
 */
package app.di.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.domain.repository.DatabaseRepository;
import app.domain.usecase.DatabaseUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DatabaseUseCaseProvider extends Lambda implements Function2 {
    public static final DatabaseUseCaseProvider Instance = new DatabaseUseCaseProvider();

    public DatabaseUseCaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new DatabaseUseCase((DatabaseRepository) scope.get(Reflection.getOrCreateKotlinClass(DatabaseRepository.class), null, null));
    }
}
