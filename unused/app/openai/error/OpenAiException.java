/*
 * Abstract unchecked base whose three constructors pass a cause, a message, or both straight to
 * RuntimeException.
 */
package app.openai.error;

public abstract class OpenAiException extends RuntimeException {
    public OpenAiException(Exception exception) {
        super((Throwable)exception);
    }

    public OpenAiException(String string) {
        super(string);
    }

    public OpenAiException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
