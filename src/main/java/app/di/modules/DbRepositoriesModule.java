/*
 * Declares four repository singletons in a Koin module. For each implementation it builds a
 * BeanDefinition around its provider, wraps it in a SingleInstanceFactory so one instance is
 * cached, and maps that factory under two index keys. The providers resolve AppDatabase or
 * SharedPreferences, which PreferencesModule supplies, so both modules must be loaded together.
 * UseCaseModule's providers look the repositories up by interface, which is why the interface keys
 * matter. Koin calls invoke once with the module being built.
 */
package app.di.modules;

import java.util.Collection;
import java.util.HashSet;

import app.data.repository.ChatRepositoryImpl;
import app.data.repository.DatabaseRepositoryImpl;
import app.data.repository.MessageRepositoryImpl;
import app.data.repository.PreferencesRepositoryImpl;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import app.domain.repository.ChatRepository;
import app.domain.repository.DatabaseRepository;
import app.domain.repository.MessageRepository;
import app.domain.repository.PreferencesRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.collections.CollectionsKt;

public final class DbRepositoriesModule extends Lambda implements Function1 {
    /**
     * Shared stateless instance that DataModules passes to module(); invoke keeps no state between
     * calls.
     */
    public static final DbRepositoriesModule Instance = new DbRepositoriesModule();

    public DbRepositoriesModule() {
        // Arity 1: the lambda takes only the Module receiver.
        super(1);
    }

