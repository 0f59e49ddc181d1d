/*
 * Click handler for one chat row: it keeps the adapter and that row's item and, on click, passes
 * the item to the adapter's selection listener.
 */
package app.chatui;

import android.view.View;

import app.model.ChatWithMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemClickListener
        implements View.OnClickListener {
    public final ChatListAdapter adapter;
    /**
     * Captured at bind time, so each rebound row gets a new listener holding its current item.
     */
    public final ChatWithMessage item;

    public ChatItemClickListener(ChatListAdapter adapter, ChatWithMessage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ChatListAdapter listAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(listAdapter, "this$0");
        ChatWithMessage selected = this.item;
        Intrinsics.checkNotNullParameter(selected, "$item");
        listAdapter.selectListener.onChatItemClick(selected);
    }
}
