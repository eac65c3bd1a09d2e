/*
 * Stores and reads temperature reports in SQLite through Room: each ReportInfoBean row holds
 * report header fields plus eight optional ambient columns, and TempBean rows attach to a report
 * through report_id. The write methods are suspending calls, and each wraps its statement in a
 * single transaction. They use insertion and deletion adapters that the constructor builds once
 * and every call shares. The two report-list queries return LiveData that re-runs whenever either
 * table changes; each run reads the matching reports, collects their ids, has loadTemps fetch all
 * TempBean rows for those ids in one IN query, and pairs each report with its list.
 * getReportMonths separately lists the distinct year-months of report_date within one year.
 */
package app.report.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dc.tc101_ancel.mvp.model.bean.AmbientBean;
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus;
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean;
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp;
import com.dc.tc101_ancel.mvp.model.bean.TempBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Implements TempBeanDao over a single RoomDatabase. All statements and adapters are created in
 * the constructor and reused, so an instance is meant to live as long as its database.
 */
public final class TempReportDaoImpl implements TempBeanDao {
   /**
    * Database every query, transaction and invalidation observer in this class goes through; the
    * adapters below are bound to it as well.
    */
   public final RoomDatabase __db;
   /**
    * Writes TempBean rows with replace-on-conflict; insertTemps is its only user here.
    */
   public final EntityInsertionAdapter __insertionAdapterOfTempBean;
   /**
    * Writes ReportInfoBean rows, flattening the nested AmbientBean into eight columns;
    * insertReports is its only user here.
    */
   public final EntityInsertionAdapter __insertionAdapterOfReportInfoBean;
   /**
    * Deletes reports by report_id alone, so only that field of the passed bean matters.
    */
   public final EntityDeletionOrUpdateAdapter __deletionAdapterOfReportInfoBean;
   /**
    * Deletes a TempBean by its id column; no method shown here calls it.
    */
   public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTempBean;
   /**
    * Single reusable DELETE statement for all temps of one report; deleteTempByReport must acquire
    * it and release it after each use.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteTempByReport;

   /**
    * Builds each adapter and shared statement once. The SQL strings and bind positions inside each
    * adapter must stay in step with the column lists used by the read paths below.
    */
   public TempReportDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfTempBean = new EntityInsertionAdapter<TempBean>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so a bean that still has the default id is
            // not stored with id 0 and the id column can receive its own value instead. Any
            // nonzero id is written as given, and OR REPLACE overwrites a row that clashes on a
            // unique column.
            return "INSERT OR REPLACE INTO `TempBean` (`id`,`type`,`normal_temp`,`max`,`min`,`average`,`center`,`explain`,`isNormal`,`isMax`,`isMin`,`isAverage`,`isCenter`,`isExplain`,`report_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, TempBean value) {
            // Bind positions follow the column list in createQuery: position 1 is id, 2 is type,
            // and so on up to 15 for report_id.
            stmt.bindLong(1, (long)value.getId());
            stmt.bindLong(2, (long)value.getType());
            if (value.getNormalTemp() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getNormalTemp());
            }

            if (value.getMax() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getMax());
            }

            if (value.getMin() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getMin());
            }

            if (value.getAverage() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getAverage());
            }

            if (value.getCenter() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getCenter());
            }

            if (value.getExplain() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getExplain());
            }

            // Booleans are stored as the integers 1 and 0; loadTemps reads them back as true for
            // any nonzero value.
            stmt.bindLong(9, value.isNormal() ? 1L : 0L);
            stmt.bindLong(10, value.isMax() ? 1L : 0L);
            stmt.bindLong(11, value.isMin() ? 1L : 0L);
            stmt.bindLong(12, value.isAverage() ? 1L : 0L);
            stmt.bindLong(13, value.isCenter() ? 1L : 0L);
            stmt.bindLong(14, value.isExplain() ? 1L : 0L);
            // report_id is nullable on the bean, so a temp may be saved with no owning report.
            // loadTemps skips such rows because their key is null.
            if (value.getReportId() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindLong(15, value.getReportId().longValue());
            }

         }
      };
      this.__insertionAdapterOfReportInfoBean = new EntityInsertionAdapter<ReportInfoBean>(__db) {
         @Override
         public String createQuery() {
            // report_id is bound as is, with no nullif, so a report with id 0 is stored with id 0.
            // OR REPLACE makes re-inserting a report with a clashing unique value overwrite the
            // old row.
            return "INSERT OR REPLACE INTO `ReportInfoBean` (`report_id`,`isName`,`report_name`,`isAuthor`,`report_author`,`isDate`,`report_date`,`isPlace`,`report_place`,`isWatermark`,`report_water_mark`,`report_number`,`image_path`,`report_time`,`ambient_humidity`,`isAmbientHumidity`,`ambient_temp`,`isAmbientTemp`,`emissivity`,`isEmissivity`,`distance`,`isDistance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ReportInfoBean value) {
            // Bind positions 1 to 22 follow the column list of this INSERT in order.
            stmt.bindLong(1, value.getReportId());
            stmt.bindLong(2, value.isName() ? 1L : 0L);
            if (value.getReportName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getReportName());
            }

            stmt.bindLong(4, value.isAuthor() ? 1L : 0L);
            if (value.getReportAuthor() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getReportAuthor());
            }

            stmt.bindLong(6, value.isDate() ? 1L : 0L);
            if (value.getReportDate() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getReportDate());
            }

            stmt.bindLong(8, value.isPlace() ? 1L : 0L);
            if (value.getReportPlace() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.getReportPlace());
            }

            stmt.bindLong(10, value.isWatermark() ? 1L : 0L);
            if (value.getReportWatermark() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getReportWatermark());
            }

            // Unlike the other text columns, report_number has no null branch here, so callers
            // must supply a non-null report number.
            stmt.bindString(12, value.getReportNumber());
            if (value.getImagePath() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getImagePath());
            }

            // report_time is the column that getAllReports and getReportsBetween sort and filter
            // on.
            stmt.bindLong(14, value.getReportTime());
            // The embedded AmbientBean is flattened into columns 15 to 22. Its four flags are
            // always bound as 0 or 1 when it is present, which is what lets the read side tell a
            // present bean from an absent one.
            AmbientBean _tmpAmbientBean = value.getAmbientBean();
            if (_tmpAmbientBean != null) {
               if (_tmpAmbientBean.getAmbientHumidity() == null) {
                  stmt.bindNull(15);
               } else {
                  stmt.bindString(15, _tmpAmbientBean.getAmbientHumidity());
               }

               stmt.bindLong(16, _tmpAmbientBean.isAmbientHumidity() ? 1L : 0L);
               if (_tmpAmbientBean.getAmbientTemp() == null) {
                  stmt.bindNull(17);
               } else {
                  stmt.bindString(17, _tmpAmbientBean.getAmbientTemp());
               }

               stmt.bindLong(18, _tmpAmbientBean.isAmbientTemp() ? 1L : 0L);
               if (_tmpAmbientBean.getEmissivity() == null) {
                  stmt.bindNull(19);
               } else {
                  stmt.bindString(19, _tmpAmbientBean.getEmissivity());
               }

               stmt.bindLong(20, _tmpAmbientBean.isEmissivity() ? 1L : 0L);
               if (_tmpAmbientBean.getDistance() == null) {
                  stmt.bindNull(21);
               } else {
                  stmt.bindString(21, _tmpAmbientBean.getDistance());
               }

               stmt.bindLong(22, _tmpAmbientBean.isDistance() ? 1L : 0L);
            } else {
               stmt.bindNull(15);
               stmt.bindNull(16);
               stmt.bindNull(17);
               stmt.bindNull(18);
               stmt.bindNull(19);
               stmt.bindNull(20);
               stmt.bindNull(21);
               stmt.bindNull(22);
            }

         }
      };
      this.__deletionAdapterOfReportInfoBean = new EntityDeletionOrUpdateAdapter<ReportInfoBean>(__db) {
         @Override
         public String createQuery() {
            // Only the key is bound, so any other field values on the bean passed in play no part
            // in which row is removed.
            return "DELETE FROM `ReportInfoBean` WHERE `report_id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ReportInfoBean value) {
            stmt.bindLong(1, value.getReportId());
         }
      };
      this.__deletionAdapterOfTempBean = new EntityDeletionOrUpdateAdapter<TempBean>(__db) {
         @Override
         public String createQuery() {
            // Matches on id alone; a bean whose id is 0 targets a row with id 0, if any.
            return "DELETE FROM `TempBean` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, TempBean value) {
            stmt.bindLong(1, (long)value.getId());
         }
      };
      this.__preparedStmtOfDeleteTempByReport = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Removes every temp belonging to one report; rows whose report_id is NULL never
            // match.
            return "DELETE FROM TempBean WHERE report_id = ?";
         }
      };
   }

   /**
    * Returns an empty list because every column here maps to a primitive, a String or an embedded
    * bean, so no type converters are needed.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public LiveData getAllReports() {
      // Newest first: sorting on report_time descending puts larger timestamps at the head of the
      // list.
      String sql = "SELECT * FROM ReportInfoBean ORDER BY report_time DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
      // The LiveData watches both tables because each result embeds TempBean lists, so a temp
      // insert or delete alone also re-runs the query. The true flag runs the Callable inside a
      // transaction.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"TempBean", "ReportInfoBean"}, true, new Callable<List<ReportInfoWithTemp>>() {
         @Override
         public List<ReportInfoWithTemp> call() throws Exception {
            // The report query and the loadTemps query run in one transaction, so the reports and
            // their temps come from the same database state.
            TempReportDaoImpl.this.__db.beginTransaction();

            List<ReportInfoWithTemp> _result;
            try {
               Cursor _cursor = DBUtil.query(TempReportDaoImpl.this.__db, _statement, true, null);

               try {
                  int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                  int _cursorIndexOfIsName = CursorUtil.getColumnIndexOrThrow(_cursor, "isName");
                  int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
                  int _cursorIndexOfIsAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuthor");
                  int _cursorIndexOfReportAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "report_author");
                  int _cursorIndexOfIsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDate");
                  int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_date");
                  int _cursorIndexOfIsPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlace");
                  int _cursorIndexOfReportPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "report_place");
                  int _cursorIndexOfIsWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatermark");
                  int _cursorIndexOfReportWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "report_water_mark");
                  int _cursorIndexOfReportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "report_number");
                  int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
                  int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
                  int _cursorIndexOfAmbientHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "ambient_humidity");
                  int _cursorIndexOfIsAmbientHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmbientHumidity");
                  int _cursorIndexOfAmbientTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "ambient_temp");
                  int _cursorIndexOfIsAmbientTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmbientTemp");
                  int _cursorIndexOfEmissivity = CursorUtil.getColumnIndexOrThrow(_cursor, "emissivity");
                  int _cursorIndexOfIsEmissivity = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmissivity");
                  int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                  int _cursorIndexOfIsDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "isDistance");
                  // Maps each report_id to its temp list. The first pass fills it with empty
                  // lists, loadTemps fills those lists, and the second pass reads them back.
                  LongSparseArray<ArrayList<TempBean>> _collectionTemps = new LongSparseArray();

                  long _tmpKey;
                  // First pass only gathers distinct report ids. With ids 7, 3, 7 in the cursor,
                  // the map gets keys 3 and 7, each with one empty list.
                  while(_cursor.moveToNext()) {
                     _tmpKey = _cursor.getLong(_cursorIndexOfReportId);
                     if (!_collectionTemps.containsKey(_tmpKey)) {
                        _collectionTemps.put(_tmpKey, new ArrayList());
                     }
                  }

                  // Rewinds to before the first row so the second loop's moveToNext starts again
                  // at row 0; without this the second loop would see no rows.
                  _cursor.moveToPosition(-1);
                  // Fetches all temps for the collected ids in one query, or in chunks for large
                  // id sets, filling the map's lists in place.
                  TempReportDaoImpl.this.loadTemps(_collectionTemps);
                  // The result is presized to the row count, giving one ReportInfoWithTemp per
                  // cursor row in cursor order, which is newest report_time first.
                  _result = new ArrayList(_cursor.getCount());

                  while(_cursor.moveToNext()) {
                     _tmpKey = _cursor.getLong(_cursorIndexOfReportId);
                     boolean _tmpIsName = _cursor.getInt(_cursorIndexOfIsName) != 0;
                     String _tmpReportName;
                     if (_cursor.isNull(_cursorIndexOfReportName)) {
                        _tmpReportName = null;
                     } else {
                        _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
                     }

                     boolean _tmpIsAuthor = _cursor.getInt(_cursorIndexOfIsAuthor) != 0;
                     String _tmpReportAuthor;
                     if (_cursor.isNull(_cursorIndexOfReportAuthor)) {
                        _tmpReportAuthor = null;
                     } else {
                        _tmpReportAuthor = _cursor.getString(_cursorIndexOfReportAuthor);
                     }

                     boolean _tmpIsDate = _cursor.getInt(_cursorIndexOfIsDate) != 0;
                     String _tmpReportDate;
                     if (_cursor.isNull(_cursorIndexOfReportDate)) {
                        _tmpReportDate = null;
                     } else {
                        _tmpReportDate = _cursor.getString(_cursorIndexOfReportDate);
                     }

                     boolean _tmpIsPlace = _cursor.getInt(_cursorIndexOfIsPlace) != 0;
                     String _tmpReportPlace;
                     if (_cursor.isNull(_cursorIndexOfReportPlace)) {
                        _tmpReportPlace = null;
                     } else {
                        _tmpReportPlace = _cursor.getString(_cursorIndexOfReportPlace);
                     }

                     boolean _tmpIsWatermark = _cursor.getInt(_cursorIndexOfIsWatermark) != 0;
                     String _tmpReportWatermark;
                     if (_cursor.isNull(_cursorIndexOfReportWatermark)) {
                        _tmpReportWatermark = null;
                     } else {
                        _tmpReportWatermark = _cursor.getString(_cursorIndexOfReportWatermark);
                     }

                     // Read without an isNull check, matching the insert side, which never writes
                     // NULL here.
                     String _tmpReportNumber = _cursor.getString(_cursorIndexOfReportNumber);
                     String _tmpImagePath;
                     if (_cursor.isNull(_cursorIndexOfImagePath)) {
                        _tmpImagePath = null;
                     } else {
                        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                     }

                     long _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
                     AmbientBean _tmpAmbientBean;
                     // The AmbientBean is rebuilt if any of its eight columns is non-NULL. A row
                     // written with a non-null bean always has non-NULL flags, so it never comes
                     // back as null; in a rebuilt bean a NULL flag column reads as false.
                     if (!_cursor.isNull(_cursorIndexOfAmbientHumidity) || !_cursor.isNull(_cursorIndexOfIsAmbientHumidity) || !_cursor.isNull(_cursorIndexOfAmbientTemp) || !_cursor.isNull(_cursorIndexOfIsAmbientTemp) || !_cursor.isNull(_cursorIndexOfEmissivity) || !_cursor.isNull(_cursorIndexOfIsEmissivity) || !_cursor.isNull(_cursorIndexOfDistance) || !_cursor.isNull(_cursorIndexOfIsDistance)) {
                        String _tmpAmbientHumidity;
                        if (_cursor.isNull(_cursorIndexOfAmbientHumidity)) {
                           _tmpAmbientHumidity = null;
                        } else {
                           _tmpAmbientHumidity = _cursor.getString(_cursorIndexOfAmbientHumidity);
                        }

                        boolean _tmpIsAmbientHumidity = _cursor.getInt(_cursorIndexOfIsAmbientHumidity) != 0;
                        String _tmpAmbientTemp;
                        if (_cursor.isNull(_cursorIndexOfAmbientTemp)) {
                           _tmpAmbientTemp = null;
                        } else {
                           _tmpAmbientTemp = _cursor.getString(_cursorIndexOfAmbientTemp);
                        }

                        boolean _tmpIsAmbientTemp = _cursor.getInt(_cursorIndexOfIsAmbientTemp) != 0;
                        String _tmpEmissivity;
                        if (_cursor.isNull(_cursorIndexOfEmissivity)) {
                           _tmpEmissivity = null;
                        } else {
                           _tmpEmissivity = _cursor.getString(_cursorIndexOfEmissivity);
                        }

                        boolean _tmpIsEmissivity = _cursor.getInt(_cursorIndexOfIsEmissivity) != 0;
                        String _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                           _tmpDistance = null;
                        } else {
                           _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
                        }

                        boolean _tmpIsDistance = _cursor.getInt(_cursorIndexOfIsDistance) != 0;
                        _tmpAmbientBean = new AmbientBean(_tmpAmbientHumidity, _tmpIsAmbientHumidity, _tmpAmbientTemp, _tmpIsAmbientTemp, _tmpEmissivity, _tmpIsEmissivity, _tmpDistance, _tmpIsDistance);
                     } else {
                        _tmpAmbientBean = null;
                     }

                     ReportInfoBean _item = new ReportInfoBean(_tmpKey, _tmpIsName, _tmpReportName, _tmpIsAuthor, _tmpReportAuthor, _tmpIsDate, _tmpReportDate, _tmpIsPlace, _tmpReportPlace, _tmpIsWatermark, _tmpReportWatermark, _tmpReportNumber, _tmpImagePath, _tmpReportTime, _tmpAmbientBean);
                     // Looks up the list prepared in the first pass for this row's id; every id
                     // seen there has an entry, so a report without temps gets an empty list, not
                     // null.
                     ArrayList<TempBean> _tmpTempsCollection = (ArrayList)_collectionTemps.get(_cursor.getLong(_cursorIndexOfReportId));
                     _result.add(new ReportInfoWithTemp(_item, _tmpTempsCollection));
                  }

                  // Marks the read transaction successful only after both passes have finished; if
                  // anything above throws, endTransaction runs without this and the transaction is
                  // not committed.
                  TempReportDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
               }
            } finally {
               // Always ends the transaction, even after an exception, so the connection is never
               // left inside an open transaction.
               TempReportDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }

         @Override
         public void finalize() {
            // Returns the pooled query object once the Callable is finalized; the same bound
            // statement is reused for every re-run while the LiveData lives.
            _statement.release();
         }
      });
   }

   @Override
   public LiveData getReportsBetween(long start, long end) {
      // BETWEEN is inclusive at both ends: with start 100 and end 200, reports with report_time
      // 100, 150 and 200 are all returned. If start is greater than end, no rows match.
      String sql = "SELECT * FROM ReportInfoBean WHERE report_time BETWEEN ? AND ? ORDER BY report_time DESC";
      // start and end are bound once here, so every re-run of this LiveData uses the same range; a
      // new range needs a new call.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, start);
      ++_argIndex;
      _statement.bindLong(_argIndex, end);
      // Apart from the WHERE range, the mapping below follows the same two-pass steps as
      // getAllReports, and the two must be kept in sync if columns change.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"TempBean", "ReportInfoBean"}, true, new Callable<List<ReportInfoWithTemp>>() {
         @Override
         public List<ReportInfoWithTemp> call() throws Exception {
            TempReportDaoImpl.this.__db.beginTransaction();

            List<ReportInfoWithTemp> _result;
            try {
               Cursor _cursor = DBUtil.query(TempReportDaoImpl.this.__db, _statement, true, null);

               try {
                  int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                  int _cursorIndexOfIsName = CursorUtil.getColumnIndexOrThrow(_cursor, "isName");
                  int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_name");
                  int _cursorIndexOfIsAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuthor");
                  int _cursorIndexOfReportAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "report_author");
                  int _cursorIndexOfIsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDate");
                  int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_date");
                  int _cursorIndexOfIsPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlace");
                  int _cursorIndexOfReportPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "report_place");
                  int _cursorIndexOfIsWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatermark");
                  int _cursorIndexOfReportWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "report_water_mark");
                  int _cursorIndexOfReportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "report_number");
                  int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
                  int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
                  int _cursorIndexOfAmbientHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "ambient_humidity");
                  int _cursorIndexOfIsAmbientHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmbientHumidity");
                  int _cursorIndexOfAmbientTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "ambient_temp");
                  int _cursorIndexOfIsAmbientTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmbientTemp");
                  int _cursorIndexOfEmissivity = CursorUtil.getColumnIndexOrThrow(_cursor, "emissivity");
                  int _cursorIndexOfIsEmissivity = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmissivity");
                  int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                  int _cursorIndexOfIsDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "isDistance");
                  LongSparseArray<ArrayList<TempBean>> _collectionTemps = new LongSparseArray();

                  long _tmpKey;
                  while(_cursor.moveToNext()) {
                     _tmpKey = _cursor.getLong(_cursorIndexOfReportId);
                     if (!_collectionTemps.containsKey(_tmpKey)) {
                        _collectionTemps.put(_tmpKey, new ArrayList());
                     }
                  }

                  _cursor.moveToPosition(-1);
                  TempReportDaoImpl.this.loadTemps(_collectionTemps);
                  _result = new ArrayList(_cursor.getCount());

                  while(_cursor.moveToNext()) {
                     _tmpKey = _cursor.getLong(_cursorIndexOfReportId);
                     boolean _tmpIsName = _cursor.getInt(_cursorIndexOfIsName) != 0;
                     String _tmpReportName;
                     if (_cursor.isNull(_cursorIndexOfReportName)) {
                        _tmpReportName = null;
                     } else {
                        _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
                     }

                     boolean _tmpIsAuthor = _cursor.getInt(_cursorIndexOfIsAuthor) != 0;
                     String _tmpReportAuthor;
                     if (_cursor.isNull(_cursorIndexOfReportAuthor)) {
                        _tmpReportAuthor = null;
                     } else {
                        _tmpReportAuthor = _cursor.getString(_cursorIndexOfReportAuthor);
                     }

                     boolean _tmpIsDate = _cursor.getInt(_cursorIndexOfIsDate) != 0;
                     String _tmpReportDate;
                     if (_cursor.isNull(_cursorIndexOfReportDate)) {
                        _tmpReportDate = null;
                     } else {
                        _tmpReportDate = _cursor.getString(_cursorIndexOfReportDate);
                     }

                     boolean _tmpIsPlace = _cursor.getInt(_cursorIndexOfIsPlace) != 0;
                     String _tmpReportPlace;
                     if (_cursor.isNull(_cursorIndexOfReportPlace)) {
                        _tmpReportPlace = null;
                     } else {
                        _tmpReportPlace = _cursor.getString(_cursorIndexOfReportPlace);
                     }

                     boolean _tmpIsWatermark = _cursor.getInt(_cursorIndexOfIsWatermark) != 0;
                     String _tmpReportWatermark;
                     if (_cursor.isNull(_cursorIndexOfReportWatermark)) {
                        _tmpReportWatermark = null;
                     } else {
                        _tmpReportWatermark = _cursor.getString(_cursorIndexOfReportWatermark);
                     }

                     String _tmpReportNumber = _cursor.getString(_cursorIndexOfReportNumber);
                     String _tmpImagePath;
                     if (_cursor.isNull(_cursorIndexOfImagePath)) {
                        _tmpImagePath = null;
                     } else {
                        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                     }

                     long _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
                     AmbientBean _tmpAmbientBean;
                     if (!_cursor.isNull(_cursorIndexOfAmbientHumidity) || !_cursor.isNull(_cursorIndexOfIsAmbientHumidity) || !_cursor.isNull(_cursorIndexOfAmbientTemp) || !_cursor.isNull(_cursorIndexOfIsAmbientTemp) || !_cursor.isNull(_cursorIndexOfEmissivity) || !_cursor.isNull(_cursorIndexOfIsEmissivity) || !_cursor.isNull(_cursorIndexOfDistance) || !_cursor.isNull(_cursorIndexOfIsDistance)) {
                        String _tmpAmbientHumidity;
                        if (_cursor.isNull(_cursorIndexOfAmbientHumidity)) {
                           _tmpAmbientHumidity = null;
                        } else {
                           _tmpAmbientHumidity = _cursor.getString(_cursorIndexOfAmbientHumidity);
                        }

                        boolean _tmpIsAmbientHumidity = _cursor.getInt(_cursorIndexOfIsAmbientHumidity) != 0;
                        String _tmpAmbientTemp;
                        if (_cursor.isNull(_cursorIndexOfAmbientTemp)) {
                           _tmpAmbientTemp = null;
                        } else {
                           _tmpAmbientTemp = _cursor.getString(_cursorIndexOfAmbientTemp);
                        }

                        boolean _tmpIsAmbientTemp = _cursor.getInt(_cursorIndexOfIsAmbientTemp) != 0;
                        String _tmpEmissivity;
                        if (_cursor.isNull(_cursorIndexOfEmissivity)) {
                           _tmpEmissivity = null;
                        } else {
                           _tmpEmissivity = _cursor.getString(_cursorIndexOfEmissivity);
                        }

                        boolean _tmpIsEmissivity = _cursor.getInt(_cursorIndexOfIsEmissivity) != 0;
                        String _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                           _tmpDistance = null;
                        } else {
                           _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
                        }

                        boolean _tmpIsDistance = _cursor.getInt(_cursorIndexOfIsDistance) != 0;
                        _tmpAmbientBean = new AmbientBean(_tmpAmbientHumidity, _tmpIsAmbientHumidity, _tmpAmbientTemp, _tmpIsAmbientTemp, _tmpEmissivity, _tmpIsEmissivity, _tmpDistance, _tmpIsDistance);
                     } else {
                        _tmpAmbientBean = null;
                     }

                     ReportInfoBean _item = new ReportInfoBean(_tmpKey, _tmpIsName, _tmpReportName, _tmpIsAuthor, _tmpReportAuthor, _tmpIsDate, _tmpReportDate, _tmpIsPlace, _tmpReportPlace, _tmpIsWatermark, _tmpReportWatermark, _tmpReportNumber, _tmpImagePath, _tmpReportTime, _tmpAmbientBean);
                     ArrayList<TempBean> _tmpTempsCollection = (ArrayList)_collectionTemps.get(_cursor.getLong(_cursorIndexOfReportId));
                     _result.add(new ReportInfoWithTemp(_item, _tmpTempsCollection));
                  }

                  TempReportDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
               }
            } finally {
               TempReportDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object insertReports(ReportInfoBean[] reports, Continuation $completion) {
      // Runs on Room's coroutine path and suspends the caller until the Callable finishes; the
      // Unit result only signals completion.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            TempReportDaoImpl.this.__db.beginTransaction();

            Unit _result;
            try {
               // All reports in the array are written in one transaction, so an exception on any
               // of them leaves none committed. An empty array writes nothing and still commits.
               TempReportDaoImpl.this.__insertionAdapterOfReportInfoBean.insert(reports);
               TempReportDaoImpl.this.__db.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               TempReportDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object deleteTempByReport(final long reportId, Continuation $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The shared statement is acquired before binding and must be released in the finally
            // below so that later calls can reuse it.
            SupportSQLiteStatement _stmt = TempReportDaoImpl.this.__preparedStmtOfDeleteTempByReport.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, reportId);

            Unit _result;
            try {
               // The delete runs in its own transaction; a failure ends it without
               // setTransactionSuccessful, so no partial delete is committed.
               TempReportDaoImpl.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  TempReportDaoImpl.this.__db.setTransactionSuccessful();
                  _result = Unit.INSTANCE;
               } finally {
                  TempReportDaoImpl.this.__db.endTransaction();
               }
            } finally {
               // Released in the outer finally so that the statement goes back for reuse even when
               // the delete or the transaction throws.
               TempReportDaoImpl.this.__preparedStmtOfDeleteTempByReport.release(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object deleteReports(ReportInfoBean[] reports, Continuation $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            TempReportDaoImpl.this.__db.beginTransaction();

            Unit _result;
            try {
               // Deletes each report by report_id within one transaction. Only ReportInfoBean is
               // touched here; TempBean rows that share the id have their own delete method.
               TempReportDaoImpl.this.__deletionAdapterOfReportInfoBean.handleMultiple(reports);
               TempReportDaoImpl.this.__db.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               TempReportDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object insertTemps(TempBean[] temps, Continuation $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            TempReportDaoImpl.this.__db.beginTransaction();

            Unit _result;
            try {
               // Each temp is written with INSERT OR REPLACE inside one transaction. Temps with id
               // 0 have that id bound as NULL, and any nonzero id replaces a row it clashes with.
               TempReportDaoImpl.this.__insertionAdapterOfTempBean.insert(temps);
               TempReportDaoImpl.this.__db.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               TempReportDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public LiveData getReportMonths(String year) {
      // strftime reads report_date as a date string; a value it cannot parse yields NULL, fails
      // the year test, and is left out. GROUP BY keeps one row per year-month, and because the
      // month text is zero-padded, ORDER BY month sorts the rows in calendar order.
      String sql = "SELECT strftime('%Y-%m', report_date) AS month, strftime('%Y', report_date) AS year FROM ReportInfoBean WHERE strftime('%Y', report_date) = ? GROUP BY strftime('%Y-%m', report_date) ORDER BY month;";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, year);

      // Only ReportInfoBean is watched, since temps do not affect this result, and false means no
      // transaction is used for this single read.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"ReportInfoBean"}, false, new Callable<List<MonthItemStatus>>() {
         @Override
         public List<MonthItemStatus> call() throws Exception {
            Cursor _cursor = DBUtil.query(TempReportDaoImpl.this.__db, _statement, false, null);

            List<MonthItemStatus> _result;
            try {
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // Columns are read by position, 0 for month and 1 for year, matching the SELECT
                  // order. Both are non-null for any returned row because the WHERE clause rejects
                  // rows where strftime gives NULL.
                  String monthText = _cursor.getString(0);
                  String yearText = _cursor.getString(1);
                  MonthItemStatus _item = new MonthItemStatus(monthText, yearText);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Adapts loadTemps to the Unit-returning callback that RelationUtil expects when it splits a
    * large key map into chunks.
    */
   private Unit loadTempsChunk(LongSparseArray _map) {
      loadTemps(_map);
      return Unit.INSTANCE;
   }

   public final void loadTemps(LongSparseArray _map) {
      // With no keys there is nothing to fetch, and an IN list with no placeholders would not form
      // a valid query.
      if (_map.isEmpty()) {
         return;
      }

      // Large key sets are fetched in smaller chunks
      if (_map.size() > 999) {
         // More than 999 keys are not bound into one statement; RelationUtil instead passes
         // smaller key chunks back through loadTempsChunk, and each chunk then takes the
         // single-query path below.
         RelationUtil.recursiveFetchLongSparseArray(_map, true, chunk -> loadTempsChunk((LongSparseArray) chunk));
         return;
      }

      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The selected columns are listed in a fixed order, and the reads below use positions 0 to
      // 14 that must match this order.
      _stringBuilder.append("SELECT `id`,`type`,`normal_temp`,`max`,`min`,`average`,`center`,`explain`,`isNormal`,`isMax`,`isMin`,`isAverage`,`isCenter`,`isExplain`,`report_id` FROM `TempBean` WHERE `report_id` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      // One bind argument per key. With keys 3 and 7, the SQL ends in IN (?,?), and positions 1
      // and 2 get 3 and 7.
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;

      // Keys are bound in the map's index order, from keyAt(0) upward, filling positions 1 to n.
      for(int _i = 0; _i < _map.size(); ++_i) {
         long _item = _map.keyAt(_i);
         _stmt.bindLong(_argIndex, _item);
         ++_argIndex;
      }

      // This query runs inside whatever transaction the caller has open, which in both list
      // queries is the transaction around the report read.
      Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);

      try {
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "report_id");
         // If the result has no report_id column, the method returns without adding anything, so
         // the lists stay empty.
         if (_itemKeyIndex == -1) {
            return;
         }

         while(_cursor.moveToNext()) {
            Long _tmpKey;
            if (_cursor.isNull(_itemKeyIndex)) {
               _tmpKey = null;
            } else {
               _tmpKey = _cursor.getLong(_itemKeyIndex);
            }

            // Rows with a NULL report_id cannot be assigned to a report and are skipped.
            if (_tmpKey != null) {
               ArrayList _tmpRelation = (ArrayList)_map.get(_tmpKey.longValue());
               // Only rows whose report_id is a key of the map are added; other rows are skipped.
               if (_tmpRelation != null) {
                  // Values are read by column position, in the order of the SELECT list above.
                  int _tmpId = _cursor.getInt(0);
                  int _tmpType = _cursor.getInt(1);
                  String _tmpNormalTemp;
                  if (_cursor.isNull(2)) {
                     _tmpNormalTemp = null;
                  } else {
                     _tmpNormalTemp = _cursor.getString(2);
                  }

                  String _tmpMax;
                  if (_cursor.isNull(3)) {
                     _tmpMax = null;
                  } else {
                     _tmpMax = _cursor.getString(3);
                  }

                  String _tmpMin;
                  if (_cursor.isNull(4)) {
                     _tmpMin = null;
                  } else {
                     _tmpMin = _cursor.getString(4);
                  }

                  String _tmpAverage;
                  if (_cursor.isNull(5)) {
                     _tmpAverage = null;
                  } else {
                     _tmpAverage = _cursor.getString(5);
                  }

                  String _tmpCenter;
                  if (_cursor.isNull(6)) {
                     _tmpCenter = null;
                  } else {
                     _tmpCenter = _cursor.getString(6);
                  }

                  String _tmpExplain;
                  if (_cursor.isNull(7)) {
                     _tmpExplain = null;
                  } else {
                     _tmpExplain = _cursor.getString(7);
                  }

                  boolean _tmpIsNormal = _cursor.getInt(8) != 0;
                  boolean _tmpIsMax = _cursor.getInt(9) != 0;
                  boolean _tmpIsMin = _cursor.getInt(10) != 0;
                  boolean _tmpIsAverage = _cursor.getInt(11) != 0;
                  boolean _tmpIsCenter = _cursor.getInt(12) != 0;
                  boolean _tmpIsExplain = _cursor.getInt(13) != 0;
                  // report_id is kept nullable on the rebuilt bean to match the nullable field
                  // that the insert adapter binds.
                  Long _tmpReportId;
                  if (_cursor.isNull(14)) {
                     _tmpReportId = null;
                  } else {
                     _tmpReportId = _cursor.getLong(14);
                  }

                  TempBean _item = new TempBean(_tmpId, _tmpType, _tmpNormalTemp, _tmpMax, _tmpMin, _tmpAverage, _tmpCenter, _tmpExplain, _tmpIsNormal, _tmpIsMax, _tmpIsMin, _tmpIsAverage, _tmpIsCenter, _tmpIsExplain, _tmpReportId);
                  // Appends to the list object held in the map, so the caller sees the temps
                  // through the same list it created in its first pass.
                  _tmpRelation.add(_item);
               }
            }
         }
      } finally {
         _cursor.close();
      }
   }
}
