/*
 * Declares no members, so it exposes no layout resource IDs.
 */
package zip.gpt.ai.chat;

public final class R$layout {
}
