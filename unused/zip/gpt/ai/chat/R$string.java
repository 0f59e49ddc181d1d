/*
 * Declares no members, so it exposes no string resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$string {
}
