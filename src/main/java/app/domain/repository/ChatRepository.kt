package app.domain.repository

import app.model.Chat
import app.model.ChatWithMessage
import kotlinx.coroutines.flow.Flow

/** The stored chats. */
interface ChatRepository {
    /** Returns the new chat's id. */
    suspend fun createChat(chat: Chat): Long
    suspend fun getChat(chatId: Long): Chat
    suspend fun updateChat(chat: Chat)
    suspend fun deleteChat(chat: Chat)
    suspend fun deleteMessagesByChatId(chatId: Long)

    /** The chat list: newest first, each chat with its last message (chats without one are left out). */
    fun getChatList(): Flow<List<ChatWithMessage>>
}
