package app.chatui;

import androidx.recyclerview.widget.DiffUtil;

import app.model.ChatWithMessage;

import kotlin.jvm.internal.Intrinsics;

/**
 * areContentsTheSame compares whole objects with equals, areItemsTheSame only ids, so an edited
 * chat passes areItemsTheSame but fails areContentsTheSame.
 */
public final class ChatDiffCallback
        extends DiffUtil.ItemCallback<ChatWithMessage> {
    @Override
    public final boolean areContentsTheSame(ChatWithMessage data, ChatWithMessage data2) {
        return Intrinsics.areEqual(data, data2);
    }

    @Override
    public final boolean areItemsTheSame(ChatWithMessage oldItem, ChatWithMessage newItem) {
        return oldItem.chatId == newItem.chatId;
    }
}
