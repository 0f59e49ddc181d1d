/*
 * Handles clicks for two screens, choosing the behaviour by the action code. Code 0 casts the
 * target to the message screen and either opens the daily limit sheet or sends the typed text. Any
 * other code casts it to the onboarding screen and leaves that screen. The target must match the
 * action code, or the cast throws a ClassCastException. Sending hands the text to a coroutine on
 * the view model's scope with the IO dispatcher, then clears the input and hides the keyboard at
 * once, without waiting for the send to finish.
 */
package chat.message

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.limit.LimitBottomSheetFragment
import app.premium.PremiumManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ti.SettingsViewModel
import zip.gpt.ai.chat.ui.main.MainActivity
import zip.gpt.ai.chat.ui.new_chat.MessageFragment
import zip.gpt.ai.chat.ui.welcome.OnboardingActivity
import java.util.concurrent.TimeUnit

class ChatClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: send the typed message, otherwise: finish onboarding
        when (action) {
            0 -> {
                val fragment = target as MessageFragment
                val settingsViewModel = fragment.requireActivity().getViewModel<SettingsViewModel>()
                val dailyLimitStore = settingsViewModel.preferencesHelper
                // The activity's limit label is refreshed first. With no messages left today the
                // limit sheet opens instead, counting down to the renewal one day after the stored
                // time; a null limit means no limit.
                settingsViewModel.limitLiveData.value = dailyLimitStore.getDailyLimit()
                val limit = settingsViewModel.limitLiveData.value
                if (limit != null && limit <= 0) {
                    // Example: a stored time T with the clock at T plus 3 hours gives 24 minus 3 =
                    // 21 hours in milliseconds. A missing key reads as 0, which makes the value
                    // strongly negative.
                    val remainingTime = dailyLimitStore.prefs.getLong("daily_limit_time", 0L) + TimeUnit.DAYS.toMillis(1L) - System.currentTimeMillis()
                    LimitBottomSheetFragment().apply { arguments = bundleOf("remaining_time" to remainingTime) }
                        .show(fragment.parentFragmentManager, null)
                } else if (!fragment.binding.messageInput.text.isBlank()) {
                    val message = fragment.binding.messageInput.text.toString()
                    fragment.defaultTitle = message
                    fragment.viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SendMessageLambda(IgnoreErrorHandler.INSTANCE, null, null, fragment.viewModel, message)
                    )
                    // The text was already copied into message, so clearing the field does not
                    // change what the coroutine sends.
                    fragment.binding.messageInput.text.clear()
                    val imm = fragment.context?.getSystemService("input_method")
                            as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            else -> {
                val activity = target as OnboardingActivity
                // The intro is marked complete before the main screen starts, and onboarding is
                // finished afterwards so Back does not return to it.
                PremiumManager.Companion.getInstance().setIntroComplete()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }
    }
}
