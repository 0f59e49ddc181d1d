package app.di.modules;

import java.util.Collection;
import java.util.HashSet;

import app.data.repository.ChatRepositoryImpl;
import app.data.repository.DatabaseRepositoryImpl;
import app.data.repository.MessageRepositoryImpl;
import app.data.repository.PreferencesRepositoryImpl;
import app.di.definition.BeanDefinition;
import app.di.definition.DefinitionKind;
import app.di.instance.InstanceFactory;
import app.di.instance.SingleInstanceFactory;
import app.di.module.Module;
import app.di.qualifier.StringQualifier;
import app.di.registry.ScopeRegistry;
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

import zd.r_2;

/**
 * Registers the four repository implementations as root-scope singletons, each also reachable
 * under its domain interface. super(1) gives arity one: the Module receiver.
 */
public final class DbRepositoriesModule extends Lambda implements Function1 {
    public static final DbRepositoriesModule Instance = new DbRepositoriesModule();

    public DbRepositoriesModule() {
        super(1);
    }

    // Each repository is a singleton that is also registered under its interface.
    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // One kind value serves all four definitions, so changing it changes every repository
        // here.
        DefinitionKind kind = DefinitionKind.Singleton;
        KClass chatRepositoryType = Reflection.getOrCreateKotlinClass(ChatRepositoryImpl.class);
        // All four definitions and their primary keys use this root scope qualifier.
        StringQualifier rootScope = ScopeRegistry.rootScopeQualifier;
        ChatRepositoryProvider chatRepositoryProvider = ChatRepositoryProvider.Instance;
        BeanDefinition chatRepositoryDefinition = new BeanDefinition<>(rootScope, chatRepositoryType, chatRepositoryProvider, kind);
        // The primary key is built from the implementation type with a null qualifier.
        String chatRepositoryKey = af.i_2.s(chatRepositoryDefinition.primaryType, null, rootScope);
        InstanceFactory chatRepositoryFactory = new SingleInstanceFactory<>(chatRepositoryDefinition);
        // Primary mappings pass false; the interface mappings below pass true.
        module.saveMapping(chatRepositoryKey, chatRepositoryFactory, false);
        HashSet eagerInstances = module.eagerInstances;
        // createdAtStart is read once and reused, so either all four factories go into
        // eagerInstances or none do. The set ignores a repeated add.
        boolean createdAtStart = module.createdAtStart;
        if (createdAtStart) {
            eagerInstances.add(chatRepositoryFactory);
        }
        KClass chatRepositoryBinding = Reflection.getOrCreateKotlinClass(ChatRepository.class);
        BeanDefinition chatRepositoryBound = chatRepositoryFactory.beanDefinition;
        // The interface is added to secondaryTypes on the same definition the factory holds,
        // before the interface key is saved.
        chatRepositoryBound.secondaryTypes = r_2.M0(chatRepositoryBinding, (Collection) chatRepositoryBound.secondaryTypes);
        BeanDefinition chatRepositoryIndexed = chatRepositoryFactory.beanDefinition;
        // The interface key takes the definition's own qualifier and scope qualifier. Both keys
        // map to the same factory object, so the implementation and its interface share it.
        module.saveMapping(af.i_2.s(chatRepositoryBinding, chatRepositoryIndexed.qualifier, chatRepositoryIndexed.scopeQualifier), chatRepositoryFactory, true);
        // The same steps repeat for MessageRepositoryImpl under MessageRepository.
        KClass messageRepositoryType = Reflection.getOrCreateKotlinClass(MessageRepositoryImpl.class);
        MessageRepositoryProvider messageRepositoryProvider = MessageRepositoryProvider.Instance;
        BeanDefinition messageRepositoryDefinition = new BeanDefinition<>(rootScope, messageRepositoryType, messageRepositoryProvider, kind);
        String messageRepositoryKey = af.i_2.s(messageRepositoryDefinition.primaryType, null, rootScope);
        InstanceFactory messageRepositoryFactory = new SingleInstanceFactory<>(messageRepositoryDefinition);
        module.saveMapping(messageRepositoryKey, messageRepositoryFactory, false);
        if (createdAtStart) {
            eagerInstances.add(messageRepositoryFactory);
        }
        KClass messageRepositoryBinding = Reflection.getOrCreateKotlinClass(MessageRepository.class);
        BeanDefinition messageRepositoryBound = messageRepositoryFactory.beanDefinition;
        messageRepositoryBound.secondaryTypes = r_2.M0(messageRepositoryBinding, (Collection) messageRepositoryBound.secondaryTypes);
        BeanDefinition messageRepositoryIndexed = messageRepositoryFactory.beanDefinition;
        module.saveMapping(af.i_2.s(messageRepositoryBinding, messageRepositoryIndexed.qualifier, messageRepositoryIndexed.scopeQualifier), messageRepositoryFactory, true);
        // The same steps repeat for DatabaseRepositoryImpl under DatabaseRepository.
        KClass databaseRepositoryType = Reflection.getOrCreateKotlinClass(DatabaseRepositoryImpl.class);
        DatabaseRepositoryProvider databaseRepositoryProvider = DatabaseRepositoryProvider.Instance;
        BeanDefinition databaseRepositoryDefinition = new BeanDefinition<>(rootScope, databaseRepositoryType, databaseRepositoryProvider, kind);
        String databaseRepositoryKey = af.i_2.s(databaseRepositoryDefinition.primaryType, null, rootScope);
        InstanceFactory databaseRepositoryFactory = new SingleInstanceFactory<>(databaseRepositoryDefinition);
        module.saveMapping(databaseRepositoryKey, databaseRepositoryFactory, false);
        if (createdAtStart) {
            eagerInstances.add(databaseRepositoryFactory);
        }
        KClass databaseRepositoryBinding = Reflection.getOrCreateKotlinClass(DatabaseRepository.class);
        BeanDefinition databaseRepositoryBound = databaseRepositoryFactory.beanDefinition;
        databaseRepositoryBound.secondaryTypes = r_2.M0(databaseRepositoryBinding, (Collection) databaseRepositoryBound.secondaryTypes);
        BeanDefinition databaseRepositoryIndexed = databaseRepositoryFactory.beanDefinition;
        module.saveMapping(af.i_2.s(databaseRepositoryBinding, databaseRepositoryIndexed.qualifier, databaseRepositoryIndexed.scopeQualifier), databaseRepositoryFactory, true);
        // The same steps repeat for PreferencesRepositoryImpl. Its provider also requests
        // SharedPreferences, which PreferencesModule registers.
        KClass preferencesRepositoryType = Reflection.getOrCreateKotlinClass(PreferencesRepositoryImpl.class);
        PrefsRepositoryProvider prefsRepositoryProvider = PrefsRepositoryProvider.Instance;
        BeanDefinition preferencesRepositoryDefinition = new BeanDefinition<>(rootScope, preferencesRepositoryType, prefsRepositoryProvider, kind);
        String preferencesRepositoryKey = af.i_2.s(preferencesRepositoryDefinition.primaryType, null, rootScope);
        InstanceFactory preferencesRepositoryFactory = new SingleInstanceFactory<>(preferencesRepositoryDefinition);
        module.saveMapping(preferencesRepositoryKey, preferencesRepositoryFactory, false);
        if (createdAtStart) {
            eagerInstances.add(preferencesRepositoryFactory);
        }
        KClass preferencesRepositoryBinding = Reflection.getOrCreateKotlinClass(PreferencesRepository.class);
        BeanDefinition preferencesRepositoryBound = preferencesRepositoryFactory.beanDefinition;
        preferencesRepositoryBound.secondaryTypes = r_2.M0(preferencesRepositoryBinding, (Collection) preferencesRepositoryBound.secondaryTypes);
        BeanDefinition preferencesRepositoryIndexed = preferencesRepositoryFactory.beanDefinition;
        module.saveMapping(af.i_2.s(preferencesRepositoryBinding, preferencesRepositoryIndexed.qualifier, preferencesRepositoryIndexed.scopeQualifier), preferencesRepositoryFactory, true);
        // Unit is returned because the block has no result.
        return Unit.INSTANCE;
    }
}
