/*
 * Registers three view models as Koin factory definitions in the root scope. Each is wrapped in a
 * FactoryInstanceFactory, so every lookup calls its provider again and returns a new view model.
 * The use cases those providers resolve stay shared singletons. None of these factories is added
 * to the eager set or given secondary types, so each is found only by its concrete class.
 */
package app.di.modules;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import app.chatui.ChatListViewModel;
import app.di.ChatViewModelDefinition;
import chat.message.MessageViewModel;
import ti.SettingsViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelModule extends Lambda implements Function1 {
    public static final ViewModelModule Instance = new ViewModelModule();

    public ViewModelModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Kind.Factory is the only kind used here and matches the FactoryInstanceFactory wrappers
        // below.
        Kind kind = Kind.Factory;
        KClass settingsViewModelType = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // SettingsViewModel instances come from ChatViewModelDefinition.instance, not from a
        // provider in this package.
        ChatViewModelDefinition settingsViewModelProvider = ChatViewModelDefinition.instance;
        BeanDefinition settingsViewModelDefinition = new BeanDefinition<>(rootScope, settingsViewModelType, null, settingsViewModelProvider, kind, CollectionsKt.emptyList());
        // The factory is created inline and saved only under the SettingsViewModel key, so nothing
        // else holds a reference to it.
        module.saveMapping(BeanDefinitionKt.indexKey(settingsViewModelDefinition.getPrimaryType(), null, rootScope), new FactoryInstanceFactory<>(settingsViewModelDefinition));
        KClass chatViewModelType = Reflection.getOrCreateKotlinClass(ChatListViewModel.class);
        ChatViewModelProvider chatViewModelProvider = ChatViewModelProvider.Instance;
        BeanDefinition chatViewModelDefinition = new BeanDefinition<>(rootScope, chatViewModelType, null, chatViewModelProvider, kind, CollectionsKt.emptyList());
        // ChatListViewModel's provider requests ChatUseCase, a singleton from UseCaseModule.
        module.saveMapping(BeanDefinitionKt.indexKey(chatViewModelDefinition.getPrimaryType(), null, rootScope), new FactoryInstanceFactory<>(chatViewModelDefinition));
        KClass messageViewModelType = Reflection.getOrCreateKotlinClass(MessageViewModel.class);
        // Each MessageViewModel built through this provider resolves MessageUseCase and
        // ChatUseCase from the scope.
        MessageViewModelProvider messageViewModelProvider = MessageViewModelProvider.Instance;
        BeanDefinition messageViewModelDefinition = new BeanDefinition<>(rootScope, messageViewModelType, null, messageViewModelProvider, kind, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(messageViewModelDefinition.getPrimaryType(), null, rootScope), new FactoryInstanceFactory<>(messageViewModelDefinition));
        return Unit.INSTANCE;
    }
}
