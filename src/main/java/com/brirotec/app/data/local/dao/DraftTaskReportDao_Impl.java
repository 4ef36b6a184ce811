/*
 * Stores and reads draft task reports in the draft_task_report SQLite table through Room, with
 * each DAO call delivering its result to a coroutine through a Continuation. Writes (insert,
 * update, single and batch delete, expiry sweep) go through CoroutinesRoom.execute with the
 * transaction flag set, and each wraps its one statement in beginTransaction,
 * setTransactionSuccessful and endTransaction. Reads run without that flag and pass a
 * CancellationSignal, so a cancelled coroutine can stop the query. Insert, update and the two
 * fixed deletes reuse statement helpers built once in the constructor; each call acquires, binds,
 * runs and releases them. The same 19-column row mapping is repeated in three query methods and
 * mirrored by the insert binder, so a column change has to be made in all four places.
 */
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirotec.app.data.local.entity.DraftTaskReportEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DraftTaskReportDao on a single RoomDatabase. Its fields hold only that database and
 * the statement helpers bound to it; all per-call data lives in locals inside each call's
 * Callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftTaskReportDao_Impl implements DraftTaskReportDao {
  // Every statement and query in this class runs against this database, and each write also uses
  // it to open and end its transaction.
  private final RoomDatabase __db;

  // Binds a DraftTaskReportEntity to the 19-placeholder INSERT OR REPLACE statement. Only
  // insertDraftTaskReport uses it.
  private final EntityInsertionAdapter<DraftTaskReportEntity> __insertionAdapterOfDraftTaskReportEntity;

  // Reusable DELETE for drafts whose first-draft time plus a TTL falls before a given time.
  // deleteExpiredDraft acquires and releases it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredDraft;

  // Reusable single-row DELETE by id, used by deleteDraft.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraft;

  // Reusable UPDATE of four draft columns by id, used by updateDraftSubmission.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftSubmission;

  // Builds the insertion adapter and the three shared statements once. Their SQL text is fixed
  // here, so the order in which each method binds parameters must match the placeholder order
  // written below.
  public DraftTaskReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL through createQuery and fills its placeholders from one entity
    // through bind. insert then runs the pair for a single row.
    this.__insertionAdapterOfDraftTaskReportEntity = new EntityInsertionAdapter<DraftTaskReportEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order sets placeholder positions 1 to 19 used in bind. nullif(?, 0)
        // turns an id of 0 into NULL; for an integer primary key, SQLite then assigns the next
        // rowid. For example, id 0 creates a new row, while id 7 targets row 7. OR REPLACE deletes
        // a row with a clashing unique key and writes the new values in its place, so re-saving an
        // existing draft overwrites every column, including those the entity leaves null.
        return "INSERT OR REPLACE INTO `draft_task_report` (`id`,`agent_id`,`task_id`,`draft_notes`,`answer_schema`,`first_drafted_at`,`last_drafted_at`,`first_drafted_at_in_millis`,`report_date`,`shift_id`,`digital_form_id`,`work_location`,`schedule`,`session_id`,`form_title`,`note_images`,`digital_form_type`,`start_filling_at`,`branch_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DraftTaskReportEntity value) {
        // Bind positions follow the column list above one for one. Moving a column there without
        // moving its bind here would write values into the wrong columns. id, agent_id, task_id,
        // first_drafted_at_in_millis and digital_form_id are primitives and are always bound as
        // numbers; every other field binds NULL when its getter returns null.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAgent_id());
        statement.bindLong(3, value.getTask_id());
        if (value.getDraft_notes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDraft_notes());
        }
        if (value.getAnswer_schema() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAnswer_schema());
        }
        if (value.getFirst_drafted_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFirst_drafted_at());
        }
        if (value.getLast_drafted_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLast_drafted_at());
        }
        // This millisecond value is the one deleteExpiredDraft compares against, so a draft saved
        // with 0 here looks started at time zero and expires on the first sweep.
        statement.bindLong(8, value.getFirst_drafted_at_in_millis());
        if (value.getReport_date() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getReport_date());
        }
        // shift_id is a nullable Integer, so a missing shift is stored as NULL rather than 0.
        if (value.getShift_id() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getShift_id());
        }
        statement.bindLong(11, value.getDigital_form_id());
        if (value.getWork_location() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getWork_location());
        }
        if (value.getSchedule() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSchedule());
        }
        if (value.getSession_id() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSession_id());
        }
        if (value.getForm_title() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getForm_title());
        }
        if (value.getNote_images() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getNote_images());
        }
        if (value.getDigital_form_type() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getDigital_form_type());
        }
        if (value.getStart_filling_at() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getStart_filling_at());
        }
        // branch_id is nullable. A draft stored with NULL here never matches the branch_id = ?
        // filters in the list and count queries, because those bind an int and NULL never equals a
        // value in SQL.
        if (value.getBranch_id() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getBranch_id());
        }
      }
    };
    // The two placeholders take ttl first, then the current time. A row is removed only when its
    // start time plus ttl is strictly less than now.
    this.__preparedStmtOfDeleteExpiredDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, with first_drafted_at_in_millis 1,000 and ttl 500: at now 1,600, 1,500 <
        // 1,600, so the row is deleted. At now 1,500 the row stays, because the comparison is
        // strict. A ttl of 0 deletes every draft started before now.
        final String _query = "DELETE FROM draft_task_report WHERE first_drafted_at_in_millis + ? < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM draft_task_report WHERE id = ?";
        return _query;
      }
    };
    // The id goes in the fifth placeholder, after the four values, which is the reverse of the
    // method's argument order.
    this.__preparedStmtOfUpdateDraftSubmission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only draft_notes, answer_schema, last_drafted_at and note_images change; task, form,
        // schedule, session and timing columns keep their saved values. A null argument writes
        // NULL into its column; it does not leave the old value in place.
        final String _query = "UPDATE draft_task_report SET draft_notes = ?, answer_schema = ?,last_drafted_at = ?, note_images = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Runs one insert-or-replace inside an explicit transaction on Room's write path. If insert
  // throws, setTransactionSuccessful is skipped, endTransaction rolls the change back, and the
  // exception reaches the calling coroutine.
  @Override
  public Object insertDraftTaskReport(final DraftTaskReportEntity draft,
      final Continuation<? super Unit> $completion) {
    // true tells Room this block is a write inside a transaction, so it runs on Room's transaction
    // executor rather than the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftTaskReportEntity.insert(draft);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every draft whose first_drafted_at_in_millis + ttl is below currentTimeMillis. Both
  // values come from the caller in milliseconds, so the caller chooses the clock and the expiry
  // window.
  @Override
  public Object deleteExpiredDraft(final long ttl, final long currentTimeMillis,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction, then released in
        // finally after endTransaction. That returns it for reuse even when the delete throws;
        // without the release, later calls would each have to compile a fresh statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredDraft.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, ttl);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, currentTimeMillis);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, which is dropped here, so callers
          // cannot tell how many drafts were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExpiredDraft.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the draft with the given id. An id with no matching row deletes nothing and raises no
  // error.
  @Override
  public Object deleteDraft(final int draftId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, transact, release order as the expiry sweep; the draft id is the
        // only parameter.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraft.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, draftId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraft.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites four columns of one draft by id. An id with no row updates nothing and raises no
  // error, so the caller learns nothing about whether the draft still existed.
  @Override
  public Object updateDraftSubmission(final int draftId, final String draftNotes,
      final String answerSchema, final String lastDraftedAt, final String noteImages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound in SQL placeholder order: notes, schema, last-drafted time, images,
        // then the id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftSubmission.acquire();
        int _argIndex = 1;
        if (draftNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, draftNotes);
        }
        _argIndex = 2;
        if (answerSchema == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, answerSchema);
        }
        _argIndex = 3;
        if (lastDraftedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lastDraftedAt);
        }
        _argIndex = 4;
        if (noteImages == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, noteImages);
        }
        _argIndex = 5;
        // The id is bound last because WHERE id = ? holds the fifth placeholder.
        _stmt.bindLong(_argIndex, draftId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDraftSubmission.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the draft matching both id and agent id, or null when no row matches. A draft id that
  // belongs to another agent therefore yields null.
  @Override
  public Object getDraftTaskReportSubmission(final int draftId, final int agentId,
      final Continuation<? super DraftTaskReportEntity> $completion) {
    final String _sql = "SELECT * FROM draft_task_report WHERE id = ? AND agent_id = ?";
    // acquire(_sql, 2) takes a pooled query object sized for two arguments. It is bound here, on
    // the caller's thread, and released in finally inside the Callable once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, draftId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, agentId);
    // The signal lets Room stop the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DraftTaskReportEntity>() {
      @Override
      public DraftTaskReportEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * returns columns in table
          // order. getColumnIndexOrThrow throws if a column is missing, rather than reading from a
          // wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfDraftNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_notes");
          final int _cursorIndexOfAnswerSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOfFirstDraftedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at");
          final int _cursorIndexOfLastDraftedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_drafted_at");
          final int _cursorIndexOfFirstDraftedAtInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at_in_millis");
          final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_date");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
          final int _cursorIndexOfDigitalFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_form_id");
          final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "work_location");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfFormTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "form_title");
          final int _cursorIndexOfNoteImages = CursorUtil.getColumnIndexOrThrow(_cursor, "note_images");
          final int _cursorIndexOfDigitalFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_form_type");
          final int _cursorIndexOfStartFillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_filling_at");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final DraftTaskReportEntity _result;
          // Only the first row is mapped and any further rows are ignored. An empty cursor makes
          // the method return null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // Primitive columns are read straight away, without a NULL check; Android's cursor
            // returns 0 for a NULL read through getInt or getLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAgent_id;
            _tmpAgent_id = _cursor.getInt(_cursorIndexOfAgentId);
            final int _tmpTask_id;
            _tmpTask_id = _cursor.getInt(_cursorIndexOfTaskId);
            final String _tmpDraft_notes;
            if (_cursor.isNull(_cursorIndexOfDraftNotes)) {
              _tmpDraft_notes = null;
            } else {
              _tmpDraft_notes = _cursor.getString(_cursorIndexOfDraftNotes);
            }
            final String _tmpAnswer_schema;
            if (_cursor.isNull(_cursorIndexOfAnswerSchema)) {
              _tmpAnswer_schema = null;
            } else {
              _tmpAnswer_schema = _cursor.getString(_cursorIndexOfAnswerSchema);
            }
            final String _tmpFirst_drafted_at;
            if (_cursor.isNull(_cursorIndexOfFirstDraftedAt)) {
              _tmpFirst_drafted_at = null;
            } else {
              _tmpFirst_drafted_at = _cursor.getString(_cursorIndexOfFirstDraftedAt);
            }
            final String _tmpLast_drafted_at;
            if (_cursor.isNull(_cursorIndexOfLastDraftedAt)) {
              _tmpLast_drafted_at = null;
            } else {
              _tmpLast_drafted_at = _cursor.getString(_cursorIndexOfLastDraftedAt);
            }
            final long _tmpFirst_drafted_at_in_millis;
            _tmpFirst_drafted_at_in_millis = _cursor.getLong(_cursorIndexOfFirstDraftedAtInMillis);
            final String _tmpReport_date;
            if (_cursor.isNull(_cursorIndexOfReportDate)) {
              _tmpReport_date = null;
            } else {
              _tmpReport_date = _cursor.getString(_cursorIndexOfReportDate);
            }
            // shift_id and branch_id are checked for NULL first, so they map to null instead of 0.
            final Integer _tmpShift_id;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShift_id = null;
            } else {
              _tmpShift_id = _cursor.getInt(_cursorIndexOfShiftId);
            }
            final int _tmpDigital_form_id;
            _tmpDigital_form_id = _cursor.getInt(_cursorIndexOfDigitalFormId);
            final String _tmpWork_location;
            if (_cursor.isNull(_cursorIndexOfWorkLocation)) {
              _tmpWork_location = null;
            } else {
              _tmpWork_location = _cursor.getString(_cursorIndexOfWorkLocation);
            }
            final String _tmpSchedule;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmpSchedule = null;
            } else {
              _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
            }
            final String _tmpSession_id;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSession_id = null;
            } else {
              _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpForm_title;
            if (_cursor.isNull(_cursorIndexOfFormTitle)) {
              _tmpForm_title = null;
            } else {
              _tmpForm_title = _cursor.getString(_cursorIndexOfFormTitle);
            }
            final String _tmpNote_images;
            if (_cursor.isNull(_cursorIndexOfNoteImages)) {
              _tmpNote_images = null;
            } else {
              _tmpNote_images = _cursor.getString(_cursorIndexOfNoteImages);
            }
            final String _tmpDigital_form_type;
            if (_cursor.isNull(_cursorIndexOfDigitalFormType)) {
              _tmpDigital_form_type = null;
            } else {
              _tmpDigital_form_type = _cursor.getString(_cursorIndexOfDigitalFormType);
            }
            final String _tmpStart_filling_at;
            if (_cursor.isNull(_cursorIndexOfStartFillingAt)) {
              _tmpStart_filling_at = null;
            } else {
              _tmpStart_filling_at = _cursor.getString(_cursorIndexOfStartFillingAt);
            }
            final Integer _tmpBranch_id;
            if (_cursor.isNull(_cursorIndexOfBranchId)) {
              _tmpBranch_id = null;
            } else {
              _tmpBranch_id = _cursor.getInt(_cursorIndexOfBranchId);
            }
            // The argument order must match the entity's constructor parameters, which here mirror
            // the table's column order.
            _result = new DraftTaskReportEntity(_tmpId,_tmpAgent_id,_tmpTask_id,_tmpDraft_notes,_tmpAnswer_schema,_tmpFirst_drafted_at,_tmpLast_drafted_at,_tmpFirst_drafted_at_in_millis,_tmpReport_date,_tmpShift_id,_tmpDigital_form_id,_tmpWork_location,_tmpSchedule,_tmpSession_id,_tmpForm_title,_tmpNote_images,_tmpDigital_form_type,_tmpStart_filling_at,_tmpBranch_id);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query object on every path, including when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts non-null ids across all agents, branches and dates. COUNT returns one row even for an
  // empty table, giving 0; the null checks below only guard how the cursor is read.
  @Override
  public Object getTotalDraftSaved(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(draft_task_report.id) FROM draft_task_report";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads column 0 directly, because the single result column has no stable name.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Lists one agent's drafts for one branch and one report date, with the newest last_drafted_at
  // first.
  @Override
  public Object getDraftTaskReports(final int agentId, final int branchId, final String reportDate,
      final Continuation<? super List<DraftTaskReportEntity>> $completion) {
    // report_date is compared with =, so a null reportDate binds NULL and returns an empty list.
    // last_drafted_at is stored as text, so the sort is a string comparison; it follows time order
    // only when the stored format sorts that way as text.
    final String _sql = "SELECT * FROM draft_task_report WHERE agent_id = ? AND branch_id = ? AND report_date = ? ORDER BY last_drafted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    _argIndex = 3;
    if (reportDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportDate);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same executor, cancellation and cleanup pattern as getDraftTaskReportSubmission; only the
    // loop and the result type differ.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DraftTaskReportEntity>>() {
      @Override
      public List<DraftTaskReportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfDraftNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_notes");
          final int _cursorIndexOfAnswerSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOfFirstDraftedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at");
          final int _cursorIndexOfLastDraftedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_drafted_at");
          final int _cursorIndexOfFirstDraftedAtInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at_in_millis");
          final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_date");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
          final int _cursorIndexOfDigitalFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_form_id");
          final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "work_location");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfFormTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "form_title");
          final int _cursorIndexOfNoteImages = CursorUtil.getColumnIndexOrThrow(_cursor, "note_images");
          final int _cursorIndexOfDigitalFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_form_type");
          final int _cursorIndexOfStartFillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_filling_at");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          // The list is pre-sized to the cursor's row count. moveToNext starts before the first
          // row and visits each row once, so no matching rows gives an empty list, never null.
          final List<DraftTaskReportEntity> _result = new ArrayList<DraftTaskReportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DraftTaskReportEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAgent_id;
            _tmpAgent_id = _cursor.getInt(_cursorIndexOfAgentId);
            final int _tmpTask_id;
            _tmpTask_id = _cursor.getInt(_cursorIndexOfTaskId);
            final String _tmpDraft_notes;
            if (_cursor.isNull(_cursorIndexOfDraftNotes)) {
              _tmpDraft_notes = null;
            } else {
              _tmpDraft_notes = _cursor.getString(_cursorIndexOfDraftNotes);
            }
            final String _tmpAnswer_schema;
            if (_cursor.isNull(_cursorIndexOfAnswerSchema)) {
              _tmpAnswer_schema = null;
            } else {
              _tmpAnswer_schema = _cursor.getString(_cursorIndexOfAnswerSchema);
            }
            final String _tmpFirst_drafted_at;
            if (_cursor.isNull(_cursorIndexOfFirstDraftedAt)) {
              _tmpFirst_drafted_at = null;
            } else {
              _tmpFirst_drafted_at = _cursor.getString(_cursorIndexOfFirstDraftedAt);
            }
            final String _tmpLast_drafted_at;
            if (_cursor.isNull(_cursorIndexOfLastDraftedAt)) {
              _tmpLast_drafted_at = null;
            } else {
              _tmpLast_drafted_at = _cursor.getString(_cursorIndexOfLastDraftedAt);
            }
            final long _tmpFirst_drafted_at_in_millis;
            _tmpFirst_drafted_at_in_millis = _cursor.getLong(_cursorIndexOfFirstDraftedAtInMillis);
            final String _tmpReport_date;
            if (_cursor.isNull(_cursorIndexOfReportDate)) {
              _tmpReport_date = null;
            } else {
              _tmpReport_date = _cursor.getString(_cursorIndexOfReportDate);
            }
            final Integer _tmpShift_id;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShift_id = null;
            } else {
              _tmpShift_id = _cursor.getInt(_cursorIndexOfShiftId);
            }
            final int _tmpDigital_form_id;
            _tmpDigital_form_id = _cursor.getInt(_cursorIndexOfDigitalFormId);
            final String _tmpWork_location;
            if (_cursor.isNull(_cursorIndexOfWorkLocation)) {
              _tmpWork_location = null;
            } else {
              _tmpWork_location = _cursor.getString(_cursorIndexOfWorkLocation);
            }
            final String _tmpSchedule;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmpSchedule = null;
            } else {
              _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
            }
            final String _tmpSession_id;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSession_id = null;
            } else {
              _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpForm_title;
            if (_cursor.isNull(_cursorIndexOfFormTitle)) {
              _tmpForm_title = null;
            } else {
              _tmpForm_title = _cursor.getString(_cursorIndexOfFormTitle);
            }
            final String _tmpNote_images;
            if (_cursor.isNull(_cursorIndexOfNoteImages)) {
              _tmpNote_images = null;
            } else {
              _tmpNote_images = _cursor.getString(_cursorIndexOfNoteImages);
            }
            final String _tmpDigital_form_type;
            if (_cursor.isNull(_cursorIndexOfDigitalFormType)) {
              _tmpDigital_form_type = null;
            } else {
              _tmpDigital_form_type = _cursor.getString(_cursorIndexOfDigitalFormType);
            }
            final String _tmpStart_filling_at;
            if (_cursor.isNull(_cursorIndexOfStartFillingAt)) {
              _tmpStart_filling_at = null;
            } else {
              _tmpStart_filling_at = _cursor.getString(_cursorIndexOfStartFillingAt);
            }
            final Integer _tmpBranch_id;
            if (_cursor.isNull(_cursorIndexOfBranchId)) {
              _tmpBranch_id = null;
            } else {
              _tmpBranch_id = _cursor.getInt(_cursorIndexOfBranchId);
            }
            _item = new DraftTaskReportEntity(_tmpId,_tmpAgent_id,_tmpTask_id,_tmpDraft_notes,_tmpAnswer_schema,_tmpFirst_drafted_at,_tmpLast_drafted_at,_tmpFirst_drafted_at_in_millis,_tmpReport_date,_tmpShift_id,_tmpDigital_form_id,_tmpWork_location,_tmpSchedule,_tmpSession_id,_tmpForm_title,_tmpNote_images,_tmpDigital_form_type,_tmpStart_filling_at,_tmpBranch_id);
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

  // Uses the same mapping as the three-argument overload but drops the report_date filter, so it
  // returns the agent's drafts for every date in that branch.
  @Override
  public Object getDraftTaskReports(final int agentId, final int branchId,
      final Continuation<? super List<DraftTaskReportEntity>> $completion) {
    final String _sql = "SELECT * FROM draft_task_report WHERE agent_id = ? AND branch_id = ? ORDER BY last_drafted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Each row is mapped exactly as in the overload above, with nullable columns kept null and
    // primitive columns read as 0 when NULL.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DraftTaskReportEntity>>() {
      @Override
      public List<DraftTaskReportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfDraftNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_notes");
          final int _cursorIndexOfAnswerSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOfFirstDraftedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at");
          final int _cursorIndexOfLastDraftedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_drafted_at");
          final int _cursorIndexOfFirstDraftedAtInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at_in_millis");
          final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_date");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
          final int _cursorIndexOfDigitalFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_form_id");
          final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "work_location");
          final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfFormTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "form_title");
          final int _cursorIndexOfNoteImages = CursorUtil.getColumnIndexOrThrow(_cursor, "note_images");
          final int _cursorIndexOfDigitalFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_form_type");
          final int _cursorIndexOfStartFillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_filling_at");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final List<DraftTaskReportEntity> _result = new ArrayList<DraftTaskReportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DraftTaskReportEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAgent_id;
            _tmpAgent_id = _cursor.getInt(_cursorIndexOfAgentId);
            final int _tmpTask_id;
            _tmpTask_id = _cursor.getInt(_cursorIndexOfTaskId);
            final String _tmpDraft_notes;
            if (_cursor.isNull(_cursorIndexOfDraftNotes)) {
              _tmpDraft_notes = null;
            } else {
              _tmpDraft_notes = _cursor.getString(_cursorIndexOfDraftNotes);
            }
            final String _tmpAnswer_schema;
            if (_cursor.isNull(_cursorIndexOfAnswerSchema)) {
              _tmpAnswer_schema = null;
            } else {
              _tmpAnswer_schema = _cursor.getString(_cursorIndexOfAnswerSchema);
            }
            final String _tmpFirst_drafted_at;
            if (_cursor.isNull(_cursorIndexOfFirstDraftedAt)) {
              _tmpFirst_drafted_at = null;
            } else {
              _tmpFirst_drafted_at = _cursor.getString(_cursorIndexOfFirstDraftedAt);
            }
            final String _tmpLast_drafted_at;
            if (_cursor.isNull(_cursorIndexOfLastDraftedAt)) {
              _tmpLast_drafted_at = null;
            } else {
              _tmpLast_drafted_at = _cursor.getString(_cursorIndexOfLastDraftedAt);
            }
            final long _tmpFirst_drafted_at_in_millis;
            _tmpFirst_drafted_at_in_millis = _cursor.getLong(_cursorIndexOfFirstDraftedAtInMillis);
            final String _tmpReport_date;
            if (_cursor.isNull(_cursorIndexOfReportDate)) {
              _tmpReport_date = null;
            } else {
              _tmpReport_date = _cursor.getString(_cursorIndexOfReportDate);
            }
            final Integer _tmpShift_id;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShift_id = null;
            } else {
              _tmpShift_id = _cursor.getInt(_cursorIndexOfShiftId);
            }
            final int _tmpDigital_form_id;
            _tmpDigital_form_id = _cursor.getInt(_cursorIndexOfDigitalFormId);
            final String _tmpWork_location;
            if (_cursor.isNull(_cursorIndexOfWorkLocation)) {
              _tmpWork_location = null;
            } else {
              _tmpWork_location = _cursor.getString(_cursorIndexOfWorkLocation);
            }
            final String _tmpSchedule;
            if (_cursor.isNull(_cursorIndexOfSchedule)) {
              _tmpSchedule = null;
            } else {
              _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
            }
            final String _tmpSession_id;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSession_id = null;
            } else {
              _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpForm_title;
            if (_cursor.isNull(_cursorIndexOfFormTitle)) {
              _tmpForm_title = null;
            } else {
              _tmpForm_title = _cursor.getString(_cursorIndexOfFormTitle);
            }
            final String _tmpNote_images;
            if (_cursor.isNull(_cursorIndexOfNoteImages)) {
              _tmpNote_images = null;
            } else {
              _tmpNote_images = _cursor.getString(_cursorIndexOfNoteImages);
            }
            final String _tmpDigital_form_type;
            if (_cursor.isNull(_cursorIndexOfDigitalFormType)) {
              _tmpDigital_form_type = null;
            } else {
              _tmpDigital_form_type = _cursor.getString(_cursorIndexOfDigitalFormType);
            }
            final String _tmpStart_filling_at;
            if (_cursor.isNull(_cursorIndexOfStartFillingAt)) {
              _tmpStart_filling_at = null;
            } else {
              _tmpStart_filling_at = _cursor.getString(_cursorIndexOfStartFillingAt);
            }
            final Integer _tmpBranch_id;
            if (_cursor.isNull(_cursorIndexOfBranchId)) {
              _tmpBranch_id = null;
            } else {
              _tmpBranch_id = _cursor.getInt(_cursorIndexOfBranchId);
            }
            _item = new DraftTaskReportEntity(_tmpId,_tmpAgent_id,_tmpTask_id,_tmpDraft_notes,_tmpAnswer_schema,_tmpFirst_drafted_at,_tmpLast_drafted_at,_tmpFirst_drafted_at_in_millis,_tmpReport_date,_tmpShift_id,_tmpDigital_form_id,_tmpWork_location,_tmpSchedule,_tmpSession_id,_tmpForm_title,_tmpNote_images,_tmpDigital_form_type,_tmpStart_filling_at,_tmpBranch_id);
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

  // Counts the rows that getDraftTaskReports(agentId, branchId) would return. Drafts with a NULL
  // branch_id are not counted.
  @Override
  public Object getCountDraftTaskReports(final int agentId, final int branchId,
      final Continuation<? super Integer> $completion) {
    // COUNT(draft_task_report.id) skips rows whose id is NULL; with no matching rows the single
    // result row holds 0.
    final String _sql = "SELECT COUNT(draft_task_report.id) FROM draft_task_report WHERE agent_id = ? AND branch_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, branchId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Deletes every draft whose id is in the collection, using a single statement. The collection is
  // read inside the Callable, so changes made to it before the block runs are what get deleted.
  @Override
  public Object deleteDrafts(final Collection<Integer> draftIDs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is rebuilt on every call because the number of placeholders equals the
        // collection size; for example, three ids give "in(?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM draft_task_report WHERE id in(");
        final int _inputSize = draftIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each call rather than taken from a shared helper, because the SQL text
        // changes with the input size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered in iteration order starting at 1. A null element binds NULL,
        // which matches no id, and a duplicate id deletes the same row only once.
        for (Integer _item : draftIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction begins; only the execution is
        // inside it, and a throw rolls it back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns no type converters, because every column here maps directly to int, long, Integer or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
