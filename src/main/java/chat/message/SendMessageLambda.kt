package chat.message

import app.http.util.toChatMessages
import app.http.util.toStoredMessage
import app.model.CompletionChunk
import app.model.Message
import app.usecase.CompletionChunkCollector
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import kotlin.jvm.internal.Ref

class SendMessageLambda(
    private val onError: ((Throwable) -> Unit)? = null,
    private val onComplete: (() -> Unit)? = null,
    private val viewModel: MessageViewModel,
    private val message: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.errorState.j(false)
            val chatMessage = ChatMessage(ChatRole.b, message)
            // An existing chat id is reused; a new chat is created from this message only when the
            // live data holds none, and its id is then published.
            var chatId: Long = viewModel.chatIdLiveData.value as Long? ?: viewModel.createChat(message).also { viewModel.chatIdLiveData.j(it) }
            viewModel.currentChatId = chatId;
            viewModel.currentChatId?.let { currentChatId ->
                viewModel.saveMessage(chatMessage.toStoredMessage(currentChatId))
                viewModel.messageList.add(chatMessage.toStoredMessage(currentChatId))
            }
            // The request carries the whole list, including the user message added above.
            val completionFlow = viewModel.messageUseCase.completionRepository.streamCompletion(viewModel.messageList.toChatMessages())
            // Accumulates the streamed assistant reply
            val responseRef = Ref.ObjectRef<Message>().apply {
                this.element = Message(
                    "",
                    "",
                    ChatRole.c,
                    viewModel.currentChatId!!,
                    0L,
                    System.currentTimeMillis()
                )
            }
            completionFlow.collect(CompletionChunkCollector(StreamCollector<CompletionChunk>(responseRef, viewModel)))
            // Saved and listed only after the stream finishes; a failing stream skips both.
            viewModel.saveMessage(responseRef.element)
            viewModel.messageList.add(responseRef.element)
            viewModel.errorState.j(true)
        } catch (exception: Exception) {
            onError?.invoke(exception)
        } finally {
            // Runs on success and failure alike.
            onComplete?.invoke()
        }
    }
}
