/*
 * Declares no members, so it exposes no navigation resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$navigation {
}
