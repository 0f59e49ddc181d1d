/*
 * Builds DatabaseRepositoryImpl for the singleton definition in DbRepositoriesModule, resolving
 * AppDatabase from the Koin scope. That database is itself a single from PreferencesModule, so
 * this repository, ChatRepositoryImpl and MessageRepositoryImpl all wrap the same Room instance.
 * Koin throws at lookup if that module was not loaded.
 */
package app.di.modules;

import app.data.repository.DatabaseRepositoryImpl;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import zip.gpt.ai.chat.data.source.local.AppDatabase;

public final class DatabaseRepositoryProvider extends Lambda implements Function2 {
    public static final DatabaseRepositoryProvider Instance = new DatabaseRepositoryProvider();

    public DatabaseRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new DatabaseRepositoryImpl((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
