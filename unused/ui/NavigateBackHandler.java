/*
 * Callback on a Boolean signal: true calls n on what p_2.i returns for the fragment, and false
 * does nothing.
 */
package ui;

import ze.y_2;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class NavigateBackHandler extends lf.m_2 implements kf.l {
    public final MessageFragment fragment;

    public NavigateBackHandler(MessageFragment messageFragment) {
        super(1);
        this.fragment = messageFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean bool = (Boolean) o;
        lf.k_2.e(bool, "it");
        // The if statement unboxes the value, so a null signal throws here.
        if (bool) {
            com.google.android.play.core.appupdate.p_2.i(this.fragment).n();
        }
        return y_2.a;
    }
}
