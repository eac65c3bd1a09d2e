/*
 * Room-style data access for MonthItemStatus rows holding a month and a year string. Insert and
 * delete each run their adapter inside a transaction on the shared database. findByYear binds the
 * year into a pooled query and rebuilds one status per cursor row.
 */
package app.report.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TempMonitorDaoImpl implements TempMonitorDao {
  public final RoomDatabase __db;

  /**
   * Writes each status with INSERT OR REPLACE.
   */
  public final EntityInsertionAdapter<MonthItemStatus> __insertionAdapterOfMonthItemStatus;

  /**
   * Deletes by month alone, so rows with that month in any year are removed too.
   */
  public final EntityDeletionOrUpdateAdapter<MonthItemStatus> __deletionAdapterOfMonthItemStatus;

  public TempMonitorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonthItemStatus = new EntityInsertionAdapter<MonthItemStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MonthItemStatus` (`month`,`year`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonthItemStatus value) {
        // Placeholder indexes start at 1 and must follow the column order month, year.
        stmt.bindString(1, value.getMonth());
        stmt.bindString(2, value.getYear());
      }
    };
    this.__deletionAdapterOfMonthItemStatus = new EntityDeletionOrUpdateAdapter<MonthItemStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MonthItemStatus` WHERE `month` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonthItemStatus value) {
        stmt.bindString(1, value.getMonth());
      }
    };
  }

  /**
   * Returns Collections.emptyList(), which is immutable, so adding to it throws.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insertStatuses(MonthItemStatus... status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMonthItemStatus.insert(status);
      // Without this call, endTransaction rolls back, so one failed insert discards the whole
      // batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MonthItemStatus> findByYear(final String yyyyCN) {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM MonthItemStatus where year = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, yyyyCN);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly; the cursor must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so SELECT * column order does not
      // matter.
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      // Sized to the row count; a year with no rows gives an empty, modifiable list.
      final List<MonthItemStatus> _result = new ArrayList<MonthItemStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MonthItemStatus _item;
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item = new MonthItemStatus(_tmpMonth,_tmpYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are freed on every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteStatuses(MonthItemStatus... status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handleMultiple is not passed on to the caller.
      __deletionAdapterOfMonthItemStatus.handleMultiple(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
