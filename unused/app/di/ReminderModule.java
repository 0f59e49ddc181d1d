/*
 * Registers three singletons: ChatUseCase, MessageUseCase and AppUseCase. They are built by
 * ReminderRepositoryDefinition, ReminderManagerDefinition and ReminderSchedulerDefinition, in that
 * order. Each uses the shared qualifier sh.a_2.c, an nh.c_2 factory and a key from d.a_2.t, and
 * joins the eager set only when receiver.a is true. Unlike ChatModule, this module binds no second
 * class, so each use case is registered only under its own class.
 */
package app.di;

import java.util.HashSet;

import lf.a0_2;

import ze.y_2;

import usecase.AppUseCase;
import usecase.ChatUseCase;
import usecase.MessageUseCase;

public final class ReminderModule extends lf.m_2 implements kf.l {
    public static final ReminderModule instance = new ReminderModule();

    public ReminderModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ph.a_2 receiver = (ph.a_2) obj;
        lf.k_2.f(receiver, "$this$module");
        lh.c_2 lifetime = lh.c_2.Singleton;
        lf.e_2 chatUseCaseClass = a0_2.a(ChatUseCase.class);
        rh.b_2 scopeQualifier = sh.a_2.c;
        ReminderRepositoryDefinition chatUseCaseDefinition = ReminderRepositoryDefinition.instance;
        lh.a_2 chatUseCaseBean = new lh.a_2<>(scopeQualifier, chatUseCaseClass, chatUseCaseDefinition, lifetime);
        String chatUseCaseKey = d.a_2.t(chatUseCaseBean.b, null, scopeQualifier);
        nh.c_2 chatUseCaseFactory = new nh.c_2<>(chatUseCaseBean);
        receiver.a(chatUseCaseKey, chatUseCaseFactory, false);
        // The eager set and the flag are read once, after the first registration, and reused for
        // the other two.
        HashSet eagerFactories = receiver.b;
        boolean eager = receiver.a;
        if (eager) {
            eagerFactories.add(chatUseCaseFactory);
        }
        // MessageUseCase needs MessageRepository and PreferencesRepository, which ChatModule
        // registers as secondary keys. Building this singleton depends on that module's
        // registrations as well.
        lf.e_2 messageUseCaseClass = a0_2.a(MessageUseCase.class);
        ReminderManagerDefinition messageUseCaseDefinition = ReminderManagerDefinition.instance;
        lh.a_2 messageUseCaseBean = new lh.a_2<>(scopeQualifier, messageUseCaseClass, messageUseCaseDefinition, lifetime);
        String messageUseCaseKey = d.a_2.t(messageUseCaseBean.b, null, scopeQualifier);
        nh.c_2 messageUseCaseFactory = new nh.c_2<>(messageUseCaseBean);
        receiver.a(messageUseCaseKey, messageUseCaseFactory, false);
        if (eager) {
            eagerFactories.add(messageUseCaseFactory);
        }
        lf.e_2 appUseCaseClass = a0_2.a(AppUseCase.class);
        ReminderSchedulerDefinition appUseCaseDefinition = ReminderSchedulerDefinition.instance;
        lh.a_2 appUseCaseBean = new lh.a_2<>(scopeQualifier, appUseCaseClass, appUseCaseDefinition, lifetime);
        String appUseCaseKey = d.a_2.t(appUseCaseBean.b, null, scopeQualifier);
        nh.c_2 appUseCaseFactory = new nh.c_2<>(appUseCaseBean);
        receiver.a(appUseCaseKey, appUseCaseFactory, false);
        if (eager) {
            eagerFactories.add(appUseCaseFactory);
        }
        return y_2.a;
    }
}
