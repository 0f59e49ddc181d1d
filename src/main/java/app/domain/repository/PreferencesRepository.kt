package app.domain.repository

import com.aallam.openai.api.chat.ChatCompletionChunk
import com.aallam.openai.api.chat.ChatMessage
import kotlinx.coroutines.flow.Flow

/** The chat completions, asked with the app's settings. */
interface PreferencesRepository {
    /** Streams the reply to [messages] (the whole conversation) chunk by chunk. */
    fun streamCompletion(messages: List<ChatMessage>): Flow<ChatCompletionChunk>
}
