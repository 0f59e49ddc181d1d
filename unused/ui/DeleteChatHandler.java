/*
 * Callback that takes a chat id, has the fragment's view model select that chat, then calls
 * showChat with the fragment's current chatInfo.
 */
package ui;

import ze.y_2;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class DeleteChatHandler extends lf.m_2 implements kf.l {
    public final MessageFragment fragment;

    public DeleteChatHandler(MessageFragment messageFragment) {
        super(1);
        this.fragment = messageFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Long chatId = (Long) o;
        int defaultState = MessageFragment.DEFAULT_STATE;
        MessageFragment fragment = this.fragment;
        MessageViewModel viewModel = fragment.getViewModel();
        lf.k_2.e(chatId, "it");
        // selectChat takes a primitive long, so the id is unboxed at this point and must not be
        // null.
        viewModel.selectChat(chatId);
        fragment.showChat(fragment.chatInfo);
        return y_2.a;
    }
}
