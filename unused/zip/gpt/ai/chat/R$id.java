/*
 * Declares no members, so it exposes no id resource values.
 */
package zip.gpt.ai.chat;

public final class R$id {
}
