/*
 * Implements the image report DAO on a RoomDatabase by mapping each ImageReportBean to the 25
 * columns of its table and back. Inserts go through an INSERT OR REPLACE adapter inside one
 * transaction. Both name lookups run the same SELECT, read only the first matching row and rebuild
 * the bean field by field. The Rotation and PseudoColorType enums are stored as constant names
 * through the four switch converters at the end, and the embedded CustomPseudoBean is spread over
 * nine nullable columns. The write side and the read side must agree on column names, order and
 * encodings, so a change to one needs the same change to the other.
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

import app.thermal.Rotation;

import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean;
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean;
import com.gartelor.iruvc.utils.CommonParams;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageReportDaoImpl implements ImageReportDao {
  // Database that every insert, delete and query in this class runs against.
  public final RoomDatabase __db;

  // Binds one bean per row into the INSERT OR REPLACE statement returned by its createQuery.
  public final EntityInsertionAdapter<ImageReportBean> __insertionAdapterOfImageReportBean;

  // Deletes rows by name only, so every other field of the bean passed to it is ignored.
  public final EntityDeletionOrUpdateAdapter<ImageReportBean> __deletionAdapterOfImageReportBean;

  // Both adapters are built from the same database here; nothing is written or read until a DAO
  // method uses them.
  public ImageReportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageReportBean = new EntityInsertionAdapter<ImageReportBean>(__db) {
      @Override
      public String createQuery() {
        // Lists 25 columns and 25 placeholders; the placeholder numbers in bind follow this column
        // order, so adding or moving a column means renumbering every bind call after it. A new
        // row that conflicts on a unique or primary key replaces the existing row.
        return "INSERT OR REPLACE INTO `ImageReportBean` (`bitmap`,`imageSrc`,`temp`,`waterMark`,`name`,`min`,`max`,`width`,`height`,`rangeMin`,`rangeMax`,`rotate`,`pseudoMode`,`environmentTemp`,`environmentDistance`,`environmentEmissivity`,`customMaxColor`,`customMiddleColor`,`customMinColor`,`isColorCustom`,`isUseCustomPseudo`,`isUseGray`,`maxTemp`,`minTemp`,`tempUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageReportBean value) {
        // bitmap, imageSrc and temp are bound without a null check, unlike waterMark, so callers
        // must pass non-null arrays for these three.
        stmt.bindBlob(1, value.getBitmap());
        stmt.bindBlob(2, value.getImageSrc());
        stmt.bindBlob(3, value.getTemp());
        // waterMark is optional: a null array becomes SQL NULL, and the lookups turn NULL back
        // into null.
        if (value.getWaterMark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getWaterMark());
        }
        // name is bound without a null check; the delete statement and both lookups also match
        // rows on this column.
        stmt.bindString(5, value.getName());
        // Float values are widened to double for binding and narrowed back by getFloat on read,
        // which loses nothing: 36.6f is stored as 36.599998474121094 and returns as 36.6f.
        stmt.bindDouble(6, value.getMin());
        stmt.bindDouble(7, value.getMax());
        stmt.bindLong(8, value.getWidth());
        stmt.bindLong(9, value.getHeight());
        stmt.bindDouble(10, value.getRangeMin());
        stmt.bindDouble(11, value.getRangeMax());
        // Enums are stored by constant name, so Rotation.DEGREE_90 becomes the text DEGREE_90; a
        // null rotation or pseudo mode makes the converter's switch throw NullPointerException.
        stmt.bindString(12, __Rotation_enumToString(value.getRotate()));
        stmt.bindString(13, __PseudoColorType_enumToString(value.getPseudoMode()));
        // The three environment strings are optional and map null to SQL NULL in the same way as
        // waterMark.
        if (value.getEnvironmentTemp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnvironmentTemp());
        }
        if (value.getEnvironmentDistance() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnvironmentDistance());
        }
        if (value.getEnvironmentEmissivity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnvironmentEmissivity());
        }
        // The embedded bean's nine fields fill placeholders 17 to 25; a null bean binds all nine
        // as NULL, which the read side turns back into a null bean.
        final CustomPseudoBean _tmpCustomPseudoBean = value.getCustomPseudoBean();
        if (_tmpCustomPseudoBean != null) {
          stmt.bindLong(17, _tmpCustomPseudoBean.getCustomMaxColor());
          stmt.bindLong(18, _tmpCustomPseudoBean.getCustomMiddleColor());
          stmt.bindLong(19, _tmpCustomPseudoBean.getCustomMinColor());
          // Booleans are stored as the integers 1 and 0; the read side treats any non-zero value
          // as true.
          final int _tmp_2 = _tmpCustomPseudoBean.isColorCustom() ? 1 : 0;
          stmt.bindLong(20, _tmp_2);
          final int _tmp_3 = _tmpCustomPseudoBean.isUseCustomPseudo() ? 1 : 0;
          stmt.bindLong(21, _tmp_3);
          final int _tmp_4 = _tmpCustomPseudoBean.isUseGray() ? 1 : 0;
          stmt.bindLong(22, _tmp_4);
          stmt.bindDouble(23, _tmpCustomPseudoBean.getMaxTemp());
          stmt.bindDouble(24, _tmpCustomPseudoBean.getMinTemp());
          stmt.bindLong(25, _tmpCustomPseudoBean.getTempUnit());
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // The delete statement matches on name alone, so every row with that name is removed.
    this.__deletionAdapterOfImageReportBean = new EntityDeletionOrUpdateAdapter<ImageReportBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ImageReportBean` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageReportBean value) {
        // Only one placeholder exists, so only the bean's name affects which rows are deleted.
        stmt.bindString(1, value.getName());
      }
    };
  }

  // no type converters are needed by this DAO
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes all beans in one transaction. setTransactionSuccessful is reached only if every bind
  // and insert succeeds, so an exception on the third of five beans also rolls back the first two
  // when endTransaction runs in finally.
  @Override
  public void insertAll(final ImageReportBean... imageReportBeans) {
    // Blocking method: Room rejects the call when it is made inside a suspending, coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Beans are bound and executed in array order; an empty array writes nothing but still opens
      // and commits a transaction.
      __insertionAdapterOfImageReportBean.insert(imageReportBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a new bean for the first row whose name equals the argument exactly, or null when no
  // row matches.
  @Override
  public ImageReportBean findByName(final String name) {
    final String _sql = "SELECT * FROM ImageReportBean where name = ?";
    // Takes a pooled query object sized for one argument; release in finally hands it back after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound as a parameter rather than joined into the SQL text, so quotes in a name
    // cannot change the query.
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter here. A missing
      // column throws IllegalArgumentException before any row is read, and finally still closes
      // the cursor.
      final int _cursorIndexOfBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmap");
      final int _cursorIndexOfImageSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSrc");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMark");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfRangeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeMin");
      final int _cursorIndexOfRangeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeMax");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfPseudoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pseudoMode");
      final int _cursorIndexOfEnvironmentTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentTemp");
      final int _cursorIndexOfEnvironmentDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentDistance");
      final int _cursorIndexOfEnvironmentEmissivity = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentEmissivity");
      final int _cursorIndexOfCustomMaxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customMaxColor");
      final int _cursorIndexOfCustomMiddleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customMiddleColor");
      final int _cursorIndexOfCustomMinColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customMinColor");
      final int _cursorIndexOfIsColorCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorCustom");
      final int _cursorIndexOfIsUseCustomPseudo = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseCustomPseudo");
      final int _cursorIndexOfIsUseGray = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseGray");
      final int _cursorIndexOfMaxTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemp");
      final int _cursorIndexOfMinTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minTemp");
      final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
      final ImageReportBean _result;
      // moveToFirst is false only for an empty result, which is the only path to a null return;
      // any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        final byte[] _tmpBitmap;
        // The three required blobs are read without null checks, matching how insertAll writes
        // them.
        _tmpBitmap = _cursor.getBlob(_cursorIndexOfBitmap);
        final byte[] _tmpImageSrc;
        _tmpImageSrc = _cursor.getBlob(_cursorIndexOfImageSrc);
        final byte[] _tmpTemp;
        _tmpTemp = _cursor.getBlob(_cursorIndexOfTemp);
        final byte[] _tmpWaterMark;
        // A NULL waterMark column becomes null, not an empty array.
        if (_cursor.isNull(_cursorIndexOfWaterMark)) {
          _tmpWaterMark = null;
        } else {
          _tmpWaterMark = _cursor.getBlob(_cursorIndexOfWaterMark);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final float _tmpMin;
        _tmpMin = _cursor.getFloat(_cursorIndexOfMin);
        final float _tmpMax;
        _tmpMax = _cursor.getFloat(_cursorIndexOfMax);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final float _tmpRangeMin;
        _tmpRangeMin = _cursor.getFloat(_cursorIndexOfRangeMin);
        final float _tmpRangeMax;
        _tmpRangeMax = _cursor.getFloat(_cursorIndexOfRangeMax);
        final Rotation _tmpRotate;
        final String _tmp;
        // The stored text goes through the enum converter; an unknown value throws
        // IllegalArgumentException and a NULL value throws NullPointerException, so the lookup
        // fails rather than returning a partly filled bean.
        _tmp = _cursor.getString(_cursorIndexOfRotate);
        _tmpRotate = __Rotation_stringToEnum(_tmp);
        final CommonParams.PseudoColorType _tmpPseudoMode;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPseudoMode);
        _tmpPseudoMode = __PseudoColorType_stringToEnum(_tmp_1);
        final String _tmpEnvironmentTemp;
        // Each environment string keeps NULL as null and an empty string as an empty string.
        if (_cursor.isNull(_cursorIndexOfEnvironmentTemp)) {
          _tmpEnvironmentTemp = null;
        } else {
          _tmpEnvironmentTemp = _cursor.getString(_cursorIndexOfEnvironmentTemp);
        }
        final String _tmpEnvironmentDistance;
        if (_cursor.isNull(_cursorIndexOfEnvironmentDistance)) {
          _tmpEnvironmentDistance = null;
        } else {
          _tmpEnvironmentDistance = _cursor.getString(_cursorIndexOfEnvironmentDistance);
        }
        final String _tmpEnvironmentEmissivity;
        if (_cursor.isNull(_cursorIndexOfEnvironmentEmissivity)) {
          _tmpEnvironmentEmissivity = null;
        } else {
          _tmpEnvironmentEmissivity = _cursor.getString(_cursorIndexOfEnvironmentEmissivity);
        }
        // the embedded custom pseudo bean is absent only when all of its columns are null
        final CustomPseudoBean _tmpCustomPseudoBean;
        if (!(_cursor.isNull(_cursorIndexOfCustomMaxColor) && _cursor.isNull(_cursorIndexOfCustomMiddleColor) && _cursor.isNull(_cursorIndexOfCustomMinColor) && _cursor.isNull(_cursorIndexOfIsColorCustom) && _cursor.isNull(_cursorIndexOfIsUseCustomPseudo) && _cursor.isNull(_cursorIndexOfIsUseGray) && _cursor.isNull(_cursorIndexOfMaxTemp) && _cursor.isNull(_cursorIndexOfMinTemp) && _cursor.isNull(_cursorIndexOfTempUnit))) {
          // Once any of the nine columns is non-null, all nine are read; rows written by insertAll
          // have either all nine NULL or all nine set.
          final int _tmpCustomMaxColor;
          _tmpCustomMaxColor = _cursor.getInt(_cursorIndexOfCustomMaxColor);
          final int _tmpCustomMiddleColor;
          _tmpCustomMiddleColor = _cursor.getInt(_cursorIndexOfCustomMiddleColor);
          final int _tmpCustomMinColor;
          _tmpCustomMinColor = _cursor.getInt(_cursorIndexOfCustomMinColor);
          final boolean _tmpIsColorCustom;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsColorCustom);
          // A stored 1 gives true and 0 gives false; any other non-zero integer also gives true.
          _tmpIsColorCustom = _tmp_2 != 0;
          final boolean _tmpIsUseCustomPseudo;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsUseCustomPseudo);
          _tmpIsUseCustomPseudo = _tmp_3 != 0;
          final boolean _tmpIsUseGray;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsUseGray);
          _tmpIsUseGray = _tmp_4 != 0;
          final float _tmpMaxTemp;
          _tmpMaxTemp = _cursor.getFloat(_cursorIndexOfMaxTemp);
          final float _tmpMinTemp;
          _tmpMinTemp = _cursor.getFloat(_cursorIndexOfMinTemp);
          final int _tmpTempUnit;
          _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
          _tmpCustomPseudoBean = new CustomPseudoBean(_tmpCustomMaxColor,_tmpCustomMiddleColor,_tmpCustomMinColor,_tmpIsColorCustom,_tmpIsUseCustomPseudo,_tmpIsUseGray,_tmpMaxTemp,_tmpMinTemp,_tmpTempUnit);
        }  else  {
          _tmpCustomPseudoBean = null;
        }
        // The constructor's argument order differs from the column order: the custom pseudo bean
        // comes before the three environment strings, so edits here must follow the constructor,
        // not the table.
        _result = new ImageReportBean(_tmpBitmap,_tmpImageSrc,_tmpTemp,_tmpWaterMark,_tmpName,_tmpMin,_tmpMax,_tmpWidth,_tmpHeight,_tmpRangeMin,_tmpRangeMax,_tmpRotate,_tmpPseudoMode,_tmpCustomPseudoBean,_tmpEnvironmentTemp,_tmpEnvironmentDistance,_tmpEnvironmentEmissivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close and release run even when mapping throws, so an unknown enum value or a missing
      // column leaves neither the cursor nor the pooled statement open.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query and row mapping as findByName; a change to one copy must also be made in
  // the other, or the two lookups will return different beans for the same row.
  @Override
  public ImageReportBean findBeanByName(final String name) {
    final String _sql = "SELECT * FROM ImageReportBean where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmap");
      final int _cursorIndexOfImageSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSrc");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMark");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfRangeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeMin");
      final int _cursorIndexOfRangeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "rangeMax");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfPseudoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pseudoMode");
      final int _cursorIndexOfEnvironmentTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentTemp");
      final int _cursorIndexOfEnvironmentDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentDistance");
      final int _cursorIndexOfEnvironmentEmissivity = CursorUtil.getColumnIndexOrThrow(_cursor, "environmentEmissivity");
      final int _cursorIndexOfCustomMaxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customMaxColor");
      final int _cursorIndexOfCustomMiddleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customMiddleColor");
      final int _cursorIndexOfCustomMinColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customMinColor");
      final int _cursorIndexOfIsColorCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorCustom");
      final int _cursorIndexOfIsUseCustomPseudo = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseCustomPseudo");
      final int _cursorIndexOfIsUseGray = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseGray");
      final int _cursorIndexOfMaxTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemp");
      final int _cursorIndexOfMinTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minTemp");
      final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
      final ImageReportBean _result;
      // As in findByName, an empty result gives null and any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        final byte[] _tmpBitmap;
        _tmpBitmap = _cursor.getBlob(_cursorIndexOfBitmap);
        final byte[] _tmpImageSrc;
        _tmpImageSrc = _cursor.getBlob(_cursorIndexOfImageSrc);
        final byte[] _tmpTemp;
        _tmpTemp = _cursor.getBlob(_cursorIndexOfTemp);
        final byte[] _tmpWaterMark;
        if (_cursor.isNull(_cursorIndexOfWaterMark)) {
          _tmpWaterMark = null;
        } else {
          _tmpWaterMark = _cursor.getBlob(_cursorIndexOfWaterMark);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final float _tmpMin;
        _tmpMin = _cursor.getFloat(_cursorIndexOfMin);
        final float _tmpMax;
        _tmpMax = _cursor.getFloat(_cursorIndexOfMax);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final float _tmpRangeMin;
        _tmpRangeMin = _cursor.getFloat(_cursorIndexOfRangeMin);
        final float _tmpRangeMax;
        _tmpRangeMax = _cursor.getFloat(_cursorIndexOfRangeMax);
        final Rotation _tmpRotate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRotate);
        _tmpRotate = __Rotation_stringToEnum(_tmp);
        final CommonParams.PseudoColorType _tmpPseudoMode;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPseudoMode);
        _tmpPseudoMode = __PseudoColorType_stringToEnum(_tmp_1);
        final String _tmpEnvironmentTemp;
        if (_cursor.isNull(_cursorIndexOfEnvironmentTemp)) {
          _tmpEnvironmentTemp = null;
        } else {
          _tmpEnvironmentTemp = _cursor.getString(_cursorIndexOfEnvironmentTemp);
        }
        final String _tmpEnvironmentDistance;
        if (_cursor.isNull(_cursorIndexOfEnvironmentDistance)) {
          _tmpEnvironmentDistance = null;
        } else {
          _tmpEnvironmentDistance = _cursor.getString(_cursorIndexOfEnvironmentDistance);
        }
        final String _tmpEnvironmentEmissivity;
        if (_cursor.isNull(_cursorIndexOfEnvironmentEmissivity)) {
          _tmpEnvironmentEmissivity = null;
        } else {
          _tmpEnvironmentEmissivity = _cursor.getString(_cursorIndexOfEnvironmentEmissivity);
        }
        // the embedded custom pseudo bean is absent only when all of its columns are null
        final CustomPseudoBean _tmpCustomPseudoBean;
        if (!(_cursor.isNull(_cursorIndexOfCustomMaxColor) && _cursor.isNull(_cursorIndexOfCustomMiddleColor) && _cursor.isNull(_cursorIndexOfCustomMinColor) && _cursor.isNull(_cursorIndexOfIsColorCustom) && _cursor.isNull(_cursorIndexOfIsUseCustomPseudo) && _cursor.isNull(_cursorIndexOfIsUseGray) && _cursor.isNull(_cursorIndexOfMaxTemp) && _cursor.isNull(_cursorIndexOfMinTemp) && _cursor.isNull(_cursorIndexOfTempUnit))) {
          final int _tmpCustomMaxColor;
          _tmpCustomMaxColor = _cursor.getInt(_cursorIndexOfCustomMaxColor);
          final int _tmpCustomMiddleColor;
          _tmpCustomMiddleColor = _cursor.getInt(_cursorIndexOfCustomMiddleColor);
          final int _tmpCustomMinColor;
          _tmpCustomMinColor = _cursor.getInt(_cursorIndexOfCustomMinColor);
          final boolean _tmpIsColorCustom;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsColorCustom);
          _tmpIsColorCustom = _tmp_2 != 0;
          final boolean _tmpIsUseCustomPseudo;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsUseCustomPseudo);
          _tmpIsUseCustomPseudo = _tmp_3 != 0;
          final boolean _tmpIsUseGray;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsUseGray);
          _tmpIsUseGray = _tmp_4 != 0;
          final float _tmpMaxTemp;
          _tmpMaxTemp = _cursor.getFloat(_cursorIndexOfMaxTemp);
          final float _tmpMinTemp;
          _tmpMinTemp = _cursor.getFloat(_cursorIndexOfMinTemp);
          final int _tmpTempUnit;
          _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
          _tmpCustomPseudoBean = new CustomPseudoBean(_tmpCustomMaxColor,_tmpCustomMiddleColor,_tmpCustomMinColor,_tmpIsColorCustom,_tmpIsUseCustomPseudo,_tmpIsUseGray,_tmpMaxTemp,_tmpMinTemp,_tmpTempUnit);
        }  else  {
          _tmpCustomPseudoBean = null;
        }
        // Same argument order as in findByName: customPseudoBean sits between pseudoMode and the
        // environment strings.
        _result = new ImageReportBean(_tmpBitmap,_tmpImageSrc,_tmpTemp,_tmpWaterMark,_tmpName,_tmpMin,_tmpMax,_tmpWidth,_tmpHeight,_tmpRangeMin,_tmpRangeMax,_tmpRotate,_tmpPseudoMode,_tmpCustomPseudoBean,_tmpEnvironmentTemp,_tmpEnvironmentDistance,_tmpEnvironmentEmissivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, including a converter exception thrown while the row is
      // mapped.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each of the four Rotation constants to its own name for storage. The default branch
  // throws IllegalArgumentException for any constant not listed; during insertAll that aborts the
  // whole batch and rolls it back.
  public final String __Rotation_enumToString(Rotation _value) {
    switch (_value) {
      case DEGREE_0: return "DEGREE_0";
      case DEGREE_90: return "DEGREE_90";
      case DEGREE_180: return "DEGREE_180";
      case DEGREE_270: return "DEGREE_270";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above, used on read: the text must match a constant name exactly,
  // including case, so degree_90 throws IllegalArgumentException.
  public final Rotation __Rotation_stringToEnum(String _value) {
    switch (_value) {
      case "DEGREE_0": return Rotation.DEGREE_0;
      case "DEGREE_90": return Rotation.DEGREE_90;
      case "DEGREE_180": return Rotation.DEGREE_180;
      case "DEGREE_270": return Rotation.DEGREE_270;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Handles twelve pseudo-colour constants by name; any PseudoColorType constant not listed here
  // reaches the default branch and throws, which makes insertAll abort and roll back its batch.
  public final String __PseudoColorType_enumToString(CommonParams.PseudoColorType _value) {
    switch (_value) {
      case PSEUDO_1: return "PSEUDO_1";
      case PSEUDO_3: return "PSEUDO_3";
      case PSEUDO_4: return "PSEUDO_4";
      case PSEUDO_5: return "PSEUDO_5";
      case PSEUDO_6: return "PSEUDO_6";
      case PSEUDO_7: return "PSEUDO_7";
      case PSEUDO_8: return "PSEUDO_8";
      case PSEUDO_9: return "PSEUDO_9";
      case PSEUDO_10: return "PSEUDO_10";
      case PSEUDO_11: return "PSEUDO_11";
      case PSEUDO_12: return "PSEUDO_12";
      case PSEUDO_19: return "PSEUDO_19";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Read-side inverse of the method above. A stored name outside these twelve throws and makes the
  // lookup fail, so both switches must list the same names for a value to survive a write and
  // read.
  public final CommonParams.PseudoColorType __PseudoColorType_stringToEnum(String _value) {
    switch (_value) {
      case "PSEUDO_1": return CommonParams.PseudoColorType.PSEUDO_1;
      case "PSEUDO_3": return CommonParams.PseudoColorType.PSEUDO_3;
      case "PSEUDO_4": return CommonParams.PseudoColorType.PSEUDO_4;
      case "PSEUDO_5": return CommonParams.PseudoColorType.PSEUDO_5;
      case "PSEUDO_6": return CommonParams.PseudoColorType.PSEUDO_6;
      case "PSEUDO_7": return CommonParams.PseudoColorType.PSEUDO_7;
      case "PSEUDO_8": return CommonParams.PseudoColorType.PSEUDO_8;
      case "PSEUDO_9": return CommonParams.PseudoColorType.PSEUDO_9;
      case "PSEUDO_10": return CommonParams.PseudoColorType.PSEUDO_10;
      case "PSEUDO_11": return CommonParams.PseudoColorType.PSEUDO_11;
      case "PSEUDO_12": return CommonParams.PseudoColorType.PSEUDO_12;
      case "PSEUDO_19": return CommonParams.PseudoColorType.PSEUDO_19;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
