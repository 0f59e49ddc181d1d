/*
 * Builds a MessageUseCase from two values fetched through single.a, one for MessageRepository and
 * one for PreferencesRepository. ChatModule registers the MessageDao and PreferencesHelper
 * factories under those two classes, and ReminderModule registers this result as a singleton.
 */
package app.di;

import kf.p_2;

import lf.a0_2;

import repository.MessageRepository;
import repository.PreferencesRepository;
import usecase.MessageUseCase;

public final class ReminderManagerDefinition extends lf.m_2 implements p_2 {
    public static final ReminderManagerDefinition instance = new ReminderManagerDefinition();

    public ReminderManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 single = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(single, "$this$single");
        lf.k_2.f(it, "it");
        return new MessageUseCase((MessageRepository) single.a(null, a0_2.a(MessageRepository.class), null),
                (PreferencesRepository) single.a(null, a0_2.a(PreferencesRepository.class), null));
    }
}
