/*
 * Declares no members, so it exposes no mipmap resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$mipmap {
}
