/*
 * Wraps a throwable and copies its message; a null throwable gives a null message and a null
 * cause.
 */
package app.openai.error;

public final class OpenAiFailureException extends OpenAiException {
    public OpenAiFailureException(Throwable throwable) {
        super(throwable != null ? throwable.getMessage() : null, throwable);
    }
}
