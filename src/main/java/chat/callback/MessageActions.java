package chat.callback;

/**
 * What the chat's edit sheet asks of the message screen: deleteChat deletes the chat,
 * showEditDialog opens the rename dialog.
 */
public interface MessageActions {
    void deleteChat();

    void showEditDialog();
}
