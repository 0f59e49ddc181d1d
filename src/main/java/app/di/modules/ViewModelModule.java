package app.di.modules;

import app.di.definition.BeanDefinition;
import app.di.definition.DefinitionKind;
import app.di.instance.FactoryInstanceFactory;
import app.di.module.Module;
import app.di.qualifier.StringQualifier;
import app.di.registry.ScopeRegistry;
import app.ui.chat.ChatViewModel;
import chat.message.MessageViewModel;
import app.ui.sheet.ChatSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Registers the three view models with the Factory kind. They get no secondary types and never
 * enter eagerInstances, whatever createdAtStart holds.
 */
public final class ViewModelModule extends Lambda implements Function1 {
    public static final ViewModelModule Instance = new ViewModelModule();

    public ViewModelModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Factory kind pairs with FactoryInstanceFactory below rather than SingleInstanceFactory.
        DefinitionKind kind = DefinitionKind.Factory;
        KClass chatSheetViewModelType = Reflection.getOrCreateKotlinClass(ChatSheetViewModel.class);
        StringQualifier rootScope = ScopeRegistry.rootScopeQualifier;
        ChatSheetViewModelProvider chatSheetViewModelProvider = ChatSheetViewModelProvider.Instance;
        BeanDefinition chatSheetViewModelDefinition = new BeanDefinition<>(rootScope, chatSheetViewModelType, chatSheetViewModelProvider, kind);
        // Each view model is keyed by its concrete class with a null qualifier in the root scope.
        module.saveMapping(af.i_2.s(chatSheetViewModelDefinition.primaryType, null, rootScope), new FactoryInstanceFactory<>(chatSheetViewModelDefinition), false);
        KClass chatViewModelType = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
        ChatViewModelProvider chatViewModelProvider = ChatViewModelProvider.Instance;
        BeanDefinition chatViewModelDefinition = new BeanDefinition<>(rootScope, chatViewModelType, chatViewModelProvider, kind);
        // ChatViewModel's provider requests ChatUseCase, a singleton from UseCaseModule.
        module.saveMapping(af.i_2.s(chatViewModelDefinition.primaryType, null, rootScope), new FactoryInstanceFactory<>(chatViewModelDefinition), false);
        KClass messageViewModelType = Reflection.getOrCreateKotlinClass(MessageViewModel.class);
        MessageViewModelProvider messageViewModelProvider = MessageViewModelProvider.Instance;
        BeanDefinition messageViewModelDefinition = new BeanDefinition<>(rootScope, messageViewModelType, messageViewModelProvider, kind);
        // MessageViewModel's provider requests both MessageUseCase and ChatUseCase.
        module.saveMapping(af.i_2.s(messageViewModelDefinition.primaryType, null, rootScope), new FactoryInstanceFactory<>(messageViewModelDefinition), false);
        return Unit.INSTANCE;
    }
}
