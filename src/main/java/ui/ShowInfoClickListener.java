package ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.premium.PremiumManager;

import databinding.ItemMessageBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(holder, "this$0");
        ChatMessageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        // The holder is marked unlocked whether or not an activity is available.
        holder.unlocked = true;
        FragmentActivity activity = adapter.fragment.getActivity();
        // The premium helper is called only when the adapter holds an activity.
        if (activity != null) {
            PremiumManager.Companion.getClass();
            PremiumManager.Companion.getInstance().showInterstitialAd(activity, null, false, true);
            Unit unit = Unit.INSTANCE;
        }
        ItemMessageBinding binding = holder.binding;
        // The button is hidden (8 is GONE), and the blur view is then called with false in every
        // case.
        binding.btnUnlock.setVisibility(8);
        binding.blurlockview.setBlurEnabled(false);
    }
}
