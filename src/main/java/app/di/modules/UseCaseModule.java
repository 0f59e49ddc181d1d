package app.di.modules;

import java.util.HashSet;

import app.di.definition.BeanDefinition;
import app.di.definition.DefinitionKind;
import app.di.instance.SingleInstanceFactory;
import app.di.module.Module;
import app.di.qualifier.StringQualifier;
import app.di.registry.ScopeRegistry;
import app.domain.usecase.ChatUseCase;
import app.domain.usecase.DatabaseUseCase;
import app.domain.usecase.MessageUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Registers the three use cases as root-scope singletons. Unlike the repositories, they get no
 * secondary types, so each is keyed only by its own class.
 */
public final class UseCaseModule extends Lambda implements Function1 {
    public static final UseCaseModule Instance = new UseCaseModule();

    public UseCaseModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // One Singleton kind is shared by all three definitions.
        DefinitionKind kind = DefinitionKind.Singleton;
        KClass chatUseCaseType = Reflection.getOrCreateKotlinClass(ChatUseCase.class);
        StringQualifier rootScope = ScopeRegistry.rootScopeQualifier;
        // Its provider requests ChatRepository, which resolves only through the interface mapping
        // that DbRepositoriesModule saves.
        ChatUseCaseProvider chatUseCaseProvider = ChatUseCaseProvider.Instance;
        BeanDefinition chatUseCaseDefinition = new BeanDefinition<>(rootScope, chatUseCaseType, chatUseCaseProvider, kind);
        String chatUseCaseKey = af.i_2.s(chatUseCaseDefinition.primaryType, null, rootScope);
        SingleInstanceFactory chatUseCaseFactory = new SingleInstanceFactory<>(chatUseCaseDefinition);
        module.saveMapping(chatUseCaseKey, chatUseCaseFactory, false);
        HashSet eagerInstances = module.eagerInstances;
        // createdAtStart is read once, so all three factories are added eagerly or none are.
        boolean createdAtStart = module.createdAtStart;
        if (createdAtStart) {
            eagerInstances.add(chatUseCaseFactory);
        }
        KClass messageUseCaseType = Reflection.getOrCreateKotlinClass(MessageUseCase.class);
        // Its provider requests both MessageRepository and PreferencesRepository.
        MessageUseCaseProvider messageUseCaseProvider = MessageUseCaseProvider.Instance;
        BeanDefinition messageUseCaseDefinition = new BeanDefinition<>(rootScope, messageUseCaseType, messageUseCaseProvider, kind);
        String messageUseCaseKey = af.i_2.s(messageUseCaseDefinition.primaryType, null, rootScope);
        SingleInstanceFactory messageUseCaseFactory = new SingleInstanceFactory<>(messageUseCaseDefinition);
        module.saveMapping(messageUseCaseKey, messageUseCaseFactory, false);
        if (createdAtStart) {
            eagerInstances.add(messageUseCaseFactory);
        }
        KClass databaseUseCaseType = Reflection.getOrCreateKotlinClass(DatabaseUseCase.class);
        // Its provider requests DatabaseRepository.
        DatabaseUseCaseProvider databaseUseCaseProvider = DatabaseUseCaseProvider.Instance;
        BeanDefinition databaseUseCaseDefinition = new BeanDefinition<>(rootScope, databaseUseCaseType, databaseUseCaseProvider, kind);
        String databaseUseCaseKey = af.i_2.s(databaseUseCaseDefinition.primaryType, null, rootScope);
        SingleInstanceFactory databaseUseCaseFactory = new SingleInstanceFactory<>(databaseUseCaseDefinition);
        module.saveMapping(databaseUseCaseKey, databaseUseCaseFactory, false);
        if (createdAtStart) {
            eagerInstances.add(databaseUseCaseFactory);
        }
        return Unit.INSTANCE;
    }
}
