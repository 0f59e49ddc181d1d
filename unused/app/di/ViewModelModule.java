/*
 * Registers three view model definitions: SettingsViewModel, ChatListViewModel and
 * MessageViewModel. They are built by ChatViewModelDefinition, ReminderViewModelDefinition and
 * UiViewModelDefinition. Each bean takes the Factory lifetime and the shared qualifier sh.a_2.c,
 * and is wrapped in an nh.a_2 instead of the nh.c_2 that the singleton modules use.
 */
package app.di;

import lf.a0_2;

import ui.MessageViewModel;

import ze.y_2;

import app.chatui.ChatListViewModel;
import ti.SettingsViewModel;

public final class ViewModelModule extends lf.m_2 implements kf.l {
    public static final ViewModelModule instance = new ViewModelModule();

    public ViewModelModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ph.a_2 receiver = (ph.a_2) obj;
        lf.k_2.f(receiver, "$this$module");
        // None of the three beans is added to the eager set or bound to a second class, so each is
        // registered only under its own class key.
        lh.c_2 lifetime = lh.c_2.Factory;
        lf.e_2 settingsClass = a0_2.a(SettingsViewModel.class);
        rh.b_2 scopeQualifier = sh.a_2.c;
        ChatViewModelDefinition settingsDefinition = ChatViewModelDefinition.instance;
        lh.a_2 settingsBean = new lh.a_2<>(scopeQualifier, settingsClass, settingsDefinition, lifetime);
        receiver.a(d.a_2.t(settingsBean.b, null, scopeQualifier), new nh.a_2<>(settingsBean), false);
        lf.e_2 chatListClass = a0_2.a(ChatListViewModel.class);
        ReminderViewModelDefinition chatListDefinition = ReminderViewModelDefinition.instance;
        lh.a_2 chatListBean = new lh.a_2<>(scopeQualifier, chatListClass, chatListDefinition, lifetime);
        receiver.a(d.a_2.t(chatListBean.b, null, scopeQualifier), new nh.a_2<>(chatListBean), false);
        lf.e_2 messageClass = a0_2.a(MessageViewModel.class);
        UiViewModelDefinition messageDefinition = UiViewModelDefinition.instance;
        lh.a_2 messageBean = new lh.a_2<>(scopeQualifier, messageClass, messageDefinition, lifetime);
        receiver.a(d.a_2.t(messageBean.b, null, scopeQualifier), new nh.a_2<>(messageBean), false);
        return y_2.a;
    }
}
