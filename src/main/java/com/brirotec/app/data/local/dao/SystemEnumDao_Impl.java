package com.brirotec.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brirotec.app.data.local.entity.SystemEnumEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the system_enums table: lookup values with their English and
 * Indonesian labels, grouped by enum_type_key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemEnumDao_Impl implements SystemEnumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemEnumEntity> __insertionAdapterOfSystemEnumEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemEnums;

  public SystemEnumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemEnumEntity = new EntityInsertionAdapter<SystemEnumEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `system_enums` (`value`,`enum_type_key`,`label_en`,`label_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SystemEnumEntity value) {
        if (value.getValue() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getValue());
        }
        if (value.getEnum_type_key() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEnum_type_key());
        }
        if (value.getLabel_en() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLabel_en());
        }
        if (value.getLabel_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabel_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSystemEnums = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM system_enums";
        return _query;
      }
    };
  }

  @Override
  public Object getSystemEnums(final Continuation<? super List<SystemEnumEntity>> $completion) {
    final String _sql = "SELECT * FROM system_enums";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SystemEnumEntity>>() {
      @Override
      public List<SystemEnumEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_value = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOf_enum_type_key = CursorUtil.getColumnIndexOrThrow(_cursor, "enum_type_key");
          final int _cursorIndexOf_label_en = CursorUtil.getColumnIndexOrThrow(_cursor, "label_en");
          final int _cursorIndexOf_label_id = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
          final List<SystemEnumEntity> _result = new ArrayList<SystemEnumEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SystemEnumEntity _item;
            final String _tmp_value = _cursor.isNull(_cursorIndexOf_value) ? null : _cursor.getString(_cursorIndexOf_value);
            final String _tmp_enum_type_key = _cursor.isNull(_cursorIndexOf_enum_type_key) ? null : _cursor.getString(_cursorIndexOf_enum_type_key);
            final String _tmp_label_en = _cursor.isNull(_cursorIndexOf_label_en) ? null : _cursor.getString(_cursorIndexOf_label_en);
            final String _tmp_label_id = _cursor.isNull(_cursorIndexOf_label_id) ? null : _cursor.getString(_cursorIndexOf_label_id);
            _item = new SystemEnumEntity(_tmp_value, _tmp_enum_type_key, _tmp_label_en, _tmp_label_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<SystemEnumEntity> submissions, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSystemEnumEntity.insert(submissions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSystemEnumsByTypeKey(final String typeKey, final Continuation<? super List<SystemEnumEntity>> $completion) {
    final String _sql = "SELECT * FROM system_enums WHERE enum_type_key = ? ORDER BY value ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SystemEnumEntity>>() {
      @Override
      public List<SystemEnumEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_value = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOf_enum_type_key = CursorUtil.getColumnIndexOrThrow(_cursor, "enum_type_key");
          final int _cursorIndexOf_label_en = CursorUtil.getColumnIndexOrThrow(_cursor, "label_en");
          final int _cursorIndexOf_label_id = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
          final List<SystemEnumEntity> _result = new ArrayList<SystemEnumEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SystemEnumEntity _item;
            final String _tmp_value = _cursor.isNull(_cursorIndexOf_value) ? null : _cursor.getString(_cursorIndexOf_value);
            final String _tmp_enum_type_key = _cursor.isNull(_cursorIndexOf_enum_type_key) ? null : _cursor.getString(_cursorIndexOf_enum_type_key);
            final String _tmp_label_en = _cursor.isNull(_cursorIndexOf_label_en) ? null : _cursor.getString(_cursorIndexOf_label_en);
            final String _tmp_label_id = _cursor.isNull(_cursorIndexOf_label_id) ? null : _cursor.getString(_cursorIndexOf_label_id);
            _item = new SystemEnumEntity(_tmp_value, _tmp_enum_type_key, _tmp_label_en, _tmp_label_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllSystemEnums(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSystemEnums.acquire();
        
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSystemEnums.release(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The converters are plain classes made here, not @ProvidedTypeConverter instances, so the
    // database configuration needs to supply none.
    return Collections.emptyList();
  }
}
