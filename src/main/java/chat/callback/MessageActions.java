package chat.callback;

/**
 * What the chat's edit sheet asks of the message screen: requestReply deletes the chat,
 * showEditDialog opens the rename dialog.
 */
public interface MessageActions {
    void requestReply();

    void showEditDialog();
}
