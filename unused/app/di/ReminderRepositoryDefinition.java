/*
 * Builds a ChatUseCase from the value single.a returns for ChatRepository. ChatModule registers
 * the ChatDao factory under that class, and ReminderModule registers this result as a singleton.
 */
package app.di;

import kf.p_2;

import lf.a0_2;

import repository.ChatRepository;
import usecase.ChatUseCase;

public final class ReminderRepositoryDefinition extends lf.m_2 implements p_2 {
    public static final ReminderRepositoryDefinition instance = new ReminderRepositoryDefinition();

    public ReminderRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 single = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(single, "$this$single");
        lf.k_2.f(it, "it");
        return new ChatUseCase((ChatRepository) single.a(null, a0_2.a(ChatRepository.class), null));
    }
}
