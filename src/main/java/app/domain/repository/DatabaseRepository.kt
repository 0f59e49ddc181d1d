package app.domain.repository

/** The database as a whole. */
interface DatabaseRepository
