package zip.gpt.ai.chat.ui.new_chat;

import android.view.View;

import chat.message.ChatInputSheet;

/** The message screen's title: opens the edit sheet (rename, delete) for this chat. */
public final class TitleClickListener implements View.OnClickListener {
    public final MessageFragment fragment;

    public TitleClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new ChatInputSheet(fragment).show(fragment.getChildFragmentManager(), "ChatInputSheet");
    }
}
