/*
 * Converts stored Message records to and from chat client ChatMessage objects, carrying role and
 * content across.
 */
package app.http.util

import app.model.Message
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import java.util.UUID

/**
 * Converts the stored messages to chat messages.
 *
 */
fun ArrayList<Message>.toChatMessages(): ArrayList<ChatMessage> {
    // Presizes the result to the source size and keeps message order.
    return this.mapTo(ArrayList(size)) {
        ChatMessage(
            role = ChatRole(it.role),
            content = it.content
        )
    }
}

fun ChatMessage.toStoredMessage(chatId: Long): Message {
    // Each call makes a new random UUID and current timestamp, so converting the same message
    // twice yields two distinct records.
    return Message(
        UUID.randomUUID().toString(),
        this.content,
        this.role.role,
        chatId,
        0L,
        System.currentTimeMillis()
    )
}

