/*
 * Creates the Room AppDatabase singleton from the Android Application held by the Koin scope;
 * every repository provider that needs the database resolves this one instance.
 */
package app.di.modules;

import android.app.Application;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.data.source.local.AppDatabase;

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
        // androidApplication works only if Koin was started with an Android context; otherwise
        // resolving AppDatabase fails here.
        Application application = ModuleExtKt.androidApplication(scope);
        Intrinsics.checkNotNullParameter(application, "application");
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application, AppDatabase.class, "ChatGPTDatabase");
        // When the stored schema version differs and no migration is defined, Room drops and
        // recreates the tables instead of failing, so stored rows are lost on such upgrades.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }
}
