/*
 * Builds a MessageViewModel from three fetched values, in constructor order DailyLimitStore,
 * MessageUseCase and ChatUseCase. ChatModule registers the store as a singleton made by
 * PreferencesDefinition, and ReminderModule registers both use cases, so building it draws on both
 * modules.
 */
package app.di;

import kf.p_2;

import lf.a0_2;

import app.chat.DailyLimitStore;
import ui.MessageViewModel;
import usecase.ChatUseCase;
import usecase.MessageUseCase;

public final class UiViewModelDefinition extends lf.m_2 implements p_2 {
    public static final UiViewModelDefinition instance = new UiViewModelDefinition();

    public UiViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 viewModel = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(viewModel, "$this$viewModel");
        lf.k_2.f(it, "it");
        return new MessageViewModel((DailyLimitStore) viewModel.a(null, a0_2.a(DailyLimitStore.class), null),
                (MessageUseCase) viewModel.a(null, a0_2.a(MessageUseCase.class), null),
                (ChatUseCase) viewModel.a(null, a0_2.a(ChatUseCase.class), null));
    }
}
