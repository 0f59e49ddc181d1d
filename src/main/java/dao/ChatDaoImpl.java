package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.model.Chat;
import app.model.ChatWithMessage;
import kotlinx.coroutines.flow.Flow;

/** ChatDao over the Room database, written by hand (no annotation processing). */
public final class ChatDaoImpl implements ChatDao {
    private final RoomDatabase db;

    public ChatDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Runs one write with its bound values in a transaction, so Room's invalidation tracker sees it
     * and the flows emit again. Returns the new row id for an INSERT, else the rows changed.
     */
    static long write(RoomDatabase db, String sql, Object... args) {
        return db.runInTransaction(() -> {
            SupportSQLiteStatement statement = db.compileStatement(sql);
            SimpleSQLiteQuery.bind(statement, args);
            return sql.startsWith("INSERT") ? statement.executeInsert() : statement.executeUpdateDelete();
        });
    }

    @Override
    public long insert(Chat chat) {
        // id 0 lets AUTOINCREMENT pick the id, as Room does for an unset key.
        return write(db, "INSERT OR ABORT INTO `Chat` (`id`,`title`,`created_at`,`top_level_branch_id`) VALUES (nullif(?, 0),?,?,?)",
                chat.chatId, chat.title, chat.createdAt, chat.topLevelBranchId);
    }

    @Override
    public Chat getChat(long chatId) {
        try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT `id`, `title`, `created_at`, `top_level_branch_id` FROM `Chat` WHERE `id` = ?", new Object[] {chatId}))) {
            return c.moveToFirst() ? new Chat(c.getLong(0), c.getLong(2), c.getLong(3), c.getString(1)) : null;
        }
    }

    @Override
    public void update(Chat chat) {
        write(db, "UPDATE OR ABORT `Chat` SET `title` = ?,`created_at` = ?,`top_level_branch_id` = ? WHERE `id` = ?",
                chat.title, chat.createdAt, chat.topLevelBranchId, chat.chatId);
    }

    @Override
    public void delete(Chat chat) {
        write(db, "DELETE FROM `Chat` WHERE `id` = ?", chat.chatId);
    }

    @Override
    public Flow<List<ChatWithMessage>> getChatsWithLastMessage() {
        return CoroutinesRoom.createFlow(db, false, new String[] {"ChatMessage"}, () -> {
            try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT `id`, `title`, `last_message`, `timestamp` FROM `ChatMessage` ORDER BY `timestamp` DESC"))) {
                List<ChatWithMessage> chats = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    chats.add(new ChatWithMessage(c.getString(1), c.getString(2), c.getLong(0), c.getLong(3)));
                }
                return chats;
            }
        });
    }
}
