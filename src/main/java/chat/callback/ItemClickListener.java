package chat.callback;

/**
 * Receives the item of a tapped list row (ChatFragment, for the chat list's rows).
 */
public interface ItemClickListener<T> {
    void onChatItemClick(T item);
}
