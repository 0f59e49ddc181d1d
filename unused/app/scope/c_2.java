/*
 * Names three lifetimes: Singleton, Factory and Scoped.
 */
package app.scope;

public enum c_2 {
    Singleton,
    Factory,
    Scoped;

}
