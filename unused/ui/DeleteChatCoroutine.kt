/*
 * Deletes the current chat from storage, first by its id when one is set, then by the held chat
 * object when present, and finally marks the deletion complete on the main dispatcher.
 */
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteChatCoroutine(
    private val onError: ((Exception) -> Unit)?,
    private val onComplete: (() -> Unit)?,
    private val viewModel: MessageViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.chatIdLiveData.value?.let { chatId ->
                viewModel.chatUseCase.deleteChatById(chatId)
            }
            viewModel.chat?.let {
                viewModel.chatUseCase.deleteChat(it)
            }
            withContext(Dispatchers.Main) { DeleteChatCompletion(viewModel).run() }
        } catch (e: Exception) {
            onError?.invoke(e)
        } finally {
            // Runs after both success and failure.
            onComplete?.invoke()
        }
    }
}
