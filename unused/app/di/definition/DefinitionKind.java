package app.di.definition;

/**
 * The kind of a definition's instances.
 */
public enum DefinitionKind {
    /**
     * Every repository, database and use-case definition uses Singleton.
     */
    Singleton,
    /**
     * View model definitions use Factory.
     */
    Factory,
    Scoped
}
