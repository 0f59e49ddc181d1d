package chat.message

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zip.gpt.ai.chat.ui.main.MainActivity
import zip.gpt.ai.chat.ui.new_chat.MessageFragment
import zip.gpt.ai.chat.ui.welcome.OnboardingActivity

class ChatClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: send the typed message, otherwise: finish onboarding
        when (action) {
            0 -> {
                // For action 0, target must be a MessageFragment or this cast throws.
                val fragment = target as MessageFragment
                if (!fragment.binding.chatInputRequest.text.isBlank()) {
                    val message = fragment.binding.chatInputRequest.text.toString()
                    // The text is read before the field is cleared below, and the raw message
                    // becomes the default title.
                    fragment.defaultTitle = message
                    fragment.viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SendMessageLambda(IgnoreErrorHandler, null, null, fragment.viewModel, message)
                    )
                    fragment.binding.chatInputRequest.text.clear()
                    // The fragment must be attached here, because a null context cannot be cast to
                    // InputMethodManager and throws.
                    val imm = fragment.context?.getSystemService("input_method")
                            as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            else -> {
                val activity = target as OnboardingActivity
                // The flag is stored before leaving, and finish drops onboarding from the back
                // stack.
                AppHelper.getInstance().preferences.put(true, "intro_complete")
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }
    }
}
