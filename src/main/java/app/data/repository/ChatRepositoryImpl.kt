/*
 * Implements ChatRepository over the Room DAOs. Each call fetches its DAO from the database at
 * call time: chat rows go through chatDao, and deleting a chat's messages goes through messageDao.
 */
package app.data.repository

import app.domain.repository.ChatRepository
import app.model.Chat
import app.model.ChatWithMessage
import kotlinx.coroutines.flow.Flow
import zip.gpt.ai.chat.data.source.local.AppDatabase

class ChatRepositoryImpl(private val database: AppDatabase) : ChatRepository {
    /**
     * The returned id is the insert's row id. A chat whose id is 0 gets a database-chosen id.
     */
    override suspend fun createChat(chat: Chat): Long = database.chatDao().insert(chat)

    override suspend fun getChat(chatId: Long): Chat = database.chatDao().getChat(chatId)

    override suspend fun updateChat(chat: Chat) = database.chatDao().update(chat)

    override suspend fun deleteChat(chat: Chat) = database.chatDao().delete(chat)

    override suspend fun deleteMessagesByChatId(chatId: Long) = database.messageDao().deleteByChatId(chatId)

    /**
     * Not suspending: the query runs when the flow is collected, not when this is called.
     */
    override fun getChatList(): Flow<List<ChatWithMessage>> = database.chatDao().getChatsWithLastMessage()
}
