package chat.message

class UpdateChatLambda(
    private val onError: ((Throwable) -> Unit)? = null,
    private val onComplete: (() -> Unit)? = null,
    private val viewModel: MessageViewModel,
    private val chatId: String,
    ) {
    suspend operator fun invoke() {
        try {
            // A null chat id throws here and reaches onError; onComplete still runs.
            viewModel.currentChat =
                viewModel.chatUseCase.chatRepository.getChat(viewModel.chatIdLiveData.value!!)
            // The chatId argument becomes the new title.
            val updatedChat =
                viewModel.currentChat!!.withTitle(chatId)

            viewModel.chatUseCase.chatRepository.updateChat(updatedChat)
        } catch (exception: Exception) {
            onError?.invoke(exception)
        } finally {
            onComplete?.invoke()
        }
    }
}
