/*
 * Deletes the current chat's messages and the chat record through the repository, then switches to
 * the main dispatcher to run DeleteChatCompletion with the view model.
 */
package chat.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.deleteChatCoroutine(
    onError: ((Exception) -> Unit)?,
    onCompletion: (() -> Unit)?,
    viewModel: MessageViewModel
) {
    try {
        try {
            // Each deletion is skipped when its own value is null, so one can run without the
            // other.
            viewModel.chatIdLiveData.value?.let { viewModel.chatUseCase.repository.deleteMessagesByChatId(it) }
            viewModel.currentChat?.let { viewModel.chatUseCase.repository.deleteChat(it) }
            withContext(Dispatchers.Main, DeleteChatCompletion(viewModel, null) as suspend CoroutineScope.() -> Unit)
        } catch (error: Exception) {
            onError?.invoke(error)
        }
    } finally {
        // Runs after success and after a caught error alike.
        onCompletion?.invoke()
    }
}

/** The coroutine block that launches [deleteChatCoroutine]; `completion` is unused. */
class DeleteChatCoroutine(
    private val onError: ((Exception) -> Unit)?,
    private val onCompletion: (() -> Unit)?,
    completion: Continuation<*>?,
    private val viewModel: MessageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.deleteChatCoroutine(onError, onCompletion, viewModel)
}
