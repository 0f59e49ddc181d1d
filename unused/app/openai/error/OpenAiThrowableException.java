/*
 * Wraps a throwable and reuses its message; a null argument throws NullPointerException.
 */
package app.openai.error;

public final class OpenAiThrowableException extends OpenAiException {
    public OpenAiThrowableException(Throwable throwable) {
        super(throwable.getMessage(), throwable);
    }
}
