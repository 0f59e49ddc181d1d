/*
 * Signals a finished chat deletion by setting the view model's deletion flag to true.
 */
package ui

class DeleteChatCompletion(private val viewModel: MessageViewModel) : Runnable {
    override fun run() {
        viewModel.deleteCompleted.value = true
    }
}
