/*
 * Declares no members, so it exposes no font resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$font {
}
