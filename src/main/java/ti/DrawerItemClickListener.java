/*
 * Handles clicks on the items of the left drawer for the main activity. It compares the clicked
 * view's id with each item in the drawer binding and runs that item's action: an interstitial, a
 * support email, the rate dialog, a share sheet, the privacy or terms page, or navigation to
 * settings. Whichever branch runs, the main drawer is then closed, even for an id that matches no
 * item. The activity's navController and viewBinding must already be set, or a click throws.
 */
package ti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.chat.AdsHelper;
import app.premium.PremiumManager;

import kotlin.jvm.internal.Intrinsics;

import premiumconfig.PremiumConfig;

import zip.gpt.ai.chat.databinding.ActivityMainBinding;
import zip.gpt.ai.chat.databinding.LeftDrawerBinding;

import zip.gpt.ai.chat.R;
import zip.gpt.ai.chat.ui.main.MainActivity;

public final class DrawerItemClickListener implements View.OnClickListener {

    public final LeftDrawerBinding leftDrawer;
    public final MainActivity activity;

    public DrawerItemClickListener(LeftDrawerBinding leftDrawerBinding, MainActivity mainActivity) {

        this.leftDrawer = leftDrawerBinding;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LeftDrawerBinding leftDrawerBinding = this.leftDrawer;
        Intrinsics.checkNotNullParameter(leftDrawerBinding, "$leftDrawer");
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Ids are checked one at a time in a fixed order, so if two items shared an id, only the
        // first matching branch would run.
        int id = view.getId();
        if (id == leftDrawerBinding.premium.getId()) {
            AdsHelper.showInterstitial(mainActivity, "main_drawer");
        } else if (id == leftDrawerBinding.customerSupport.getId()) {
            // The support address comes from a string resource, and sendEmail receives a second
            // string resource alongside it.
            String string = mainActivity.getString(R.string.support_email);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.support_email)");
            PremiumManager.sendEmail(mainActivity, string, mainActivity.getString(R.string.vip_support_email));
        } else if (id == leftDrawerBinding.rate.getId()) {
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            PremiumManager.Companion.getInstance().showRateDialog(supportFragmentManager);
        } else if (id == leftDrawerBinding.share.getId()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // The shared text is the app's store page address, built from this activity's package
            // name with a share referrer parameter added.
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName() + "&referrer=utm_source%3Dshare_my_app");
            intent.setType("text/plain");
            // A null chooser title lets the system use its default. The share is reported to
            // PremiumManager as soon as the chooser starts, whether or not the user finishes
            // sharing.
            mainActivity.startActivity(Intent.createChooser(intent, (CharSequence) null));
            PremiumManager.Companion.getInstance().onAppShared();
        } else if (id == leftDrawerBinding.privacy.getId()) {
            // The privacy and terms addresses are read from PremiumManager's config by key on each
            // click, not cached.
            PremiumManager.openUrl(mainActivity, PremiumManager.Companion.getInstance().getConfig(PremiumConfig.PRIVACY_URL.key));
        } else if (id == leftDrawerBinding.termsUse.getId()) {
            PremiumManager.openUrl(mainActivity, PremiumManager.Companion.getInstance().getConfig(PremiumConfig.TERMS_URL.key));
        } else if (id == leftDrawerBinding.settings.getId()) {
            NavController navController = mainActivity.navController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // getCurrentDestination can be null before a graph is set; in that case the settings
            // click only closes the drawer.
            NavDestination currentDestination = navController.getCurrentDestination();
            // Settings can only be opened from the create-chat screen
            if (currentDestination != null && currentDestination.getId() == R.id.createChat) {
                NavController navController2 = mainActivity.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                navController2.navigate(R.id.action_createChat_to_settingsFragment, new Bundle());
            }
        }
        // Closing runs after every branch, so the drawer shuts once the item's action has started.
        ActivityMainBinding activityMainBinding = mainActivity.viewBinding;
        if (activityMainBinding != null) {
            activityMainBinding.layoutMain.close();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }
}
