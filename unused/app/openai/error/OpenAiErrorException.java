/*
 * Sets the given exception as the cause and uses openAIError.a.b as the message, or null when a is
 * null.
 */
package app.openai.error;

import com.aallam.openai.api.exception.OpenAIError;

public final class OpenAiErrorException extends OpenAiException {
    public OpenAiErrorException(OpenAIError openAIError, Exception exception) {
        super(openAIError.a != null ? openAIError.a.b : null, (Throwable)exception);
    }
}
