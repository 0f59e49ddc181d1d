/*
 * Declares no members, so it exposes no style resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$style {
}
