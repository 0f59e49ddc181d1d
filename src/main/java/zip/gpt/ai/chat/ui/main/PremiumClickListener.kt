package zip.gpt.ai.chat.ui.main

import android.view.View
import app.chat.AdsHelper

/**
 * The home's premium button: opens the paywall, as the drawer's premium entry does.
 */
class PremiumClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        AdsHelper.showInterstitial(activity, "main_button")
    }
}
