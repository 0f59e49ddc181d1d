/*
 * Sends one user message and streams the assistant's answer into the UI. run creates a chat on
 * first use, stores the user message and adds it to the running message list. It then collects
 * reply chunks through the inner collector, which shows each chunk and appends its text to
 * replyHolder. After streaming, the reply is saved, a message allowance is lowered when not ad
 * free, and the UI state becomes Upgrade; anything thrown sets it to Error instead.
 */
package ui

import app.chat.Chat
import app.chat.ChatMessage2
import app.chat.CompletionChunk
import app.config.RemoteConfigHelper
import app.rate.MessageMapper
import app.chat.AdsHelper
import app.chat.TitleShortener
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class SendMessageCoroutine(
    private val viewModel: MessageViewModel,
    private val content: String
) {

    // Assistant reply that is assembled from the streamed chunks
    private lateinit var replyHolder: ChatMessage2

    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.uiState.value = UiState.Ready.instance
            val newMessage = ChatMessage(
                role = ChatRole.User,
                content = content
            )
            var chatId = viewModel.chatIdLiveData.value
            // Without a chat id, a new chat titled from the shortened message text is created, and
            // its returned id becomes the current one.
            if (chatId == null) {
                val title = TitleShortener.shorten(content)
                val timestamp = System.currentTimeMillis()
                val chat = Chat(0L, timestamp, 0L, title)
                viewModel.chat = chat
                chatId = viewModel.chatUseCase.createChat(chat)
                viewModel.chatIdLiveData.value = chatId
            }
            // Also stored on the view model because the reply built below reads viewModel.chatId.
            viewModel.chatId = chatId
            val messageList = viewModel.messages
            chatId?.let {
                viewModel.saveMessageIntoDB(MessageMapper.toChatMessage(newMessage, it))
                messageList.add(MessageMapper.toChatMessage(newMessage, it))
            }
            val currentTimeMillis = System.currentTimeMillis()
            // Starts an empty assistant reply that the collector extends chunk by chunk.
            replyHolder = ChatMessage2("", viewModel.chatId!!, "", "assistant", 0L, currentTimeMillis)
            // The list sent includes the user message just added; collection suspends until the
            // stream ends, so replyHolder then holds the whole answer.
            viewModel.messageUseCase.sendMessage(MessageMapper.toChatMessages(messageList)).collect(MessageFlowCollector(viewModel))
            // The reply is only kept when the coroutine was not cancelled while streaming
            if (scope.isActive) {
                viewModel.saveMessageIntoDB(replyHolder)
                viewModel.messages.add(replyHolder)
            }
            // Count the sent message against the remaining limit
            if (!AdsHelper.isAdFree()) {
                val prefs = viewModel.dailyLimitStore.prefs
                // The remote flag picks which stored counter is lowered; either way it drops by
                // one per sent message, so 5 becomes 4.
                if (RemoteConfigHelper.Companion.getBoolean(com.google.android.gms.internal.ads.p_2.e(), "hard_limit_enabled", false)) {
                    val hardCount = prefs.getInt("hard_limit", -1)
                    prefs.edit().putInt("hard_limit", hardCount - 1).apply()
                } else {
                    val dailyCount = prefs.getInt("daily_limit", -1)
                    prefs.edit().putInt("daily_limit", dailyCount - 1).apply()
                }
            }
            viewModel.uiState.value = UiState.Upgrade.instance
        } catch (e: Throwable) {
            viewModel.uiState.value = UiState.Error.instance
        }
    }

    private inner class MessageFlowCollector(private val viewModel: MessageViewModel) : FlowCollector<CompletionChunk> {
        override suspend fun emit(value: CompletionChunk) {
            val reply = replyHolder
            viewModel.uiState.value = UiState.Message(value)
            // Each chunk is shown, then waits 100 ms before its text is appended.
            delay(100)
            val content = reply.content + value.text
            // Text accumulates, so "Hel" followed by "lo" gives "Hello", and the message id is
            // taken from the latest chunk.
            replyHolder = reply.copy(messageId = value.id, content = content)
        }
    }
}
