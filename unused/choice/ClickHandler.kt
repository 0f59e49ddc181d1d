/*
 * Routes a view click to one of three actions chosen by an integer mode: re-showing a choice
 * dialog scrolled to its top, recording a positive rating, or sending a chat message gated by a
 * daily limit. The target is cast to the fragment type that mode expects, so a target of another
 * type throws ClassCastException. Any type other than 0 or 1 takes the message branch.
 */
package choice

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import kotlinx.coroutines.launch
import app.limit.LimitBottomSheetFragment
import rate.RateDialogFragment
import review.SaveRateCoroutine
import zip.gpt.ai.chat.ui.new_chat.MessageFragment
import java.util.concurrent.TimeUnit

// Click listener shared by several screens; [type] selects which action runs on [target].
class ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                val dialogFragment = this.target as ChoiceDialogFragment
                with(dialogFragment.dialog) {
                    listView?.setSelectionAfterHeaderView()
                    show()
                    return
                }
            }

            1 -> {
                val dialogFragment = this.target as RateDialogFragment

                val source = dialogFragment.arguments?.getString("arg_rate_source", null)
                // A missing argument yields null, so the review flag is set only when the dialog
                // was opened with source "relaunch".
                val fireReview = source == "relaunch"

                val activity = dialogFragment.requireActivity()
                // The save runs in the activity's lifecycle scope rather than the dialog's, so it
                // is not tied to the dialog dismissed below.
                activity.lifecycleScope.launch(block = SaveRateCoroutine(activity, null, fireReview))

                Analytics.instance().preferences.setRateResult("positive")
                Analytics.instance().firebase.logEvent("Rate_us_positive")

                dialogFragment.rated = true
                dialogFragment.dismiss()
                return
            }

            else -> {
                val messageFragment = this.target as MessageFragment

                with(messageFragment.settingsViewModel.value) {
                    // The limit is reloaded from stored preferences on each click before it is
                    // checked.
                    limit.value = preferencesHelper.dailyLimit
                    // A limit of zero or below shows the limit sheet; a null or positive limit
                    // falls through to sending.
                    limit.value?.takeIf { it <= 0 }?.let {
                        val lastLimit =
                            messageFragment.settingsViewModel.value.preferencesHelper.preferences.getLong(
                                "daily_limit_time", 0L
                            )
                        val remainingTime =
                            (lastLimit + TimeUnit.DAYS.toMillis(1L) - System.currentTimeMillis())
                        LimitBottomSheetFragment().apply {
                            arguments = bundleOf("remaining_time" to remainingTime)
                        }.show(messageFragment.parentFragmentManager, null)
                    } ?: run {
                        // The binding is forced non-null, so a click after the view is destroyed
                        // throws.
                        with(messageFragment.binding!!) {
                            // Blank input returns early, so nothing is sent, recorded or cleared.
                            if (chatInputRequest.text.isBlank()) return
                            val message = chatInputRequest.text.toString().also {
                                messageFragment.lastMessage = it
                            }
                            messageFragment.viewModel.sendMessage(message)
                            chatInputRequest.text.clear()

                            (messageFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                v.windowToken, 0
                            )
                        }
                    }
                    return
                }
            }
        }
    }
}
