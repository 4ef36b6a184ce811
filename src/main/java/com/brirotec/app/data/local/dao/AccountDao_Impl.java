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
import com.brirotec.app.data.local.entity.AccountEntity;
import com.brirotec.app.data.local.converter.AccountConverters;
import com.brirotec.app.data.remote.model.BankAccount;
import com.brirotec.app.data.remote.model.WorkRelation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the account table, which holds the signed-in account (one row in
 * practice). Reads and writes run through CoroutinesRoom.execute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  private AccountConverters __accountConverters;

  private synchronized AccountConverters __accountConverters() {
    if (__accountConverters == null) {
      __accountConverters = new AccountConverters();
    }
    return __accountConverters;
  }

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `account` (`id`,`phone_number`,`whatsapp_number`,`status`,`roles`,`push_token`,`name`,`email`,`gender`,`citizenship_number`,`external_id`,`tax_id_number`,`address`,`domicile`,`country_code`,`date_of_birth`,`client_id`,`client_logo_url`,`tnc_version`,`client_name`,`is_default_otp`,`created_at`,`updated_at`,`deleted_at`,`work_relation`,`bank_account`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccountEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getPhone_number() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPhone_number());
        }
        if (value.getWhatsapp_number() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getWhatsapp_number());
        }
        if (value.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStatus());
        }
        if (value.getRoles() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getRoles());
        }
        if (value.getPush_token() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPush_token());
        }
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
        if (value.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEmail());
        }
        if (value.getGender() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getGender());
        }
        if (value.getCitizenship_number() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCitizenship_number());
        }
        if (value.getExternal_id() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getExternal_id());
        }
        if (value.getTax_id_number() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTax_id_number());
        }
        if (value.getAddress() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAddress());
        }
        if (value.getDomicile() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDomicile());
        }
        if (value.getCountry_code() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCountry_code());
        }
        if (value.getDate_of_birth() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDate_of_birth());
        }
        if (value.getClient_id() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getClient_id());
        }
        if (value.getClient_logo_url() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getClient_logo_url());
        }
        if (value.getTnc_version() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getTnc_version());
        }
        if (value.getClient_name() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getClient_name());
        }
        statement.bindLong(21, value.is_default_otp() ? 1 : 0);
        if (value.getCreated_at() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getDeleted_at());
        }
        final String _tmp25 = __accountConverters().workRelationToString(value.getWork_relation());
        if (_tmp25 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp25);
        }
        final String _tmp26 = __accountConverters().bankAccountToString(value.getBank_account());
        if (_tmp26 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp26);
        }
      }
    };
    this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  @Override
  public Object getAccount(final Continuation<? super AccountEntity> $completion) {
    final String _sql = "SELECT * FROM account LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOf_whatsapp_number = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_number");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_roles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOf_push_token = CursorUtil.getColumnIndexOrThrow(_cursor, "push_token");
          final int _cursorIndexOf_name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOf_email = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOf_gender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOf_citizenship_number = CursorUtil.getColumnIndexOrThrow(_cursor, "citizenship_number");
          final int _cursorIndexOf_external_id = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOf_tax_id_number = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_id_number");
          final int _cursorIndexOf_address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOf_domicile = CursorUtil.getColumnIndexOrThrow(_cursor, "domicile");
          final int _cursorIndexOf_country_code = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOf_date_of_birth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOf_client_id = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOf_client_logo_url = CursorUtil.getColumnIndexOrThrow(_cursor, "client_logo_url");
          final int _cursorIndexOf_tnc_version = CursorUtil.getColumnIndexOrThrow(_cursor, "tnc_version");
          final int _cursorIndexOf_client_name = CursorUtil.getColumnIndexOrThrow(_cursor, "client_name");
          final int _cursorIndexOf_is_default_otp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_otp");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOf_work_relation = CursorUtil.getColumnIndexOrThrow(_cursor, "work_relation");
          final int _cursorIndexOf_bank_account = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_account");
          final AccountEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final String _tmp_phone_number = _cursor.isNull(_cursorIndexOf_phone_number) ? null : _cursor.getString(_cursorIndexOf_phone_number);
            final String _tmp_whatsapp_number = _cursor.isNull(_cursorIndexOf_whatsapp_number) ? null : _cursor.getString(_cursorIndexOf_whatsapp_number);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final String _tmp_roles = _cursor.isNull(_cursorIndexOf_roles) ? null : _cursor.getString(_cursorIndexOf_roles);
            final String _tmp_push_token = _cursor.isNull(_cursorIndexOf_push_token) ? null : _cursor.getString(_cursorIndexOf_push_token);
            final String _tmp_name = _cursor.isNull(_cursorIndexOf_name) ? null : _cursor.getString(_cursorIndexOf_name);
            final String _tmp_email = _cursor.isNull(_cursorIndexOf_email) ? null : _cursor.getString(_cursorIndexOf_email);
            final String _tmp_gender = _cursor.isNull(_cursorIndexOf_gender) ? null : _cursor.getString(_cursorIndexOf_gender);
            final String _tmp_citizenship_number = _cursor.isNull(_cursorIndexOf_citizenship_number) ? null : _cursor.getString(_cursorIndexOf_citizenship_number);
            final String _tmp_external_id = _cursor.isNull(_cursorIndexOf_external_id) ? null : _cursor.getString(_cursorIndexOf_external_id);
            final String _tmp_tax_id_number = _cursor.isNull(_cursorIndexOf_tax_id_number) ? null : _cursor.getString(_cursorIndexOf_tax_id_number);
            final String _tmp_address = _cursor.isNull(_cursorIndexOf_address) ? null : _cursor.getString(_cursorIndexOf_address);
            final String _tmp_domicile = _cursor.isNull(_cursorIndexOf_domicile) ? null : _cursor.getString(_cursorIndexOf_domicile);
            final String _tmp_country_code = _cursor.isNull(_cursorIndexOf_country_code) ? null : _cursor.getString(_cursorIndexOf_country_code);
            final String _tmp_date_of_birth = _cursor.isNull(_cursorIndexOf_date_of_birth) ? null : _cursor.getString(_cursorIndexOf_date_of_birth);
            final String _tmp_client_id = _cursor.isNull(_cursorIndexOf_client_id) ? null : _cursor.getString(_cursorIndexOf_client_id);
            final String _tmp_client_logo_url = _cursor.isNull(_cursorIndexOf_client_logo_url) ? null : _cursor.getString(_cursorIndexOf_client_logo_url);
            final String _tmp_tnc_version = _cursor.isNull(_cursorIndexOf_tnc_version) ? null : _cursor.getString(_cursorIndexOf_tnc_version);
            final String _tmp_client_name = _cursor.isNull(_cursorIndexOf_client_name) ? null : _cursor.getString(_cursorIndexOf_client_name);
            final boolean _tmp_is_default_otp = _cursor.getInt(_cursorIndexOf_is_default_otp) != 0;
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            final WorkRelation _tmp_work_relation = __accountConverters().stringToWorkRelation(_cursor.isNull(_cursorIndexOf_work_relation) ? null : _cursor.getString(_cursorIndexOf_work_relation));
            final BankAccount _tmp_bank_account = __accountConverters().stringToBackAccount(_cursor.isNull(_cursorIndexOf_bank_account) ? null : _cursor.getString(_cursorIndexOf_bank_account));
            _result = new AccountEntity(_tmp_id, _tmp_phone_number, _tmp_whatsapp_number, _tmp_status, _tmp_roles, _tmp_push_token, _tmp_name, _tmp_email, _tmp_gender, _tmp_citizenship_number, _tmp_external_id, _tmp_tax_id_number, _tmp_address, _tmp_domicile, _tmp_country_code, _tmp_date_of_birth, _tmp_client_id, _tmp_client_logo_url, _tmp_tnc_version, _tmp_client_name, _tmp_is_default_otp, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at, _tmp_work_relation, _tmp_bank_account);
          } else {
            _result = null;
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
  public Object insert(final AccountEntity... account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccountEntity.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAccount(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
        
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAccount.release(_stmt);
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
