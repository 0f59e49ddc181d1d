/*
 * Unlocks a chat message when its unlock button is tapped: it marks the holder as unlocked, shows
 * an interstitial ad when the adapter's fragment is attached to an activity, then hides the unlock
 * button and turns off the blur.
 */
package ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.premium.PremiumManager;

import databinding.ItemMessageBinding;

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
        ChatMessageAdapter adapter = this.adapter;
        // The flag is set before the ad step, so the row counts as unlocked even when there is no
        // activity and no ad is shown.
        holder.unlocked = true;
        FragmentActivity activity = adapter.fragment.getActivity();
        if (activity != null) {
            PremiumManager.Companion.getInstance().showInterstitialAd(activity, null, false, true);
        }
        ItemMessageBinding binding = holder.binding;
        // The button is hidden, and the blur view is then called with false in every
        // case.
        binding.btnUnlock.setVisibility(View.GONE);
        binding.blurlockview.setBlurEnabled(false);
    }
}
