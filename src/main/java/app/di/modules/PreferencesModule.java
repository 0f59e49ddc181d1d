package app.di.modules;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;

import app.di.definition.BeanDefinition;
import app.di.definition.DefinitionKind;
import app.di.instance.InstanceFactory;
import app.di.instance.SingleInstanceFactory;
import app.di.module.Module;
import app.di.qualifier.StringQualifier;
import app.di.registry.ScopeRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import zd.r_2;

import zip.gpt.ai.chat.data.source.local.AppDatabase;

/**
 * Registers SharedPreferences and AppDatabase. The repository providers request these types, so
 * this module supplies what DbRepositoriesModule depends on.
 */
public final class PreferencesModule extends Lambda implements Function1 {
    public static final PreferencesModule Instance = new PreferencesModule();

    public PreferencesModule() {
        super(1);
    }

    // Registers SharedPreferences and AppDatabase as singletons, each also under a second type.
    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        DefinitionKind kind = DefinitionKind.Singleton;
        KClass preferencesType = Reflection.getOrCreateKotlinClass(SharedPreferences.class);
        // Both definitions and their primary keys use the root scope.
        StringQualifier rootScope = ScopeRegistry.rootScopeQualifier;
        PreferencesProvider preferencesProvider = PreferencesProvider.Instance;
        BeanDefinition preferencesDefinition = new BeanDefinition<>(rootScope, preferencesType, preferencesProvider, kind);
        String preferencesKey = af.i_2.s(preferencesDefinition.primaryType, null, rootScope);
        InstanceFactory preferencesFactory = new SingleInstanceFactory<>(preferencesDefinition);
        module.saveMapping(preferencesKey, preferencesFactory, false);
        HashSet eagerInstances = module.eagerInstances;
        // createdAtStart is read once, so both factories are added eagerly or neither is.
        boolean createdAtStart = module.createdAtStart;
        if (createdAtStart) {
            eagerInstances.add(preferencesFactory);
        }
        KClass preferencesBinding = Reflection.getOrCreateKotlinClass(Preferences.class);
        BeanDefinition preferencesBound = preferencesFactory.beanDefinition;
        // Preferences is added to secondaryTypes before its key is saved, keeping the definition
        // in step with its mapping.
        preferencesBound.secondaryTypes = r_2.M0(preferencesBinding, (Collection) preferencesBound.secondaryTypes);
        BeanDefinition preferencesIndexed = preferencesFactory.beanDefinition;
        // This second key points at the same factory as the SharedPreferences key. It passes true
        // where the primary passes false.
        module.saveMapping(af.i_2.s(preferencesBinding, preferencesIndexed.qualifier, preferencesIndexed.scopeQualifier), preferencesFactory, true);
        // The same steps repeat for AppDatabase, with Database as its second type.
        KClass databaseType = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        DatabaseProvider databaseProvider = DatabaseProvider.Instance;
        BeanDefinition databaseDefinition = new BeanDefinition<>(rootScope, databaseType, databaseProvider, kind);
        String databaseKey = af.i_2.s(databaseDefinition.primaryType, null, rootScope);
        InstanceFactory databaseFactory = new SingleInstanceFactory<>(databaseDefinition);
        module.saveMapping(databaseKey, databaseFactory, false);
        if (createdAtStart) {
            eagerInstances.add(databaseFactory);
        }
        KClass databaseBinding = Reflection.getOrCreateKotlinClass(Database.class);
        BeanDefinition databaseBound = databaseFactory.beanDefinition;
        databaseBound.secondaryTypes = r_2.M0(databaseBinding, (Collection) databaseBound.secondaryTypes);
        BeanDefinition databaseIndexed = databaseFactory.beanDefinition;
        // The Database key shares the AppDatabase factory, so both names reach one factory.
        module.saveMapping(af.i_2.s(databaseBinding, databaseIndexed.qualifier, databaseIndexed.scopeQualifier), databaseFactory, true);
        return Unit.INSTANCE;
    }
}
