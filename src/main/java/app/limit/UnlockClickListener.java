package app.limit;

import android.view.View;

import app.chat.AdsHelper;

public final class UnlockClickListener implements View.OnClickListener {
    public final LimitBottomSheetFragment fragment;

    public UnlockClickListener(LimitBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Runs the fragment's U() first, then shows an interstitial ad tagged "limit_dialog".
        LimitBottomSheetFragment limitBottomSheetFragment = this.fragment;
        limitBottomSheetFragment.U();
        AdsHelper.showInterstitial(limitBottomSheetFragment.j(), "limit_dialog");
    }
}
