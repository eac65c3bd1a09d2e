/*
 * Room-style data access for the TempMonitorBean table, with lookup and deletion by startTime.
 * Inserts go through an INSERT OR REPLACE adapter and deletes through a DELETE-by-startTime
 * adapter, each inside a transaction on the shared RoomDatabase. Reads bind one argument into a
 * pooled RoomSQLiteQuery, find columns by name and rebuild beans from the cursor. The beanList
 * column holds a string made by the type converter field and parsed back on read.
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

import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean;
import com.dc.tc101_ancel.mvp.model.bean.TempReal;
import com.dc.tc101_ancel.mvp.model.bean.TempRealTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportInfoDaoImpl implements ReportInfoDao {
  /**
   * Database that every query and transaction here runs against.
   */
  public final RoomDatabase __db;

  /**
   * Writes each bean as one row, replacing any row it conflicts with.
   */
  public final EntityInsertionAdapter<TempMonitorBean> __insertionAdapterOfTempMonitorBean;

  /**
   * Converts the TempReal list to and from the one string stored in beanList; used by the insert
   * binder and by both readers.
   */
  public final TempRealTypeConverter typeConverter = new TempRealTypeConverter();

  /**
   * Deletes rows whose startTime matches the given bean's; used by countAll.
   */
  public final EntityDeletionOrUpdateAdapter<TempMonitorBean> __deletionAdapterOfTempMonitorBean;

  public ReportInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempMonitorBean = new EntityInsertionAdapter<TempMonitorBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TempMonitorBean` (`type`,`beanList`,`startTime`,`endTime`,`yyyyCN`,`yyyyMMCN`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempMonitorBean value) {
        // Placeholder indexes start at 1 and must follow the column order in the INSERT above.
        stmt.bindLong(1, value.getType());
        // The bean list is stored as the converter's string form, not as separate rows.
        final String _tmp = typeConverter.someObjectListToString(value.getBeanList());
        stmt.bindString(2, _tmp);
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        stmt.bindString(5, value.getYyyyCN());
        stmt.bindString(6, value.getYyyyMMCN());
      }
    };
    this.__deletionAdapterOfTempMonitorBean = new EntityDeletionOrUpdateAdapter<TempMonitorBean>(__db) {
      @Override
      public String createQuery() {
        // Only startTime is bound, so every row that shares the bean's startTime is removed.
        return "DELETE FROM `TempMonitorBean` WHERE `startTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempMonitorBean value) {
        stmt.bindLong(1, value.getStartTime());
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
  public void insertMonitors(TempMonitorBean... monitors) {
    // Fails fast if called inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTempMonitorBean.insert(monitors);
      // Marking success before endTransaction commits the batch; if any insert throws, this is
      // skipped and all inserted beans are rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TempMonitorBean findById(final long id) {
    // Matches the id argument against startTime and binds it as a long.
    final String _sql = "SELECT * FROM TempMonitorBean where startTime = ?";
    // Takes a pooled statement with one argument slot, given back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly; the cursor it returns must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name and a missing one throws, so the column order of SELECT *
      // does not matter.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "beanList");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfYyyyCN = CursorUtil.getColumnIndexOrThrow(_cursor, "yyyyCN");
      final int _cursorIndexOfYyyyMMCN = CursorUtil.getColumnIndexOrThrow(_cursor, "yyyyMMCN");
      final TempMonitorBean _result;
      // Only the first row is read; zero rows give null, and further rows with the same startTime
      // are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<TempReal> _tmpBeanList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBeanList);
        // beanList text is parsed back into TempReal objects by the same converter that wrote it.
        _tmpBeanList = typeConverter.stringToSomeObjectList(_tmp);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpYyyyCN;
        _tmpYyyyCN = _cursor.getString(_cursorIndexOfYyyyCN);
        final String _tmpYyyyMMCN;
        _tmpYyyyMMCN = _cursor.getString(_cursorIndexOfYyyyMMCN);
        // Constructor arguments follow the table column order: type, beanList, startTime, endTime,
        // yyyyCN, yyyyMMCN.
        _result = new TempMonitorBean(_tmpType,_tmpBeanList,_tmpStartTime,_tmpEndTime,_tmpYyyyCN,_tmpYyyyMMCN);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when building a
      // bean throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TempMonitorBean> findListByName(final String yyyyMMCN) {
    // Returns the rows for one yyyyMMCN value, newest startTime first.
    final String _sql = "SELECT * FROM TempMonitorBean where yyyyMMCN = ? order by startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, yyyyMMCN);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "beanList");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfYyyyCN = CursorUtil.getColumnIndexOrThrow(_cursor, "yyyyCN");
      final int _cursorIndexOfYyyyMMCN = CursorUtil.getColumnIndexOrThrow(_cursor, "yyyyMMCN");
      // Sized to the row count; no matches give an empty, modifiable list.
      final List<TempMonitorBean> _result = new ArrayList<TempMonitorBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once.
      while(_cursor.moveToNext()) {
        final TempMonitorBean _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<TempReal> _tmpBeanList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBeanList);
        _tmpBeanList = typeConverter.stringToSomeObjectList(_tmp);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpYyyyCN;
        _tmpYyyyCN = _cursor.getString(_cursorIndexOfYyyyCN);
        final String _tmpYyyyMMCN;
        _tmpYyyyMMCN = _cursor.getString(_cursorIndexOfYyyyMMCN);
        _item = new TempMonitorBean(_tmpType,_tmpBeanList,_tmpStartTime,_tmpEndTime,_tmpYyyyCN,_tmpYyyyMMCN);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAll(TempMonitorBean... monitors) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per bean and sums the affected rows; two beans
      // matching 1 and 0 rows give 1.
      _total += __deletionAdapterOfTempMonitorBean.handleMultiple(monitors);
      __db.setTransactionSuccessful();
      // Returning inside try still runs endTransaction, which commits because success was marked
      // first.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
