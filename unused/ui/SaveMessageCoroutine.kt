/*
 * Stores one message, then appends it to the view model's message list, reporting failure and
 * completion through optional callbacks.
 */
package ui

import app.chat.ChatMessage2
import kotlinx.coroutines.CoroutineScope

class SaveMessageCoroutine(
    private val onError: ((Exception) -> Unit)?,
    private val onComplete: (() -> Unit)?,
    private val viewModel: MessageViewModel,
    private val message: ChatMessage2
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.messageUseCase.saveMessage(message)
            // A null list counts as empty, so the first message gives a one-item list.
            viewModel.messagesLiveData.value = viewModel.messagesLiveData.value.orEmpty() + message
        } catch (e: Exception) {
            onError?.invoke(e)
        } finally {
            onComplete?.invoke()
        }
    }
}
