/*
 * Handles a click on the rate dialog. With closeOnly set, it only calls the owner's U. Otherwise
 * it clicks the negative button and, if an activity is available, opens ToggleClickListener,
 * reports the chosen rating, stores a positive or negative result and then calls U.
 */
package app.rate

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import premium.PremiumHelper
import util.ToggleClickListener
import zip.gpt.ai.chat.R

class RateDialogClickListener(
    @JvmField val closeOnly: Boolean,
    @JvmField val owner: RateBarDialog,
    @JvmField val dialogView: View,
    @JvmField val reactionsList: RecyclerView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (closeOnly) {
            owner.U()
        } else {
            val activity = owner.l() as AppCompatActivity?
            dialogView.findViewById<View>(R.id.rate_dialog_negative_button)
                .performClick()
            // Without an activity, nothing is reported and U is not called.
            if (activity != null) {
                ToggleClickListener.open(activity, owner.primaryText!!, owner.secondaryText!!)
                // Positions start at zero, so position 3 gives rating 4, which is stored as
                // negative; only rating 5 counts as positive.
                val rating = (reactionsList.adapter as RateBarDialog.ReactionsAdapter).selectedPosition + 1
                owner.reportRating(rating, "rate")
                if (rating > 4) {
                    PremiumHelper.getInstance().preferences.setRateResult("positive")
                    PremiumHelper.getInstance().analytics.logEvent("Rate_us_positive")
                } else {
                    PremiumHelper.getInstance().preferences.setRateResult("negative")
                }
                owner.U()
            }
        }
    }
}
