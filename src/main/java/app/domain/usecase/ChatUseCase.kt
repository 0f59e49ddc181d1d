/*
 * Gives callers the chat repository. It adds no logic of its own.
 */
package app.domain.usecase

import app.domain.repository.ChatRepository

class ChatUseCase(val repository: ChatRepository)
