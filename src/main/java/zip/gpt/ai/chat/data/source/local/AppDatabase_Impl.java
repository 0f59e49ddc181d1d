package zip.gpt.ai.chat.data.source.local;

import af.i_2;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.android.play.core.assetpacks.m0_2;

import e1.g_2;
import e1.x_2;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.BranchDao;
import dao.BranchDaoImpl;
import dao.ChatDao;
import dao.ChatDaoImpl;
import dao.MessageDao;

import le.k_2;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile ChatDaoImpl chatDao;

  public volatile BranchDaoImpl branchDao;

  @Override
  public final e1.n_2 d() {
    // The view reads Chat and Message, so changes to either table concern it. Keep this set in
    // line with the view's FROM and JOIN.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _tmp = new HashSet<String>(2);
    _tmp.add("Chat");
    _tmp.add("Message");
    _viewTables.put("chatmessage", _tmp);
    return new e1.n_2(this, _shadowTablesMap, _viewTables, "Chat","Message","Branch","BranchJoin");
  }

  @Override
  public final i1.c_2 e(g_2 config) {
    final x_2 _openCallback = new x_2(config, new x_2.a_2(16) {
      @Override
      public void a(j1.c_2 db) {
        db.w("CREATE TABLE IF NOT EXISTS `Chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `top_level_branch_id` INTEGER NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `Message` (`message_id` TEXT NOT NULL, `chat_id` INTEGER NOT NULL, `branch_id` INTEGER NOT NULL, `content` TEXT NOT NULL, `role` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        db.w("CREATE TABLE IF NOT EXISTS `Branch` (`branch_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_branch_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `BranchJoin` (`parent_branch_id` INTEGER NOT NULL, `child_branch_id` INTEGER NOT NULL, PRIMARY KEY(`parent_branch_id`, `child_branch_id`), FOREIGN KEY(`parent_branch_id`) REFERENCES `Branch`(`branch_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`child_branch_id`) REFERENCES `Branch`(`branch_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The WHERE on Message drops chats that have no messages, so the LEFT JOIN acts as an
        // inner join. Two messages in one chat with the same latest created_at give two rows for
        // that chat.
        db.w("CREATE VIEW `ChatMessage` AS SELECT Chat.id, Chat.title, Message.content AS last_message, Message.created_at AS timestamp\n        FROM Chat\n        LEFT JOIN Message ON Chat.id = Message.chat_id\n        WHERE Message.created_at = (SELECT MAX(created_at) FROM Message WHERE chat_id = Chat.id)\n        ORDER BY timestamp DESC");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash to x_2 below. Keep both equal
        // whenever the schema changes.
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b258e76b1111a9ed3ff491e3b869736e')");
      }

      @Override
      public void b(j1.c_2 db) {
        // Every table and the view are dropped, and nothing is carried over.
        db.w("DROP TABLE IF EXISTS `Chat`");
        db.w("DROP TABLE IF EXISTS `Message`");
        db.w("DROP TABLE IF EXISTS `Branch`");
        db.w("DROP TABLE IF EXISTS `BranchJoin`");
        db.w("DROP VIEW IF EXISTS `ChatMessage`");
        final List<?> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // only null-checks each registered callback
            AppDatabase_Impl.this.g.get(i).getClass();
          }
        }
      }

      @Override
      public void c(j1.c_2 db) {
        final List<?> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // only null-checks each registered callback
            AppDatabase_Impl.this.g.get(i).getClass();
          }
        }
      }

      @Override
      public void d(j1.c_2 db) {
        // The opened connection is stored before l and the callbacks run on it.
        AppDatabase_Impl.this.a = db;
        // SQLite leaves foreign keys off for each new connection. Without this, the CASCADE
        // clauses on BranchJoin would not fire. It runs before the callbacks, so they see the keys
        // enforced.
        db.w("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.l(db);
        final List<?> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            AppDatabase_Impl.this.g.get(i).a(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(j1.c_2 db) {
        m0_2.a(db);
      }

      @Override
      public x_2.b_2 g(j1.c_2 db) {
        final HashMap<String, g1.a_2.a_3> _columnsChat = new HashMap<String, g1.a_2.a_3>(4);
        _columnsChat.put("id", new g1.a_2.a_3(1, "id", "INTEGER", null, true, 1));
        _columnsChat.put("title", new g1.a_2.a_3(0, "title", "TEXT", null, true, 1));
        _columnsChat.put("created_at", new g1.a_2.a_3(0, "created_at", "INTEGER", null, true, 1));
        _columnsChat.put("top_level_branch_id", new g1.a_2.a_3(0, "top_level_branch_id", "INTEGER", null, true, 1));
        final HashSet<g1.a_2.b_2> _foreignKeysChat = new HashSet<g1.a_2.b_2>(0);
        final HashSet _indicesChat = new HashSet(0);
        final g1.a_2 _infoChat = new g1.a_2("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final g1.a_2 _existingChat = g1.a_2.a(db, "Chat");
        // Validation stops at the first table that differs. The message names that entity and
        // shows the expected and found schema.
        if (!_infoChat.equals(_existingChat)) {
          return new x_2.b_2(false, "Chat(zip.gpt.ai.chat.data.source.local.entity.ChatEntity).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        final HashMap<String, g1.a_2.a_3> _columnsMessage = new HashMap<String, g1.a_2.a_3>(6);
        _columnsMessage.put("message_id", new g1.a_2.a_3(1, "message_id", "TEXT", null, true, 1));
        _columnsMessage.put("chat_id", new g1.a_2.a_3(0, "chat_id", "INTEGER", null, true, 1));
        _columnsMessage.put("branch_id", new g1.a_2.a_3(0, "branch_id", "INTEGER", null, true, 1));
        _columnsMessage.put("content", new g1.a_2.a_3(0, "content", "TEXT", null, true, 1));
        _columnsMessage.put("role", new g1.a_2.a_3(0, "role", "TEXT", null, true, 1));
        _columnsMessage.put("created_at", new g1.a_2.a_3(0, "created_at", "INTEGER", null, true, 1));
        final HashSet<g1.a_2.b_2> _foreignKeysMessage = new HashSet<g1.a_2.b_2>(0);
        final HashSet _indicesMessage = new HashSet(0);
        final g1.a_2 _infoMessage = new g1.a_2("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final g1.a_2 _existingMessage = g1.a_2.a(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new x_2.b_2(false, "Message(zip.gpt.ai.chat.data.source.local.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, g1.a_2.a_3> _columnsBranch = new HashMap<String, g1.a_2.a_3>(3);
        _columnsBranch.put("branch_id", new g1.a_2.a_3(1, "branch_id", "INTEGER", null, true, 1));
        _columnsBranch.put("parent_branch_id", new g1.a_2.a_3(0, "parent_branch_id", "INTEGER", null, true, 1));
        _columnsBranch.put("created_at", new g1.a_2.a_3(0, "created_at", "INTEGER", null, true, 1));
        final HashSet<g1.a_2.b_2> _foreignKeysBranch = new HashSet<g1.a_2.b_2>(0);
        final HashSet _indicesBranch = new HashSet(0);
        final g1.a_2 _infoBranch = new g1.a_2("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final g1.a_2 _existingBranch = g1.a_2.a(db, "Branch");
        if (!_infoBranch.equals(_existingBranch)) {
          return new x_2.b_2(false, "Branch(zip.gpt.ai.chat.data.source.local.entity.BranchEntity).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        final HashMap<String, g1.a_2.a_3> _columnsBranchJoin = new HashMap<String, g1.a_2.a_3>(2);
        // The first argument is the column's position in the primary key: 1 and 2 follow PRIMARY
        // KEY(parent_branch_id, child_branch_id), and 0 marks a non-key column. Reordering the key
        // means updating both values.
        _columnsBranchJoin.put("parent_branch_id", new g1.a_2.a_3(1, "parent_branch_id", "INTEGER", null, true, 1));
        _columnsBranchJoin.put("child_branch_id", new g1.a_2.a_3(2, "child_branch_id", "INTEGER", null, true, 1));
        final HashSet<g1.a_2.b_2> _foreignKeysBranchJoin = new HashSet<g1.a_2.b_2>(2);
        // These two entries must mirror the FOREIGN KEY clauses of BranchJoin, with CASCADE on
        // both update and delete. Any difference fails validation.
        _foreignKeysBranchJoin.add(new g1.a_2.b_2("Branch", "CASCADE", "CASCADE", Arrays.asList("parent_branch_id"), Arrays.asList("branch_id")));
        _foreignKeysBranchJoin.add(new g1.a_2.b_2("Branch", "CASCADE", "CASCADE", Arrays.asList("child_branch_id"), Arrays.asList("branch_id")));
        final HashSet _indicesBranchJoin = new HashSet(0);
        final g1.a_2 _infoBranchJoin = new g1.a_2("BranchJoin", _columnsBranchJoin, _foreignKeysBranchJoin, _indicesBranchJoin);
        final g1.a_2 _existingBranchJoin = g1.a_2.a(db, "BranchJoin");
        if (!_infoBranchJoin.equals(_existingBranchJoin)) {
          return new x_2.b_2(false, "BranchJoin(zip.gpt.ai.chat.data.source.local.entity.BranchJoinEntity).\n"
                  + " Expected:\n" + _infoBranchJoin + "\n"
                  + " Found:\n" + _existingBranchJoin);
        }
        // This text must match the CREATE VIEW statement above exactly, including the newlines and
        // indentation. It is compared with the SQL stored in sqlite_master, so editing only one of
        // them fails validation.
        final g1.b_2 _infoChatMessage = new g1.b_2("ChatMessage", "CREATE VIEW `ChatMessage` AS SELECT Chat.id, Chat.title, Message.content AS last_message, Message.created_at AS timestamp\n        FROM Chat\n        LEFT JOIN Message ON Chat.id = Message.chat_id\n        WHERE Message.created_at = (SELECT MAX(created_at) FROM Message WHERE chat_id = Chat.id)\n        ORDER BY timestamp DESC");
        // read the stored view definition to compare it with the expected one
        final Closeable _closeable = (Closeable) db.e("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = 'ChatMessage'");
        g1.b_2 _existingChatMessage;
        try {
          final Cursor _cursor = (Cursor) _closeable;
          if (_cursor.moveToFirst()) {
            final String _name = _cursor.getString(0);
            k_2.e(_name, "cursor.getString(0)");
            final String _sql = _cursor.getString(1);
            _existingChatMessage = new g1.b_2(_name, _sql);
          } else {
            // No row in sqlite_master means the view does not exist. It is represented as the
            // expected name with a null SQL text.
            _existingChatMessage = new g1.b_2("ChatMessage", null);
          }
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            i_2.i(_closeable, e);
          }
        }
        i_2.i(_closeable, null);
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new x_2.b_2(false, "ChatMessage(zip.gpt.ai.chat.data.source.local.entity.ChatWithMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        return new x_2.b_2(true, null);
      }
    }, "b258e76b1111a9ed3ff491e3b869736e", "418504451f08888d183c0c55a84dab12");
    final Context _context = config.a;
    k_2.f(_context, "context");
    final i1.c_2.b_2 _sqliteConfig = new i1.c_2.b_2(_context, config.b, _openCallback, false);
    final i1.c_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<f1.a_2> f(@NonNull final LinkedHashMap autoMigrationSpecs) {
    // This always returns an empty list, whatever specs are passed.
    return Arrays.asList(new f1.a_2[0]);
  }

  @Override
  public final Set<Class<Object>> h() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    // Each DAO class maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BranchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ChatDao chatDao() {
    // The volatile field makes the unlocked read see a fully built instance. The second check
    // under the lock keeps racing threads from creating two.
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
    // This is the same double-checked creation as chatDao, so only one BranchDaoImpl is ever
    // built.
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
}
