package chat.prompt;

/**
 * One suggestion shown in a new chat: its id and the text of its card.
 */
public final class PromptItem {
    public final int id;
    public final String title;

    public PromptItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
