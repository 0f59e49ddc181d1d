/*
 * Renames the current chat. It loads the chat for chatIdLiveData, keeps it in currentChat, and
 * saves a copy with the new title, passing errors to onError and always calling onComplete.
 */
package chat.message

import app.model.Chat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateChatLambda(
    private val onError: ((Throwable) -> Unit)? = null,
    private val onComplete: (() -> Unit)? = null,
    completion: Continuation<*>? = null,
    private val viewModel: MessageViewModel,
    private val title: String,
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If no chat id is set yet, this throws; the exception is caught and passed to
            // onError, so nothing is updated.
            viewModel.currentChat =
                viewModel.chatUseCase.repository.getChat(viewModel.chatIdLiveData.value!!)
            val updatedChat =
                Chat.withTitle(viewModel.currentChat!!, title)

            // The saved copy is built from the chat as just fetched.
            viewModel.chatUseCase.repository.updateChat(updatedChat)
        } catch (exception: Exception) {
            onError?.invoke(exception)
        } finally {
            onComplete?.invoke()
        }
    }
}
