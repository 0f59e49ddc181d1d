package app.di.modules;

import android.app.Application;

import com.google.android.play.core.assetpacks.c2_2;

import app.di.parameter.ParametersHolder;
import app.di.scope.Scope;

import e1.w_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.data.source.local.AppDatabase;

/**
 * Supplies the AppDatabase singleton registered by PreferencesModule. super(2) sets the arity to
 * two.
 */
public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider Instance = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Application application = c2_2.d(scope);
        Intrinsics.checkNotNullParameter(application, "application");
        // The builder gets the AppDatabase class and a fixed name string. A different name would
        // address a different database.
        w_2.a_2 builder = bd.b_2.e(application, AppDatabase.class, "ChatGPTDatabase");
        builder.l = false;
        builder.m = true;
        // The cast throws ClassCastException if the built object is not an AppDatabase.
        return (AppDatabase) builder.b();
    }
}
