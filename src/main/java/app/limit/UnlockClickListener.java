/*
 * Click handler for the limit sheet's unlock button, holding the fragment it acts on.
 */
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
        // Dismisses the sheet first, then opens the paywall tagged "limit_dialog".
        LimitBottomSheetFragment limitBottomSheetFragment = this.fragment;
        limitBottomSheetFragment.dismissAllowingStateLoss();
        // getActivity() is read after the dismiss call and is passed to AdsHelper unchanged, even
        // if it is null.
        AdsHelper.showInterstitial(limitBottomSheetFragment.getActivity(), "limit_dialog");
    }
}
