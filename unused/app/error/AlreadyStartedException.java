/*
 * Checked exception with a fixed message saying a Koin application was already started.
 */
package app.error;

public final class AlreadyStartedException extends Exception {
    public AlreadyStartedException() {
        super("A Koin Application has already been started");
    }
}
