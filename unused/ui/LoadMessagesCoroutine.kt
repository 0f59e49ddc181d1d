/*
 * Collects the stored messages of one chat and mirrors every emitted list into the view model
 * until the flow ends or fails.
 */
package ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LoadMessagesCoroutine(
    private val onError: ((Exception) -> Unit)?,
    private val onComplete: (() -> Unit)?,
    private val viewModel: MessageViewModel,
    private val chatId: Long
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.messageUseCase.chatMessages(chatId).collect(ChatListCollector(viewModel))
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than being passed to onError.
            throw e
        } catch (e: Exception) {
            onError?.invoke(e)
        } finally {
            onComplete?.invoke()
        }
    }
}
