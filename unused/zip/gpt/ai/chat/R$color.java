/*
 * Declares no members, so it exposes no color resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$color {
}
