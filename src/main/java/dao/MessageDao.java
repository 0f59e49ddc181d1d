package dao;

import java.util.List;

import app.model.Message;
import kotlinx.coroutines.flow.Flow;

/** The messages (table Message). Blocking calls: run them off the main thread. */
public interface MessageDao {
    /** A message with a stored id replaces it. */
    void insert(Message message);

    /** Oldest first; emits again whenever Message changes. */
    Flow<List<Message>> getMessages(long chatId);

    void deleteByChatId(long chatId);
}
