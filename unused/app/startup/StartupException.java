/*
 * Unchecked exception that wraps startup failures by message or by cause.
 */
package app.startup;

import java.security.GeneralSecurityException;

public final class StartupException extends RuntimeException {
    public StartupException(String message) {
        super(message);
    }

    public StartupException(Throwable cause) {
        super(cause);
    }

    /**
     * Always uses this fixed message and keeps e as the cause.
     */
    public StartupException(GeneralSecurityException e) {
        super("Creating a protokey serialization failed", (Throwable)e);
    }
}
