/*
 * Fills a Koin module with three root-scope singletons: SharedPreferences from
 * PreferencesProvider, AppDatabase from DatabaseProvider, and DailyLimitStore from
 * PreferencesDefinition.instance. The first two are each saved under two index keys, the concrete
 * type and one extra bound type. Both keys point at a single SingleInstanceFactory, so either
 * yields the same cached instance. DailyLimitStore gets only its primary key. Nothing is created
 * here: Koin calls each provider on first lookup unless createdAtStart puts the factories in the
 * eager set.
 */
package app.di.modules;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.collections.CollectionsKt;

import app.chat.DailyLimitStore;
import app.di.PreferencesDefinition;
import zip.gpt.ai.chat.data.source.local.AppDatabase;

/**
 * Registers SharedPreferences and AppDatabase. The repository providers request these types, so
 * this module supplies what DbRepositoriesModule depends on.
 * It also registers DailyLimitStore.
 */
public final class PreferencesModule extends Lambda implements Function1 {
    /**
     * Stateless shared lambda handed to module() in DataModules.
     */
    public static final PreferencesModule Instance = new PreferencesModule();

    public PreferencesModule() {
        super(1);
    }

    // Registers SharedPreferences and AppDatabase as singletons, each also under a second type.
    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Every definition in this module uses Kind.Singleton; with a null qualifier, each key
        // depends only on the class and the root scope qualifier.
        Kind kind = Kind.Singleton;
        KClass preferencesType = Reflection.getOrCreateKotlinClass(SharedPreferences.class);
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        PreferencesProvider preferencesProvider = PreferencesProvider.Instance;
        BeanDefinition preferencesDefinition = new BeanDefinition<>(rootScope, preferencesType, null, preferencesProvider, kind, CollectionsKt.emptyList());
        // This is the key PrefsRepositoryProvider and ChatSheetViewModelProvider match when they
        // resolve SharedPreferences.
        String preferencesKey = BeanDefinitionKt.indexKey(preferencesDefinition.getPrimaryType(), null, rootScope);
        InstanceFactory preferencesFactory = new SingleInstanceFactory<>(preferencesDefinition);
        module.saveMapping(preferencesKey, preferencesFactory);
        HashSet eagerInstances = module.getEagerInstances();
        // createdAtStart is read once, so all three factories are added eagerly or none is.
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerInstances.add(preferencesFactory);
        }
        KClass preferencesBinding = Reflection.getOrCreateKotlinClass(Preferences.class);
        BeanDefinition preferencesBound = preferencesFactory.getBeanDefinition();
        // The secondary types start as an empty list, so Preferences ends up as the only secondary
        // type of this definition.
        preferencesBound.setSecondaryTypes(CollectionsKt.plus((Collection) preferencesBound.getSecondaryTypes(), preferencesBinding));
        BeanDefinition preferencesIndexed = preferencesFactory.getBeanDefinition();
        // This second key points at the same factory as the SharedPreferences key.
        module.saveMapping(BeanDefinitionKt.indexKey(preferencesBinding, preferencesIndexed.getQualifier(), preferencesIndexed.getScopeQualifier()), preferencesFactory);
        // ChatRepositoryProvider, MessageRepositoryProvider and DatabaseRepositoryProvider all
        // resolve AppDatabase, so its primary key must stay this class.
        KClass databaseType = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        DatabaseProvider databaseProvider = DatabaseProvider.Instance;
        BeanDefinition databaseDefinition = new BeanDefinition<>(rootScope, databaseType, null, databaseProvider, kind, CollectionsKt.emptyList());
        String databaseKey = BeanDefinitionKt.indexKey(databaseDefinition.getPrimaryType(), null, rootScope);
        InstanceFactory databaseFactory = new SingleInstanceFactory<>(databaseDefinition);
        module.saveMapping(databaseKey, databaseFactory);
        if (createdAtStart) {
            eagerInstances.add(databaseFactory);
        }
        // Database is bound as a second type in the same way, so lookups by Database get the same
        // cached Room instance.
        KClass databaseBinding = Reflection.getOrCreateKotlinClass(Database.class);
        BeanDefinition databaseBound = databaseFactory.getBeanDefinition();
        databaseBound.setSecondaryTypes(CollectionsKt.plus((Collection) databaseBound.getSecondaryTypes(), databaseBinding));
        BeanDefinition databaseIndexed = databaseFactory.getBeanDefinition();
        module.saveMapping(BeanDefinitionKt.indexKey(databaseBinding, databaseIndexed.getQualifier(), databaseIndexed.getScopeQualifier()), databaseFactory);
        // DailyLimitStore, a singleton over the same preferences file.
        SingleInstanceFactory dailyLimitFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DailyLimitStore.class), null, PreferencesDefinition.instance, kind, CollectionsKt.emptyList()));
        // indexPrimaryType saves the factory under the key built from its primary type, qualifier
        // and scope, the same key the manual indexKey and saveMapping steps above produce; no
        // secondary type is added.
        module.indexPrimaryType(dailyLimitFactory);
        if (createdAtStart) {
            eagerInstances.add(dailyLimitFactory);
        }
        return Unit.INSTANCE;
    }
}
