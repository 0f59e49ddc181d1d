package app.domain.usecase

import app.domain.repository.ChatRepository

class ChatUseCase(val repository: ChatRepository) {
    /** The same repository, under the name the rename path reads. */
    val chatRepository: ChatRepository get() = repository
}
