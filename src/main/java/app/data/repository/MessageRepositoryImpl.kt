/*
 * Passes each message call straight to the database's message DAO.
 */
package app.data.repository

import app.domain.repository.MessageRepository
import app.model.Message
import kotlinx.coroutines.flow.Flow
import zip.gpt.ai.chat.data.source.local.AppDatabase

class MessageRepositoryImpl(private val database: AppDatabase) : MessageRepository {
    /**
     * Saving is an insert-or-replace, so saving again under a stored message id overwrites that
     * row.
     */
    override suspend fun saveMessage(message: Message) = database.messageDao().insert(message)

    override fun getMessages(chatId: Long): Flow<List<Message>> = database.messageDao().getMessages(chatId)
}
