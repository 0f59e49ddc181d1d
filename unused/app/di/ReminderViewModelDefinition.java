/*
 * Builds a ChatListViewModel around the ChatUseCase fetched through viewModel.a. ViewModelModule
 * registers this with the Factory lifetime in an nh.a_2 wrapper, and ReminderModule registers the
 * ChatUseCase as a singleton.
 */
package app.di;

import kf.p_2;

import lf.a0_2;

import app.chatui.ChatListViewModel;
import usecase.ChatUseCase;

public final class ReminderViewModelDefinition extends lf.m_2 implements p_2 {
    public static final ReminderViewModelDefinition instance = new ReminderViewModelDefinition();

    public ReminderViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 viewModel = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(viewModel, "$this$viewModel");
        lf.k_2.f(it, "it");
        return new ChatListViewModel((ChatUseCase) viewModel.a(null, a0_2.a(ChatUseCase.class), null));
    }
}
