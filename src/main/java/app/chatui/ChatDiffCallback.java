package app.chatui;

import androidx.recyclerview.widget.DiffUtil;

import app.model.ChatInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * a compares whole objects with equals, b only ids, so an edited chat passes b but fails a.
 */
public final class ChatDiffCallback
        extends DiffUtil.ItemCallback<ChatInfo> {
    @Override
    public final boolean a(ChatInfo data, ChatInfo data2) {
        return Intrinsics.areEqual(data, data2);
    }

    @Override
    public final boolean b(ChatInfo oldItem, ChatInfo newItem) {
        return oldItem.id == newItem.id;
    }
}
