/*
 * Implements the job order database. It builds the SQLite open helper, whose delegate creates,
 * drops and checks the job_order table, registers that table for change tracking, and lazily
 * creates one DAO. On a fresh file createAllTables runs, and after a migration validateMigration
 * compares the table on disk with the expected column list. On every open, onOpen stores the
 * connection before running registered callbacks such as the one added in JobOrderRoomDatabase.
 * clearAllTables empties the table and compacts the file.
 */
package com.zenraria.consumption.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenraria.consumption.interfaces.JobOrderDao;
import com.zenraria.consumption.interfaces.JobOrderDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JobOrderRoomDatabase_Impl extends JobOrderRoomDatabase {
  private volatile JobOrderDao _jobOrderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. The two strings passed after it are compared with the
    // value kept in room_master_table, so a file whose schema does not match this code is
    // detected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types here must stay in step with the Joborder fields and with the
        // column map in validateMigration. id is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `job_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aufnr` TEXT, `matnr` TEXT, `stlnr` TEXT, `bukrs` TEXT, `stlal` TEXT, `objid` TEXT, `idnrk` TEXT, `bdmng` TEXT, `enmng` TEXT, `matnr_per` TEXT, `gip_type` TEXT, `stats` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity string in room_master_table. INSERT OR REPLACE on a fixed
        // key leaves a single such row even when this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1a1e7e6088939c5a39cb93da8d39df22\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only job_order is dropped, and room_master_table is overwritten when createAllTables
        // runs afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `job_order`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks are optional, so a null list simply skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is saved before the invalidation tracker and the callbacks run, so they
        // can already query through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of job_order. id is a not-null INTEGER at primary key position
        // 1, and the other twelve columns are nullable TEXT outside the key. This map must match
        // the CREATE TABLE statement above.
        final HashMap<String, TableInfo.Column> _columnsJobOrder = new HashMap<String, TableInfo.Column>(13);
        _columnsJobOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsJobOrder.put("aufnr", new TableInfo.Column("aufnr", "TEXT", false, 0));
        _columnsJobOrder.put("matnr", new TableInfo.Column("matnr", "TEXT", false, 0));
        _columnsJobOrder.put("stlnr", new TableInfo.Column("stlnr", "TEXT", false, 0));
        _columnsJobOrder.put("bukrs", new TableInfo.Column("bukrs", "TEXT", false, 0));
        _columnsJobOrder.put("stlal", new TableInfo.Column("stlal", "TEXT", false, 0));
        _columnsJobOrder.put("objid", new TableInfo.Column("objid", "TEXT", false, 0));
        _columnsJobOrder.put("idnrk", new TableInfo.Column("idnrk", "TEXT", false, 0));
        _columnsJobOrder.put("bdmng", new TableInfo.Column("bdmng", "TEXT", false, 0));
        _columnsJobOrder.put("enmng", new TableInfo.Column("enmng", "TEXT", false, 0));
        _columnsJobOrder.put("matnr_per", new TableInfo.Column("matnr_per", "TEXT", false, 0));
        _columnsJobOrder.put("gip_type", new TableInfo.Column("gip_type", "TEXT", false, 0));
        _columnsJobOrder.put("stats", new TableInfo.Column("stats", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobOrder = new TableInfo("job_order", _columnsJobOrder, _foreignKeysJobOrder, _indicesJobOrder);
        // Reads the table as it actually exists on disk. Any difference in columns, foreign keys
        // or indices makes the open fail with an exception that prints both shapes.
        final TableInfo _existingJobOrder = TableInfo.read(_db, "job_order");
        if (! _infoJobOrder.equals(_existingJobOrder)) {
          throw new IllegalStateException("Migration didn't properly handle job_order(com.zenraria.consumption.model.JobOrderResult.Joborder).\n"
                  + " Expected:\n" + _infoJobOrder + "\n"
                  + " Found:\n" + _existingJobOrder);
        }
      }
    }, "1a1e7e6088939c5a39cb93da8d39df22", "0cf6fcd81fd2ec20c7f5f676b222f0ce");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only job_order is tracked, so observers of queries on it are told after writes to that
    // table.
    return new InvalidationTracker(this, "job_order");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before any work starts, since the delete and the VACUUM
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction. endTransaction in finally rolls it back if
      // setTransactionSuccessful was never reached, leaving the rows intact.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `job_order`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and a VACUUM shrink the file. VACUUM is
      // skipped while an outer transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public JobOrderDao jobOrderDao() {
    // The DAO is created lazily, with a second null check under the lock, so concurrent first
    // calls all share one instance.
    if (_jobOrderDao != null) {
      return _jobOrderDao;
    } else {
      synchronized(this) {
        if(_jobOrderDao == null) {
          _jobOrderDao = new JobOrderDao_Impl(this);
        }
        return _jobOrderDao;
      }
    }
  }
}
