/*
 * Holds the database for DatabaseRepository and adds no calls.
 */
package app.data.repository

import app.domain.repository.DatabaseRepository
import zip.gpt.ai.chat.data.source.local.AppDatabase

class DatabaseRepositoryImpl(val database: AppDatabase) : DatabaseRepository
