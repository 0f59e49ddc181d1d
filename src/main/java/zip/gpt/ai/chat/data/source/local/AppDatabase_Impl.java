/*
 * Implements AppDatabase on Room: it builds the Chat, Message, Branch and BranchJoin tables and
 * the ChatMessage view, checks an existing file against that schema, and hands out one DAO of each
 * kind. createOpenHelper wraps a RoomOpenHelper delegate whose hooks run as the file opens. On a
 * new file createAllTables builds the schema, and on an upgrade the migrations run after
 * onPreMigrate and are checked by onValidateSchema. Every open ends in onOpen.
 * createInvalidationTracker names the tables whose writes notify observers. The DAO getters share
 * the lock on this instance and build each DAO lazily, passing it this database.
 */
package zip.gpt.ai.chat.data.source.local;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.BranchDao;
import dao.BranchDaoImpl;
import dao.ChatDao;
import dao.ChatDaoImpl;
import dao.MessageDao;
import dao.MessageDaoImpl;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a thread that reads a non-null value outside the lock in chatDao sees a fully
   * built DAO; the two fields below follow the same rule.
   */
  public volatile ChatDaoImpl chatDao;

  public volatile BranchDaoImpl branchDao;

  public volatile MessageDaoImpl messageDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Empty: no table is a shadow of another, so none is mapped.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps the ChatMessage view to the two tables it reads, so an observer of the view is notified
    // when Chat or Message changes.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _tmp = new HashSet<String>(2);
    _tmp.add("Chat");
    _tmp.add("Message");
    _viewTables.put("chatmessage", _tmp);
    // The four names passed last are the tables whose writes are tracked; a new table must be
    // added here before its observers are notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Chat","Message","Branch","BranchJoin");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 16 is the schema version. The two hash strings after the delegate are the identity hash
    // written into room_master_table and the legacy hash. An open whose stored hash matches
    // neither is rejected as a schema change without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only Chat.id and Branch.branch_id use AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `top_level_branch_id` INTEGER NOT NULL)");
        // Message rows are keyed by a TEXT message_id that each insert must supply, as it is NOT
        // NULL with no default. chat_id and branch_id carry no foreign keys, so SQLite neither
        // checks them nor cascades deletes from Chat or Branch into Message.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`message_id` TEXT NOT NULL, `chat_id` INTEGER NOT NULL, `branch_id` INTEGER NOT NULL, `content` TEXT NOT NULL, `role` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Branch` (`branch_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_branch_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
        // Each BranchJoin row links a parent branch to a child branch. Deleting or renumbering a
        // Branch row deletes or updates its joins through the cascades, which run only with
        // foreign_keys on, as set in onOpen.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BranchJoin` (`parent_branch_id` INTEGER NOT NULL, `child_branch_id` INTEGER NOT NULL, PRIMARY KEY(`parent_branch_id`, `child_branch_id`), FOREIGN KEY(`parent_branch_id`) REFERENCES `Branch`(`branch_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`child_branch_id`) REFERENCES `Branch`(`branch_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // For each chat, the view keeps the message whose created_at equals that chat's maximum.
        // For example, messages at 100 and 250 for chat 1 yield one row with timestamp 250. A chat
        // with no messages yields no row, because its null created_at fails the WHERE, and two
        // messages tied at the maximum give two rows. This text must match the string in
        // onValidateSchema exactly.
        db.execSQL("CREATE VIEW `ChatMessage` AS SELECT Chat.id, Chat.title, Message.content AS last_message, Message.created_at AS timestamp\n        FROM Chat\n        LEFT JOIN Message ON Chat.id = Message.chat_id\n        WHERE Message.created_at = (SELECT MAX(created_at) FROM Message WHERE chat_id = Chat.id)\n        ORDER BY timestamp DESC");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash to RoomOpenHelper below. Keep both equal
        // whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b258e76b1111a9ed3ff491e3b869736e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // All four tables and the view are dropped; room_master_table is kept, and createAllTables
        // overwrites its hash with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `Chat`");
        db.execSQL("DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `Branch`");
        db.execSQL("DROP TABLE IF EXISTS `BranchJoin`");
        db.execSQL("DROP VIEW IF EXISTS `ChatMessage`");
        final List<?> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // only null-checks each registered callback
            AppDatabase_Impl.this.mCallbacks.get(i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<?> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // only null-checks each registered callback
            AppDatabase_Impl.this.mCallbacks.get(i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The opened connection is stored before internalInitInvalidationTracker and the callbacks run on it.
        AppDatabase_Impl.this.mDatabase = db;
        // SQLite starts each connection with foreign keys off, so without this the BranchJoin
        // cascades would not fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<?> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // Callbacks' onOpen runs only after the tracker is set up, so they can already use the
            // database; onCreate and dropAllTables invoke nothing on them.
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the triggers Room keeps for FTS content sync before migrations run; this schema
        // defines no FTS tables, and onPostMigrate rebuilds nothing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Tables are checked in the order Chat, Message, Branch, BranchJoin, then the view. The
        // first mismatch returns false with an expected-versus-found message, and later items are
        // not checked. The third Column argument marks NOT NULL, true for every column here as in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(4);
        _columnsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChat.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsChat.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsChat.put("top_level_branch_id", new TableInfo.Column("top_level_branch_id", "INTEGER", true, 0, null, 1));
        // Empty because the Chat DDL declares no foreign keys or indices; adding either in
        // createAllTables needs the same entry here, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesChat = new HashSet(0);
        final TableInfo _infoChat = new TableInfo("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        // TableInfo.read takes the live definition from the opened file, so any column type,
        // nullability or key change not mirrored above fails here.
        final TableInfo _existingChat = TableInfo.read(db, "Chat");
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "Chat(zip.gpt.ai.chat.data.source.local.entity.ChatEntity).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
        _columnsMessage.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("branch_id", new TableInfo.Column("branch_id", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsMessage.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        _columnsMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesMessage = new HashSet(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(zip.gpt.ai.chat.data.source.local.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsBranch = new HashMap<String, TableInfo.Column>(3);
        _columnsBranch.put("branch_id", new TableInfo.Column("branch_id", "INTEGER", true, 1, null, 1));
        _columnsBranch.put("parent_branch_id", new TableInfo.Column("parent_branch_id", "INTEGER", true, 0, null, 1));
        _columnsBranch.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBranch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesBranch = new HashSet(0);
        final TableInfo _infoBranch = new TableInfo("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final TableInfo _existingBranch = TableInfo.read(db, "Branch");
        if (!_infoBranch.equals(_existingBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "Branch(zip.gpt.ai.chat.data.source.local.entity.BranchEntity).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        final HashMap<String, TableInfo.Column> _columnsBranchJoin = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the column's position in the primary key: 1 and 2 follow PRIMARY
        // KEY(parent_branch_id, child_branch_id), and 0 marks a non-key column. Reordering the key
        // means updating both values.
        _columnsBranchJoin.put("parent_branch_id", new TableInfo.Column("parent_branch_id", "INTEGER", true, 1, null, 1));
        _columnsBranchJoin.put("child_branch_id", new TableInfo.Column("child_branch_id", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBranchJoin = new HashSet<TableInfo.ForeignKey>(2);
        // These two entries must match the BranchJoin DDL: target Branch, CASCADE on update and
        // delete, one column each.
        _foreignKeysBranchJoin.add(new TableInfo.ForeignKey("Branch", "CASCADE", "CASCADE", Arrays.asList("parent_branch_id"), Arrays.asList("branch_id")));
        _foreignKeysBranchJoin.add(new TableInfo.ForeignKey("Branch", "CASCADE", "CASCADE", Arrays.asList("child_branch_id"), Arrays.asList("branch_id")));
        final HashSet _indicesBranchJoin = new HashSet(0);
        final TableInfo _infoBranchJoin = new TableInfo("BranchJoin", _columnsBranchJoin, _foreignKeysBranchJoin, _indicesBranchJoin);
        final TableInfo _existingBranchJoin = TableInfo.read(db, "BranchJoin");
        if (!_infoBranchJoin.equals(_existingBranchJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "BranchJoin(zip.gpt.ai.chat.data.source.local.entity.BranchJoinEntity).\n"
                  + " Expected:\n" + _infoBranchJoin + "\n"
                  + " Found:\n" + _existingBranchJoin);
        }
        // ViewInfo compares the stored SQL text, so this string must equal the CREATE VIEW in
        // createAllTables character for character, newlines and indentation included.
        final ViewInfo _infoChatMessage = new ViewInfo("ChatMessage", "CREATE VIEW `ChatMessage` AS SELECT Chat.id, Chat.title, Message.content AS last_message, Message.created_at AS timestamp\n        FROM Chat\n        LEFT JOIN Message ON Chat.id = Message.chat_id\n        WHERE Message.created_at = (SELECT MAX(created_at) FROM Message WHERE chat_id = Chat.id)\n        ORDER BY timestamp DESC");
        // read the stored view definition to compare it with the expected one
        final Closeable _closeable = (Closeable) db.query("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = 'ChatMessage'");
        ViewInfo _existingChatMessage;
        try {
          final Cursor _cursor = (Cursor) _closeable;
          // No row means the view does not exist; the null SQL then never equals the expected
          // text, so validation fails.
          if (_cursor.moveToFirst()) {
            final String _name = _cursor.getString(0);
            Intrinsics.checkNotNullExpressionValue(_name, "cursor.getString(0)");
            final String _sql = _cursor.getString(1);
            _existingChatMessage = new ViewInfo(_name, _sql);
          } else {
            _existingChatMessage = new ViewInfo("ChatMessage", null);
          }
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            CloseableKt.closeFinally(_closeable, e);
          }
        }
        // On the normal path the cursor is closed with no pending error.
        CloseableKt.closeFinally(_closeable, null);
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessage(zip.gpt.ai.chat.data.source.local.entity.ChatWithMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        // All four tables and the view match the expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b258e76b1111a9ed3ff491e3b869736e", "418504451f08888d183c0c55a84dab12");
    final Context _context = config.context;
    Intrinsics.checkNotNullParameter(_context, "context");
    // A null config.name gives an in-memory database. The two false flags keep the file out of the
    // no-backup directory and forbid losing data to recover from corruption.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory from the builder config builds the actual helper, and the RoomOpenHelper passed
    // as its callback runs the delegate above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the spec map goes unused and an empty list is
    // returned.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, matching the absence of automatic migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BranchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // BranchJoin goes before Branch, whose rows it references.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // Chat and Message have no foreign keys, so their order does not matter. The ChatMessage view
    // needs no clearing because it only reads these tables, and room_master_table is left intact.
    _db.execSQL("DELETE FROM `Chat`");
    _db.execSQL("DELETE FROM `Message`");
    _db.execSQL("DELETE FROM `BranchJoin`");
    _db.execSQL("DELETE FROM `Branch`");
  }

  @Override
  public final ChatDao chatDao() {
    // Double-checked creation: the unlocked read returns an existing DAO quickly, and the second
    // check under the lock stops two threads from each building one. All three getters lock on
    // this instance.
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        if(chatDao == null) {
          chatDao = new ChatDaoImpl(this);
        }
        return chatDao;
      }
    }
  }

  @Override
  public final BranchDao branchDao() {
    if (branchDao != null) {
      return branchDao;
    } else {
      synchronized(this) {
        if(branchDao == null) {
          branchDao = new BranchDaoImpl(this);
        }
        return branchDao;
      }
    }
  }

  @Override
  public final MessageDao messageDao() {
    // The same double-checked creation as chatDao.
    if (messageDao == null) {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
      }
    }
    // Read after the lock, so every caller, including one that waited on it, gets the single
    // instance.
    return messageDao;
  }
}
