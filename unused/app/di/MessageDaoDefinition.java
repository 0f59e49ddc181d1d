/*
 * Builds a MessageDao from the AppDatabase that single.a returns for the AppDatabase class.
 * ChatModule registers it as a singleton and also registers the same factory under
 * MessageRepository.
 */
package app.di;

import kf.p_2;

import lf.a0_2;

import data.MessageDao;

import zip.gpt.ai.chat.data.source.local.AppDatabase;

public final class MessageDaoDefinition extends lf.m_2 implements p_2 {
    public static final MessageDaoDefinition instance = new MessageDaoDefinition();

    public MessageDaoDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        th.h_2 single = (th.h_2) obj;
        qh.a_2 it = (qh.a_2) second;
        lf.k_2.f(single, "$this$single");
        lf.k_2.f(it, "it");
        return new MessageDao((AppDatabase) single.a(null, a0_2.a(AppDatabase.class), null));
    }
}
