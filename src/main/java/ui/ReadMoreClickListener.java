/*
 * Toggles one chat message between its full text and a collapsed preview. The expanded flag lives
 * on the view holder, so each row keeps its own state; every click flips it, then sets the line
 * limit of tvRespond and the button label to match the new state.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.premium.PremiumManager;

import databinding.ItemMessageBinding;

import zip.gpt.ai.chat.R;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final ChatMessageAdapter.ChatViewHolder holder;

    public ReadMoreClickListener(ChatMessageAdapter.ChatViewHolder chatViewHolder) {
        this.holder = chatViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ChatMessageAdapter.ChatViewHolder holder = this.holder;
        // Flips the holder's flag and uses the new value, so a click on a row whose flag is false
        // expands it.
        boolean expanded = holder.expanded ^= true;
        ItemMessageBinding binding = holder.binding;
        AppCompatButton button;
        Context context;
        int labelId;
        if (expanded) {
            binding.tvRespond.setMaxLines(Integer.MAX_VALUE);
            button = binding.btnReadMore;
            context = button.getContext();
            labelId = R.string.label_read_less;
        } else {
            TextView messageText = binding.tvRespond;
            PremiumManager remoteConfig = PremiumManager.Companion.getInstance();
            // The collapsed height comes from the remote value read_more_number_of_lines, or 3
            // when it is absent; the cast narrows the long to int.
            messageText.setMaxLines((int) remoteConfig.getRemoteLong("read_more_number_of_lines", 3L));
            button = binding.btnReadMore;
            context = button.getContext();
            labelId = R.string.label_read_more;
        }
        button.setText(context.getString(labelId));
    }
}
