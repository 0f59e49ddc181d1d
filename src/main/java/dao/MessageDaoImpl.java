/*
 * Implements the message store by hand over Room. Writes go through ChatDaoImpl.write, and the
 * read is a Room flow that reruns its query whenever the Message table changes. Columns are read
 * by position, so the SELECT's column order must match the Message constructor's argument order.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import app.model.Message;
import kotlinx.coroutines.flow.Flow;

/** MessageDao over the Room database, written by hand (no annotation processing). */
public final class MessageDaoImpl implements MessageDao {
    private final RoomDatabase db;

    public MessageDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public void insert(Message message) {
        // REPLACE deletes any row with the same message_id and inserts the new one, rather than
        // updating it in place.
        ChatDaoImpl.write(db, "INSERT OR REPLACE INTO `Message` (`message_id`,`chat_id`,`branch_id`,`content`,`role`,`created_at`) VALUES (?,?,?,?,?,?)",
                message.messageId, message.chatId, message.branchId, message.content, message.role, message.createdAt);
    }

    @Override
    public Flow<List<Message>> getMessages(long chatId) {
        // The table list names what the invalidation tracker watches, so a write to Chat alone
        // does not rerun this query.
        return CoroutinesRoom.createFlow(db, false, new String[] {"Message"}, () -> {
            // Ascending created_at gives the oldest message first. Messages with equal times have
            // no fixed order between them.
            try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT `message_id`, `content`, `role`, `chat_id`, `branch_id`, `created_at` FROM `Message` WHERE `chat_id` = ? ORDER BY `created_at`", new Object[] {chatId}))) {
                List<Message> messages = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    // Indexes follow the SELECT: 0 message_id, 1 content, 2 role, 3 chat_id, 4
                    // branch_id, 5 created_at.
                    messages.add(new Message(c.getString(0), c.getString(1), c.getString(2), c.getLong(3), c.getLong(4), c.getLong(5)));
                }
                return messages;
            }
        });
    }

    @Override
    public void deleteByChatId(long chatId) {
        ChatDaoImpl.write(db, "DELETE FROM `Message` WHERE `chat_id` = ?", chatId);
    }
}
