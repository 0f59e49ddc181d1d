/*
 * Declares no members, so it exposes no styleable resource values.
 */
package zip.gpt.ai.chat;

public final class R$styleable {
}
