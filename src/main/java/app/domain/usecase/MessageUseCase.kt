package app.domain.usecase

import app.domain.repository.MessageRepository
import app.domain.repository.PreferencesRepository

/** The stored messages ([repository]) and the replies ([completionRepository]). */
class MessageUseCase(val repository: MessageRepository, val completionRepository: PreferencesRepository)
