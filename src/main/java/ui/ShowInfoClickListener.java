package ui;

import android.view.View;

import ki.ItemMessageBinding;

import ze.y_2;

public final class ShowInfoClickListener implements View.OnClickListener {
    public final ChatMessageAdapter.ChatViewHolder holder;
    public final ChatMessageAdapter adapter;

    public ShowInfoClickListener(ChatMessageAdapter.ChatViewHolder chatViewHolder, ChatMessageAdapter chatMessageAdapter) {
        this.holder = chatViewHolder;
        this.adapter = chatMessageAdapter;
    }

    @Override
    public final void onClick(View view) {
        ChatMessageAdapter.ChatViewHolder holder = this.holder;
        lf.k_2.f(holder, "this$0");
        ChatMessageAdapter adapter = this.adapter;
        lf.k_2.f(adapter, "this$1");
        // The holder is marked unlocked whether or not an activity is available.
        holder.unlocked = true;
        androidx.fragment.app.s_2 activity = adapter.activity;
        // The premium helper is called only when the adapter holds an activity.
        if (activity != null) {
            oc.g_2.w.getClass();
            oc.g_2.a_2.a().j(activity, null, false, true);
            y_2 unit = y_2.a;
        }
        ItemMessageBinding binding = holder.binding;
        // The button is hidden (8 is GONE), and the blur view is then called with false in every
        // case.
        binding.btnShowInfo.setVisibility(8);
        binding.blurContainer.blurView.f(false);
    }
}
