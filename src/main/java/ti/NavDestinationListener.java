/*
 * Responds to each navigation change in the main activity. It first asks PremiumManager to show an
 * interstitial, then shows the create-chat panel on the create-chat destination and hides it
 * everywhere else. The activity's viewBinding must be set before the first change, or the listener
 * throws.
 */
package ti;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import app.premium.PremiumManager;

import zip.gpt.ai.chat.databinding.ActivityMainBinding;

import zip.gpt.ai.chat.R;
import zip.gpt.ai.chat.ui.main.MainActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // 0 is View.VISIBLE; the else branch changes it to 8, View.GONE, so off the create-chat
        // screen the panel takes no layout space.
        int visibility = 0;
        // The ad request is made on every destination change, before the panel update.
        PremiumManager.Companion.getInstance().showInterstitialAd(mainActivity, null, false, true);
        int destinationId = destination.getId();
        ActivityMainBinding activityMainBinding = mainActivity.viewBinding;
        View view;
        // The panel is only shown on the create-chat screen
        if (destinationId == R.id.createChat) {
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            view = activityMainBinding.createChatPanel;
        } else {
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            view = activityMainBinding.createChatPanel;
            visibility = 8;
        }
        // Both branches select the same panel view; only the visibility value differs.
        view.setVisibility(visibility);
    }
}
