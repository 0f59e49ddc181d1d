/*
 * Declares no members, so it exposes no drawable resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$drawable {
}
