package app.domain.repository

import app.model.Message
import kotlinx.coroutines.flow.Flow

/** The stored messages. */
interface MessageRepository {
    suspend fun saveMessage(message: Message)

    /** A chat's messages, oldest first, again after each change. */
    fun getMessages(chatId: Long): Flow<List<Message>>
}
