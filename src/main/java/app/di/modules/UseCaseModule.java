/*
 * Registers three use cases as root-scope singletons in a Koin module. Each block wraps a
 * BeanDefinition around its provider in a SingleInstanceFactory, which creates the use case on
 * first lookup and then returns the cached one. Each factory is saved under the key for its
 * concrete class only. The providers resolve repositories by interface, so this module relies on
 * DbRepositoriesModule being loaded too. No secondary types are bound here, so callers must
 * request ChatUseCase, MessageUseCase or DatabaseUseCase by exact class.
 */
package app.di.modules;

import java.util.HashSet;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import app.domain.usecase.ChatUseCase;
import app.domain.usecase.DatabaseUseCase;
import app.domain.usecase.MessageUseCase;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class UseCaseModule extends Lambda implements Function1 {
    public static final UseCaseModule Instance = new UseCaseModule();

    public UseCaseModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Kind kind = Kind.Singleton;
        KClass chatUseCaseType = Reflection.getOrCreateKotlinClass(ChatUseCase.class);
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        ChatUseCaseProvider chatUseCaseProvider = ChatUseCaseProvider.Instance;
        BeanDefinition chatUseCaseDefinition = new BeanDefinition<>(rootScope, chatUseCaseType, null, chatUseCaseProvider, kind, CollectionsKt.emptyList());
        // A null qualifier plus the root scope qualifier makes this key depend only on the class,
        // so another unqualified ChatUseCase definition would yield the same key.
        String chatUseCaseKey = BeanDefinitionKt.indexKey(chatUseCaseDefinition.getPrimaryType(), null, rootScope);
        SingleInstanceFactory chatUseCaseFactory = new SingleInstanceFactory<>(chatUseCaseDefinition);
        module.saveMapping(chatUseCaseKey, chatUseCaseFactory);
        // The eager set and the createdAtStart flag are read once and reused for all three
        // factories; through DataModules the flag is false, so none is added.
        HashSet eagerInstances = module.getEagerInstances();
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerInstances.add(chatUseCaseFactory);
        }
        // MessageUseCase needs both MessageRepository and PreferencesRepository when its provider
        // first runs.
        KClass messageUseCaseType = Reflection.getOrCreateKotlinClass(MessageUseCase.class);
        MessageUseCaseProvider messageUseCaseProvider = MessageUseCaseProvider.Instance;
        BeanDefinition messageUseCaseDefinition = new BeanDefinition<>(rootScope, messageUseCaseType, null, messageUseCaseProvider, kind, CollectionsKt.emptyList());
        String messageUseCaseKey = BeanDefinitionKt.indexKey(messageUseCaseDefinition.getPrimaryType(), null, rootScope);
        SingleInstanceFactory messageUseCaseFactory = new SingleInstanceFactory<>(messageUseCaseDefinition);
        module.saveMapping(messageUseCaseKey, messageUseCaseFactory);
        if (createdAtStart) {
            eagerInstances.add(messageUseCaseFactory);
        }
        KClass databaseUseCaseType = Reflection.getOrCreateKotlinClass(DatabaseUseCase.class);
        DatabaseUseCaseProvider databaseUseCaseProvider = DatabaseUseCaseProvider.Instance;
        BeanDefinition databaseUseCaseDefinition = new BeanDefinition<>(rootScope, databaseUseCaseType, null, databaseUseCaseProvider, kind, CollectionsKt.emptyList());
        String databaseUseCaseKey = BeanDefinitionKt.indexKey(databaseUseCaseDefinition.getPrimaryType(), null, rootScope);
        SingleInstanceFactory databaseUseCaseFactory = new SingleInstanceFactory<>(databaseUseCaseDefinition);
        module.saveMapping(databaseUseCaseKey, databaseUseCaseFactory);
        if (createdAtStart) {
            eagerInstances.add(databaseUseCaseFactory);
        }
        return Unit.INSTANCE;
    }
}
