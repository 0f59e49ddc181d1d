/*
 * Sends one user message and streams the assistant's reply for the chat held by MessageViewModel.
 * The message is stored and added to messageList, the whole list is sent to the completion stream,
 * and StreamCollector builds the reply in a shared Ref as chunks arrive. When the stream ends, the
 * reply is stored and the daily counter is decremented for users who are not ad-free. onComplete
 * runs whether or not an error reached onError.
 */
package chat.message

import app.chat.AdsHelper
import app.chat.DailyLimitStore
import app.http.util.toChatMessages
import app.http.util.toStoredMessage
import app.model.CompletionChunk
import app.model.Message
import app.premium.PremiumManager
import app.usecase.CompletionChunkCollector
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SendMessageLambda(
    private val onError: ((Throwable) -> Unit)? = null,
    private val onComplete: (() -> Unit)? = null,
    completion: Continuation<Unit>?,
    private val viewModel: MessageViewModel,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.errorState.postValue(false)
            val chatMessage = ChatMessage(ChatRole.User, message)
            // This reuses the id from chatIdLiveData; if there is none yet, a new chat is created
            // from the message text and its id is posted back so later sends reuse it.
            val chatId: Long = viewModel.chatIdLiveData.value ?: viewModel.createChat(message).also { viewModel.chatIdLiveData.postValue(it) }
            viewModel.currentChatId = chatId;
            viewModel.currentChatId?.let { currentChatId ->
                viewModel.saveMessageIntoDB(chatMessage.toStoredMessage(currentChatId))
                viewModel.messageList.add(chatMessage.toStoredMessage(currentChatId))
            }
            // The request carries the full history in messageList, including the message just
            // added.
            val completionFlow = viewModel.messageUseCase.completionRepository.streamCompletion(viewModel.messageList.toChatMessages())
            // Accumulates the streamed assistant reply
            val responseRef = Ref.ObjectRef<Message>().apply {
                this.element = Message(
                    "",
                    "",
                    ChatRole.Assistant.role,
                    viewModel.currentChatId!!,
                    0L,
                    System.currentTimeMillis()
                )
            }
            // This suspends until the stream finishes, and the reply is persisted and appended
            // only afterwards. A failure mid-stream therefore saves no reply.
            completionFlow.collect(CompletionChunkCollector(StreamCollector<CompletionChunk>(responseRef, viewModel)))
            viewModel.saveMessageIntoDB(responseRef.element)
            viewModel.messageList.add(responseRef.element)
            // Each completed reply counts against the daily limit, unless ad-free.
            if (!AdsHelper.isAdFree()) {
                val prefs = KoinJavaComponent.get<DailyLimitStore>(DailyLimitStore::class.java).prefs
                // The remote flag picks which counter is reduced by one; for example, a stored 5
                // becomes 4.
                val key = if (PremiumManager.instance.getRemoteBoolean("hard_limit_enabled", false)) "hard_limit" else "daily_limit"
                prefs.edit().putInt(key, prefs.getInt(key, -1) - 1).apply()
            }
            // errorState is posted false when a send starts and true only after the reply has been
            // saved.
            viewModel.errorState.postValue(true)
        } catch (exception: Exception) {
            // Any exception, including one from createChat or the stream, goes to onError instead
            // of propagating.
            onError?.invoke(exception)
        } finally {
            onComplete?.invoke()
        }
    }
}