    // Each repository is a singleton that is also registered under its interface.
    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Kind.Singleton marks every definition below as single; the SingleInstanceFactory
        // wrapping is what caches the first instance for later lookups.
        Kind kind = Kind.Singleton;
        KClass chatRepositoryType = Reflection.getOrCreateKotlinClass(ChatRepositoryImpl.class);
        // All four definitions belong to the root scope, and this same qualifier is part of every
        // index key built below.
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        ChatRepositoryProvider chatRepositoryProvider = ChatRepositoryProvider.Instance;
        // No qualifier (null) and an empty secondary-type list; the interface is appended to that
        // list further down.
        BeanDefinition chatRepositoryDefinition = new BeanDefinition<>(rootScope, chatRepositoryType, null, chatRepositoryProvider, kind, CollectionsKt.emptyList());
        // indexKey joins type, qualifier and scope qualifier into the lookup string. With a null
        // qualifier, only the class and the root scope distinguish it, so another unqualified
        // ChatRepositoryImpl definition would produce this same key.
        String chatRepositoryKey = BeanDefinitionKt.indexKey(chatRepositoryDefinition.getPrimaryType(), null, rootScope);
        InstanceFactory chatRepositoryFactory = new SingleInstanceFactory<>(chatRepositoryDefinition);
        module.saveMapping(chatRepositoryKey, chatRepositoryFactory);
        // The module's eager set is fetched once and shared by all four blocks.
        HashSet eagerInstances = module.getEagerInstances();
        // createdAtStart is false when the module comes from DataModules, so these adds are
        // skipped there and each repository is built on its first lookup.
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerInstances.add(chatRepositoryFactory);
        }
        KClass chatRepositoryBinding = Reflection.getOrCreateKotlinClass(ChatRepository.class);
        BeanDefinition chatRepositoryBound = chatRepositoryFactory.getBeanDefinition();
        // The secondary-type list starts empty, so after this append it holds just ChatRepository,
        // recording the binding on the definition itself.
        chatRepositoryBound.setSecondaryTypes(CollectionsKt.plus((Collection) chatRepositoryBound.getSecondaryTypes(), chatRepositoryBinding));
        BeanDefinition chatRepositoryIndexed = chatRepositoryFactory.getBeanDefinition();
        // This second mapping sends the ChatRepository interface key to the same factory, so
        // resolving either type returns the one cached ChatRepositoryImpl; ChatUseCaseProvider
        // depends on this key.
        module.saveMapping(BeanDefinitionKt.indexKey(chatRepositoryBinding, chatRepositoryIndexed.getQualifier(), chatRepositoryIndexed.getScopeQualifier()), chatRepositoryFactory);
        // MessageRepositoryImpl follows the same pattern; MessageUseCaseProvider resolves it
        // through the MessageRepository key saved below.
        KClass messageRepositoryType = Reflection.getOrCreateKotlinClass(MessageRepositoryImpl.class);
        MessageRepositoryProvider messageRepositoryProvider = MessageRepositoryProvider.Instance;
        BeanDefinition messageRepositoryDefinition = new BeanDefinition<>(rootScope, messageRepositoryType, null, messageRepositoryProvider, kind, CollectionsKt.emptyList());
        String messageRepositoryKey = BeanDefinitionKt.indexKey(messageRepositoryDefinition.getPrimaryType(), null, rootScope);
        InstanceFactory messageRepositoryFactory = new SingleInstanceFactory<>(messageRepositoryDefinition);
        module.saveMapping(messageRepositoryKey, messageRepositoryFactory);
        if (createdAtStart) {
            eagerInstances.add(messageRepositoryFactory);
        }
        KClass messageRepositoryBinding = Reflection.getOrCreateKotlinClass(MessageRepository.class);
        BeanDefinition messageRepositoryBound = messageRepositoryFactory.getBeanDefinition();
        messageRepositoryBound.setSecondaryTypes(CollectionsKt.plus((Collection) messageRepositoryBound.getSecondaryTypes(), messageRepositoryBinding));
        BeanDefinition messageRepositoryIndexed = messageRepositoryFactory.getBeanDefinition();
        module.saveMapping(BeanDefinitionKt.indexKey(messageRepositoryBinding, messageRepositoryIndexed.getQualifier(), messageRepositoryIndexed.getScopeQualifier()), messageRepositoryFactory);
        // DatabaseRepositoryImpl is likewise bound to DatabaseRepository, the key
        // DatabaseUseCaseProvider resolves.
        KClass databaseRepositoryType = Reflection.getOrCreateKotlinClass(DatabaseRepositoryImpl.class);
        DatabaseRepositoryProvider databaseRepositoryProvider = DatabaseRepositoryProvider.Instance;
        BeanDefinition databaseRepositoryDefinition = new BeanDefinition<>(rootScope, databaseRepositoryType, null, databaseRepositoryProvider, kind, CollectionsKt.emptyList());
        String databaseRepositoryKey = BeanDefinitionKt.indexKey(databaseRepositoryDefinition.getPrimaryType(), null, rootScope);
        InstanceFactory databaseRepositoryFactory = new SingleInstanceFactory<>(databaseRepositoryDefinition);
        module.saveMapping(databaseRepositoryKey, databaseRepositoryFactory);
        if (createdAtStart) {
            eagerInstances.add(databaseRepositoryFactory);
        }
        KClass databaseRepositoryBinding = Reflection.getOrCreateKotlinClass(DatabaseRepository.class);
        BeanDefinition databaseRepositoryBound = databaseRepositoryFactory.getBeanDefinition();
        databaseRepositoryBound.setSecondaryTypes(CollectionsKt.plus((Collection) databaseRepositoryBound.getSecondaryTypes(), databaseRepositoryBinding));
        BeanDefinition databaseRepositoryIndexed = databaseRepositoryFactory.getBeanDefinition();
        module.saveMapping(BeanDefinitionKt.indexKey(databaseRepositoryBinding, databaseRepositoryIndexed.getQualifier(), databaseRepositoryIndexed.getScopeQualifier()), databaseRepositoryFactory);
        // PreferencesRepositoryImpl is built by PrefsRepositoryProvider from SharedPreferences
        // rather than AppDatabase, and MessageUseCaseProvider resolves it through its
        // PreferencesRepository key.
        KClass preferencesRepositoryType = Reflection.getOrCreateKotlinClass(PreferencesRepositoryImpl.class);
        PrefsRepositoryProvider prefsRepositoryProvider = PrefsRepositoryProvider.Instance;
        BeanDefinition preferencesRepositoryDefinition = new BeanDefinition<>(rootScope, preferencesRepositoryType, null, prefsRepositoryProvider, kind, CollectionsKt.emptyList());
        String preferencesRepositoryKey = BeanDefinitionKt.indexKey(preferencesRepositoryDefinition.getPrimaryType(), null, rootScope);
        InstanceFactory preferencesRepositoryFactory = new SingleInstanceFactory<>(preferencesRepositoryDefinition);
        module.saveMapping(preferencesRepositoryKey, preferencesRepositoryFactory);
        if (createdAtStart) {
            eagerInstances.add(preferencesRepositoryFactory);
        }
        KClass preferencesRepositoryBinding = Reflection.getOrCreateKotlinClass(PreferencesRepository.class);
        BeanDefinition preferencesRepositoryBound = preferencesRepositoryFactory.getBeanDefinition();
        preferencesRepositoryBound.setSecondaryTypes(CollectionsKt.plus((Collection) preferencesRepositoryBound.getSecondaryTypes(), preferencesRepositoryBinding));
        BeanDefinition preferencesRepositoryIndexed = preferencesRepositoryFactory.getBeanDefinition();
        module.saveMapping(BeanDefinitionKt.indexKey(preferencesRepositoryBinding, preferencesRepositoryIndexed.getQualifier(), preferencesRepositoryIndexed.getScopeQualifier()), preferencesRepositoryFactory);
        // The module lambda returns Unit; its whole effect lies in the mappings saved on module.
        return Unit.INSTANCE;
    }
}
