/*
 * Gives callers the database repository. It adds no logic of its own.
 */
package app.domain.usecase

import app.domain.repository.DatabaseRepository

class DatabaseUseCase(val repository: DatabaseRepository)
