/*
 * Implements AppDatabase for Room: it creates, checks and clears the IgnoredTask and QuickMessage
 * tables and hands out one lazily built DAO of each kind. createOpenHelper puts a RoomOpenHelper
 * delegate into the configured SQLite helper factory. Table creation, schema checks and callbacks
 * then run when the database file is opened. The invalidation tracker watches both tables so
 * observers learn of writes.
 */
package de.ralvalix.openww.android.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the unlocked first read in ignoredTaskDao() sees a DAO fully built by another
   * thread.
   */
  private volatile IgnoredTaskDao _ignoredTaskDao;

  private volatile QuickMessageDao _quickMessageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version matches the one declared on AppDatabase. Room checks the two strings after the
    // delegate against the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The three-column primary key lets one task id be ignored separately per account and per
        // scope, and stops duplicate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IgnoredTask` (`account` TEXT NOT NULL, `id` TEXT NOT NULL, `scope` TEXT NOT NULL, PRIMARY KEY(`account`, `id`, `scope`))");
        // A message is unique per account, chat and id. date holds epoch milliseconds, and sent is
        // stored as an integer flag because SQLite has no boolean type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuickMessage` (`account` TEXT NOT NULL, `chat` TEXT NOT NULL, `id` TEXT NOT NULL, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `sent` INTEGER NOT NULL, PRIMARY KEY(`account`, `chat`, `id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity string so that a later open can tell whether the file
        // matches this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c8e1f0b1d84a6e9f2c7d5b4e6a1c90')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the two entity tables; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `IgnoredTask`");
        db.execSQL("DROP TABLE IF EXISTS `QuickMessage`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets registered callbacks react to data lost through a destructive migration.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before the callbacks run, so
        // both are ready when callbacks get the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what the file holds. The
        // first mismatch fails the check, with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsIgnoredTask = new HashMap<String, TableInfo.Column>(3);
        // The fourth argument is the column's position in the primary key, 1 to 3 here. A 0 marks
        // a column outside the key, as for text, date and sent below.
        _columnsIgnoredTask.put("account", new TableInfo.Column("account", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoredTask.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoredTask.put("scope", new TableInfo.Column("scope", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIgnoredTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIgnoredTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIgnoredTask = new TableInfo("IgnoredTask", _columnsIgnoredTask, _foreignKeysIgnoredTask, _indicesIgnoredTask);
        final TableInfo _existingIgnoredTask = TableInfo.read(db, "IgnoredTask");
        // Any difference, a missing table included, returns a failed result instead of throwing
        // here.
        if (!_infoIgnoredTask.equals(_existingIgnoredTask)) {
          return new RoomOpenHelper.ValidationResult(false, "IgnoredTask(de.ralvalix.openww.android.room.IgnoredTask).\n"
                  + " Expected:\n" + _infoIgnoredTask + "\n"
                  + " Found:\n" + _existingIgnoredTask);
        }
        final HashMap<String, TableInfo.Column> _columnsQuickMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsQuickMessage.put("account", new TableInfo.Column("account", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMessage.put("chat", new TableInfo.Column("chat", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMessage.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMessage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMessage.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickMessage = new TableInfo("QuickMessage", _columnsQuickMessage, _foreignKeysQuickMessage, _indicesQuickMessage);
        final TableInfo _existingQuickMessage = TableInfo.read(db, "QuickMessage");
        if (!_infoQuickMessage.equals(_existingQuickMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "QuickMessage(de.ralvalix.openww.android.room.QuickMessage).\n"
                  + " Expected:\n" + _infoQuickMessage + "\n"
                  + " Found:\n" + _existingQuickMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c8e1f0b1d84a6e9f2c7d5b4e6a1c90", "6f0d2b9e8c7a4f13b5e2d1c0a9f8e7d6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only the two entity tables are watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IgnoredTask","QuickMessage");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because it makes blocking writes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IgnoredTask`");
      _db.execSQL("DELETE FROM `QuickMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes the changes back into the main
      // file. VACUUM then shrinks the file, and it runs only outside a transaction, where SQLite
      // allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converter classes it needs, so Room can check that they were
    // supplied.
    _typeConvertersMap.put(IgnoredTaskDao.class, IgnoredTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuickMessageDao.class, QuickMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // At version 1 there are no auto-migration specs and no auto-migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public IgnoredTaskDao ignoredTaskDao() {
    // Double-checked locking: the unlocked read serves the common case, and the check under the
    // lock stops two threads from each building a DAO.
    if (_ignoredTaskDao != null) {
      return _ignoredTaskDao;
    } else {
      synchronized(this) {
        if(_ignoredTaskDao == null) {
          _ignoredTaskDao = new IgnoredTaskDao_Impl(this);
        }
        return _ignoredTaskDao;
      }
    }
  }

  @Override
  public QuickMessageDao quickMessageDao() {
    // Same pattern as ignoredTaskDao(), using the same database object as the lock.
    if (_quickMessageDao != null) {
      return _quickMessageDao;
    } else {
      synchronized(this) {
        if(_quickMessageDao == null) {
          _quickMessageDao = new QuickMessageDao_Impl(this);
        }
        return _quickMessageDao;
      }
    }
  }
}
