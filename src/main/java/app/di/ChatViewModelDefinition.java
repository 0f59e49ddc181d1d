package app.di;

import kf.p_2;

import lf.a0_2;

import app.chat.DailyLimitStore;
import ti.SettingsViewModel;

public final class ChatViewModelDefinition extends lf.m_2 implements p_2 {
    public static final ChatViewModelDefinition instance = new ChatViewModelDefinition();

    public ChatViewModelDefinition() {
        super(2);
    }

    /**
     * Builds a SettingsViewModel from the DailyLimitStore singleton. ViewModelModule registers it
     * under SettingsViewModel with the Factory lifetime.
     */
    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 viewModel = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(viewModel, "$this$viewModel");
        lf.k_2.f(it, "it");
        return new SettingsViewModel((DailyLimitStore) viewModel.a(null, a0_2.a(DailyLimitStore.class), null));
    }
}
