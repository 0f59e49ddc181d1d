package dao;

import java.util.List;

import app.model.Chat;
import app.model.ChatWithMessage;
import kotlinx.coroutines.flow.Flow;

/**
 * The chats (table Chat) and the chat list (view ChatMessage). Blocking calls: run them off the
 * main thread.
 */
public interface ChatDao {
    long insert(Chat chat);

    Chat getChat(long chatId);

    void update(Chat chat);

    void delete(Chat chat);

    /** Newest first, each chat with its last message; emits again whenever Chat or Message change. */
    Flow<List<ChatWithMessage>> getChatsWithLastMessage();
}
