/*
 * Implements JobOrderDao over one RoomDatabase using two insert statements that differ only in
 * their conflict clause, a shared delete statement, and a query whose LiveData result refreshes
 * itself. Each write opens a transaction, marks it successful only after the statement returns,
 * and ends it in finally, so an exception rolls the write back. The first time the query result is
 * computed, getAllJoborders registers an observer on job_order. After that, writes to the table
 * invalidate it and make the LiveData run the query again on the database's query executor.
 */
package com.zenraria.consumption.interfaces;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenraria.consumption.model.JobOrderResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class JobOrderDao_Impl implements JobOrderDao {
  private final RoomDatabase __db;

  /**
   * Used by insert. INSERT OR ABORT makes a row whose key is already taken fail instead of being
   * written.
   */
  private final EntityInsertionAdapter __insertionAdapterOfJoborder;

  /**
   * Used by insertAllOrders. INSERT OR REPLACE overwrites a row that shares a key with the new
   * one.
   */
  private final EntityInsertionAdapter __insertionAdapterOfJoborder_1;

  /**
   * Reused DELETE statement, borrowed with acquire and returned with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JobOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoborder = new EntityInsertionAdapter<JobOrderResult.Joborder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unset id is never written as 0. A nonzero
        // id such as 7 is written as 7, and the insert aborts if that key is already taken.
        return "INSERT OR ABORT INTO `job_order`(`id`,`aufnr`,`matnr`,`stlnr`,`bukrs`,`stlal`,`objid`,`idnrk`,`bdmng`,`enmng`,`matnr_per`,`gip_type`,`stats`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobOrderResult.Joborder value) {
        // Placeholders are 1-based and follow the column order in createQuery. Each nullable
        // String gets bindNull rather than a null passed to bindString.
        stmt.bindLong(1, value.id);
        if (value.aufnr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.aufnr);
        }
        if (value.matnr == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.matnr);
        }
        if (value.stlnr == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.stlnr);
        }
        if (value.bukrs == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bukrs);
        }
        if (value.stlal == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.stlal);
        }
        if (value.objid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.objid);
        }
        if (value.idnrk == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.idnrk);
        }
        if (value.bdmng == null) {
          stmt.bindNull(9);
        } else {
          // bdmng and enmng, like every column except id, are bound as strings.
          stmt.bindString(9, value.bdmng);
        }
        if (value.enmng == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.enmng);
        }
        if (value.matnr_per == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.matnr_per);
        }
        if (value.gip_type == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.gip_type);
        }
        if (value.stats == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.stats);
        }
      }
    };
    this.__insertionAdapterOfJoborder_1 = new EntityInsertionAdapter<JobOrderResult.Joborder>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the first adapter, with only the REPLACE clause differing.
        // A list containing an existing id such as 7 overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `job_order`(`id`,`aufnr`,`matnr`,`stlnr`,`bukrs`,`stlal`,`objid`,`idnrk`,`bdmng`,`enmng`,`matnr_per`,`gip_type`,`stats`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobOrderResult.Joborder value) {
        stmt.bindLong(1, value.id);
        if (value.aufnr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.aufnr);
        }
        if (value.matnr == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.matnr);
        }
        if (value.stlnr == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.stlnr);
        }
        if (value.bukrs == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bukrs);
        }
        if (value.stlal == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.stlal);
        }
        if (value.objid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.objid);
        }
        if (value.idnrk == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.idnrk);
        }
        if (value.bdmng == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bdmng);
        }
        if (value.enmng == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.enmng);
        }
        if (value.matnr_per == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.matnr_per);
        }
        if (value.gip_type == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.gip_type);
        }
        if (value.stats == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.stats);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM job_order";
        return _query;
      }
    };
  }

  @Override
  public void insert(JobOrderResult.Joborder jobOrder) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoborder.insert(jobOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllOrders(ArrayList<JobOrderResult.Joborder> orderList) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any row leaves none of them
      // written. An empty list commits a transaction that changes nothing.
      __insertionAdapterOfJoborder_1.insert(orderList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after it ends, inside finally,
    // so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<JobOrderResult.Joborder>> getAllJoborders() {
    final String _sql = "SELECT * from job_order ORDER BY id ASC";
    // Takes zero bind arguments. The statement lives as long as this LiveData source and is
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor, not the caller's thread, when the
    // LiveData becomes active and again after each invalidate.
    return new ComputableLiveData<List<JobOrderResult.Joborder>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<JobOrderResult.Joborder> compute() {
        // The observer is created on the first compute only. Registering it weakly lets the
        // tracker drop it once this LiveData is no longer referenced.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("job_order") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the cached list stale, so compute runs again and a fresh list is delivered
              // to observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAufnr = _cursor.getColumnIndexOrThrow("aufnr");
          final int _cursorIndexOfMatnr = _cursor.getColumnIndexOrThrow("matnr");
          final int _cursorIndexOfStlnr = _cursor.getColumnIndexOrThrow("stlnr");
          final int _cursorIndexOfBukrs = _cursor.getColumnIndexOrThrow("bukrs");
          final int _cursorIndexOfStlal = _cursor.getColumnIndexOrThrow("stlal");
          final int _cursorIndexOfObjid = _cursor.getColumnIndexOrThrow("objid");
          final int _cursorIndexOfIdnrk = _cursor.getColumnIndexOrThrow("idnrk");
          final int _cursorIndexOfBdmng = _cursor.getColumnIndexOrThrow("bdmng");
          final int _cursorIndexOfEnmng = _cursor.getColumnIndexOrThrow("enmng");
          final int _cursorIndexOfMatnrPer = _cursor.getColumnIndexOrThrow("matnr_per");
          final int _cursorIndexOfGipType = _cursor.getColumnIndexOrThrow("gip_type");
          final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
          // The initial capacity is the row count. An empty table yields an empty list, not null.
          final List<JobOrderResult.Joborder> _result = new ArrayList<JobOrderResult.Joborder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JobOrderResult.Joborder _item;
            _item = new JobOrderResult.Joborder();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            // A text column holding NULL comes back from getString as null, matching the nulls the
            // inserts bind.
            _item.aufnr = _cursor.getString(_cursorIndexOfAufnr);
            _item.matnr = _cursor.getString(_cursorIndexOfMatnr);
            _item.stlnr = _cursor.getString(_cursorIndexOfStlnr);
            _item.bukrs = _cursor.getString(_cursorIndexOfBukrs);
            _item.stlal = _cursor.getString(_cursorIndexOfStlal);
            _item.objid = _cursor.getString(_cursorIndexOfObjid);
            _item.idnrk = _cursor.getString(_cursorIndexOfIdnrk);
            _item.bdmng = _cursor.getString(_cursorIndexOfBdmng);
            _item.enmng = _cursor.getString(_cursorIndexOfEnmng);
            _item.matnr_per = _cursor.getString(_cursorIndexOfMatnrPer);
            _item.gip_type = _cursor.getString(_cursorIndexOfGipType);
            _item.stats = _cursor.getString(_cursorIndexOfStats);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's shared pool once this LiveData source is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
