/*
 * Declares no members, so it exposes no attr resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$attr {
}
