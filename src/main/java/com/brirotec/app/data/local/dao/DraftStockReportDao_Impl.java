/*
 * Implements DraftStockReportDao on a Room database for a draft report, its stock report and two
 * kinds of SKU rows, each kind stored in its own table. Writes go through four insert adapters
 * using INSERT OR REPLACE and four shared update or delete statements. Each write runs in its own
 * transaction through CoroutinesRoom.execute, so each suspending interface method answers through
 * its Continuation. The one read, getDraftStock, loads a draft_task_report row and fills a
 * three-level tree beneath it. Stock reports are matched by their draft_task_report column, and
 * each stock report's SKU and new-SKU lists by their draft_task_stock_reports column, using IN
 * queries split into batches. The ids returned by putDraftReport and putDraftStockReport are the
 * values those parent columns must hold for the read path to find the children.
 */
package com.brirotec.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirotec.app.data.local.entity.DraftStockDetailEntity;
import com.brirotec.app.data.local.entity.DraftStockEntity;
import com.brirotec.app.data.local.entity.DraftTaskReportEntity;
import com.brirotec.app.data.local.entity.DraftTaskStockReportNewSkusEntity;
import com.brirotec.app.data.local.entity.DraftTaskStockReportSkusEntity;
import com.brirotec.app.data.local.entity.DraftTaskStockReportsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class holds the database handle plus one reusable adapter or statement per write operation,
 * all built once in the constructor and shared by every later call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftStockReportDao_Impl implements DraftStockReportDao {
  // Database every method runs against; each public method opens and ends its own transaction on
  // it. The private relation helpers are reached only from getDraftStock, so their queries run
  // inside the transaction that method opened.
  private final RoomDatabase __db;

  // Insert adapter for draft_task_report; it compiles the SQL from createQuery and calls bind once
  // for each entity it writes.
  private final EntityInsertionAdapter<DraftTaskReportEntity> __insertionAdapterOfDraftTaskReportEntity;

  // Insert adapter for draft_task_stock_reports, whose rows carry the supporting_data fields and
  // are the parents of both SKU tables.
  private final EntityInsertionAdapter<DraftTaskStockReportsEntity> __insertionAdapterOfDraftTaskStockReportsEntity;

  // Insert adapter for draft_task_stock_report_skus, where each row names its parent stock report
  // in the draft_task_stock_reports column.
  private final EntityInsertionAdapter<DraftTaskStockReportSkusEntity> __insertionAdapterOfDraftTaskStockReportSkusEntity;

  // Insert adapter for draft_task_stock_report_new_skus, whose rows carry full product description
  // columns and a nullable sku_id.
  private final EntityInsertionAdapter<DraftTaskStockReportNewSkusEntity> __insertionAdapterOfDraftTaskStockReportNewSkusEntity;

  // Shared DELETE by id on draft_task_report; every use pairs acquire with release so the one
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraft;

  // Shared UPDATE that rewrites all four supporting_data columns of one stock report in a single
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftStockReport;

  // Shared DELETE that removes every SKU row whose parent is a given stock report.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftStockSkus;

  // Shared DELETE that removes every new-SKU row whose parent is a given stock report.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftStockNewSkus;

  // The anonymous classes below only supply SQL text and binding code; nothing is read or written
  // until a DAO method uses them.
  public DraftStockReportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftTaskReportEntity = new EntityInsertionAdapter<DraftTaskReportEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id goes through nullif(?, 0): an entity with id 0 is inserted with a NULL id, so the
        // database picks one for an integer key, while a nonzero id such as 12 is written as given
        // and, through OR REPLACE, overwrites the row already keyed 12. The nineteen placeholders
        // follow the column list, and bind fills them by position, so adding a column means
        // changing both together.
        return "INSERT OR REPLACE INTO `draft_task_report` (`id`,`agent_id`,`task_id`,`draft_notes`,`answer_schema`,`first_drafted_at`,`last_drafted_at`,`first_drafted_at_in_millis`,`report_date`,`shift_id`,`digital_form_id`,`work_location`,`schedule`,`session_id`,`form_title`,`note_images`,`digital_form_type`,`start_filling_at`,`branch_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds by 1-based position in the column order of the query. Primitive fields (id,
      // agent_id, task_id, first_drafted_at_in_millis, digital_form_id) are bound directly. Each
      // nullable field is checked first and goes through bindNull when absent, because the typed
      // bind calls take a value, not null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DraftTaskReportEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAgent_id());
        statement.bindLong(3, entity.getTask_id());
        if (entity.getDraft_notes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDraft_notes());
        }
        if (entity.getAnswer_schema() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswer_schema());
        }
        if (entity.getFirst_drafted_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFirst_drafted_at());
        }
        if (entity.getLast_drafted_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLast_drafted_at());
        }
        // The millisecond timestamp is a primitive, so it is always bound as a number and this
        // column never receives NULL from this adapter.
        statement.bindLong(8, entity.getFirst_drafted_at_in_millis());
        if (entity.getReport_date() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getReport_date());
        }
        // shift_id is a boxed Integer; the null check must come before bindLong, since unboxing a
        // null there would throw NullPointerException.
        if (entity.getShift_id() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getShift_id());
        }
        statement.bindLong(11, entity.getDigital_form_id());
        if (entity.getWork_location() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getWork_location());
        }
        if (entity.getSchedule() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSchedule());
        }
        if (entity.getSession_id() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSession_id());
        }
        if (entity.getForm_title() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getForm_title());
        }
        if (entity.getNote_images() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNote_images());
        }
        if (entity.getDigital_form_type() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDigital_form_type());
        }
        if (entity.getStart_filling_at() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getStart_filling_at());
        }
        // branch_id is boxed like shift_id and needs the same null check before unboxing.
        if (entity.getBranch_id() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getBranch_id());
        }
      }
    };
    this.__insertionAdapterOfDraftTaskStockReportsEntity = new EntityInsertionAdapter<DraftTaskStockReportsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same nullif rule for id as the draft table. draft_task_report holds the parent draft's
        // id and is bound as a plain long, so the entity must already carry that id; getDraftStock
        // finds stock reports only by this value.
        return "INSERT OR REPLACE INTO `draft_task_stock_reports` (`id`,`draft_task_report`,`supporting_data_files`,`supporting_data_files_notes`,`supporting_data_reference`,`supporting_data_notes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Positions 1 and 2 are primitives bound directly; the four supporting_data strings at 3 to
      // 6 may each be NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DraftTaskStockReportsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDraft_task_report());
        if (entity.getSupporting_data_files() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSupporting_data_files());
        }
        if (entity.getSupporting_data_files_notes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSupporting_data_files_notes());
        }
        if (entity.getSupporting_data_reference() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSupporting_data_reference());
        }
        if (entity.getSupporting_data_notes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSupporting_data_notes());
        }
      }
    };
    this.__insertionAdapterOfDraftTaskStockReportSkusEntity = new EntityInsertionAdapter<DraftTaskStockReportSkusEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // sku_id, draft_task_stock_reports and stock are primitives bound as longs; only
        // entity_type and updated_at can be written as NULL.
        return "INSERT OR REPLACE INTO `draft_task_stock_report_skus` (`id`,`sku_id`,`draft_task_stock_reports`,`stock`,`entity_type`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Binding order must match the column list: id, sku_id, parent stock report id, stock, then
      // the two nullable strings.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DraftTaskStockReportSkusEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSku_id());
        statement.bindLong(3, entity.getDraft_task_stock_reports());
        statement.bindLong(4, entity.getStock());
        if (entity.getEntity_type() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEntity_type());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUpdated_at());
        }
      }
    };
    this.__insertionAdapterOfDraftTaskStockReportNewSkusEntity = new EntityInsertionAdapter<DraftTaskStockReportNewSkusEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twenty-two columns. Here sku_id is nullable, unlike in draft_task_stock_report_skus, and
        // price is written as a floating-point value through bindDouble.
        return "INSERT OR REPLACE INTO `draft_task_stock_report_new_skus` (`id`,`sku_id`,`sku_name`,`draft_task_stock_reports`,`sku_code`,`uom`,`product_group`,`product_group_code`,`category`,`category_code`,`brand_name`,`brand_code`,`product_name`,`product_name_code`,`variant_sku`,`variant_sku_code`,`description`,`price`,`image`,`segment`,`stock`,`notes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Only id, the parent stock report id at 4 and stock at 21 are primitives; every other field
      // is checked for null and may be written as NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DraftTaskStockReportNewSkusEntity entity) {
        statement.bindLong(1, entity.getId());
        // sku_id is a boxed Integer in this entity, so it is unboxed only after the null check.
        if (entity.getSku_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSku_id());
        }
        if (entity.getSku_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSku_name());
        }
        // Parent stock report id, always bound; getDraftStock groups new-SKU rows under their
        // stock report by this value.
        statement.bindLong(4, entity.getDraft_task_stock_reports());
        if (entity.getSku_code() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSku_code());
        }
        if (entity.getUom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUom());
        }
        if (entity.getProduct_group() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProduct_group());
        }
        if (entity.getProduct_group_code() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProduct_group_code());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCategory());
        }
        if (entity.getCategory_code() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory_code());
        }
        if (entity.getBrand_name() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBrand_name());
        }
        if (entity.getBrand_code() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBrand_code());
        }
        if (entity.getProduct_name() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getProduct_name());
        }
        if (entity.getProduct_name_code() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getProduct_name_code());
        }
        if (entity.getVariant_sku() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getVariant_sku());
        }
        if (entity.getVariant_sku_code() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getVariant_sku_code());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDescription());
        }
        // price is a boxed Double, unboxed into bindDouble only when present.
        if (entity.getPrice() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getPrice());
        }
        if (entity.getImage() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImage());
        }
        if (entity.getSegment() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSegment());
        }
        // stock is a primitive and always bound, so a new-SKU row never has a NULL stock from this
        // adapter.
        statement.bindLong(21, entity.getStock());
        if (entity.getNotes() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getNotes());
        }
      }
    };
    // Removes only the draft_task_report row with the given id; rows in the other three tables are
    // not touched by this statement itself.
    this.__preparedStmtOfDeleteDraft = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM draft_task_report WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDraftStockReport = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Five placeholders: the four supporting_data values at 1 to 4 and the stock report id at
        // 5, the same order updateDraftStockReport binds them in.
        final String _query = "UPDATE draft_task_stock_reports SET supporting_data_files = ?, supporting_data_files_notes = ?, supporting_data_reference = ?, supporting_data_notes = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftStockSkus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on the parent column rather than on id, so one execution clears the whole SKU
        // list of a stock report; zero matching rows is not an error.
        final String _query = "DELETE FROM draft_task_stock_report_skus WHERE draft_task_stock_reports = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftStockNewSkus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on the parent column, so one execution clears every new-SKU row of a stock
        // report; zero matches is not an error.
        final String _query = "DELETE FROM draft_task_stock_report_new_skus WHERE draft_task_stock_reports = ?";
        return _query;
      }
    };
  }

  // Inserts one draft row with inTransaction set to true, and returns the row id from
  // insertAndReturnId; for an entity whose id is 0, that is the id the database assigned.
  @Override
  public Object putDraftReport(final DraftTaskReportEntity draftReport,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing: if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the change back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDraftTaskReportEntity.insertAndReturnId(draftReport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same flow as putDraftReport for one stock report row; the returned id is the value SKU and
  // new-SKU rows need in their draft_task_stock_reports column.
  @Override
  public Object putDraftStockReport(final DraftTaskStockReportsEntity draftStockReport,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful, then end in finally: only a normal return from the insert
        // commits it.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDraftTaskStockReportsEntity.insertAndReturnId(draftStockReport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole list inside one transaction, so if any row fails, none of the list is kept.
  // An empty list commits without writing. Every row goes through OR REPLACE, so a nonzero id that
  // appears twice in the list ends up holding the later entry.
  @Override
  public Object putDraftStockSKus(final List<DraftTaskStockReportSkusEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftTaskStockReportSkusEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same one-transaction batch insert as putDraftStockSKus, for the new-SKU table; a failure on
  // any element rolls back the whole list.
  @Override
  public Object putDraftStockNewSkus(final List<DraftTaskStockReportNewSkusEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftTaskStockReportNewSkusEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes one draft by id. The argument is bound before the transaction starts, and only the
  // draft_task_report row is removed.
  @Override
  public Object deleteDraft(final int draftId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; it must be given back with release,
        // which happens in the finally below.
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
          // Released after endTransaction, so the shared statement returns for reuse whether the
          // delete committed or threw.
          __preparedStmtOfDeleteDraft.release(_stmt);
        }
      }
    }, continuation);
  }

  // Rewrites all four supporting_data columns of the stock report with the given id. A null
  // argument writes NULL rather than keeping the old value, so changing one field means passing
  // the current values of the other three. An id that matches no row changes nothing and raises no
  // error.
  @Override
  public Object updateDraftStockReport(final int draftTaskStockReportId,
      @Nullable final String supportingDataFiles, @Nullable final String supportingDataFilesNotes,
      @Nullable final String supportingDataReference, @Nullable final String supportingDataNotes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftStockReport.acquire();
        int _argIndex = 1;
        // Each nullable string is bound or set to NULL at an explicit index, and that index must
        // stay aligned with the order of the SET clause.
        if (supportingDataFiles == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supportingDataFiles);
        }
        _argIndex = 2;
        if (supportingDataFilesNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supportingDataFilesNotes);
        }
        _argIndex = 3;
        if (supportingDataReference == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supportingDataReference);
        }
        _argIndex = 4;
        if (supportingDataNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supportingDataNotes);
        }
        _argIndex = 5;
        // The WHERE id placeholder is last, at index 5, after the four SET values.
        _stmt.bindLong(_argIndex, draftTaskStockReportId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens after the transaction ends, whether the update committed or threw.
          __preparedStmtOfUpdateDraftStockReport.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes all SKU rows of one stock report in its own transaction. Called before
  // putDraftStockSKus, it makes two separate transactions, so a failure between them leaves that
  // stock report with no SKU rows.
  @Override
  public Object deleteDraftStockSkus(final int draftTaskStockReportId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftStockSkus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, draftTaskStockReportId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftStockSkus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same as deleteDraftStockSkus for the new-SKU table, with the same two-transaction behavior
  // when paired with putDraftStockNewSkus.
  @Override
  public Object deleteDraftStockNewSkus(final int draftTaskStockReportId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftStockNewSkus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, draftTaskStockReportId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftStockNewSkus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads one draft by id together with its stock report and both SKU lists, or returns null when
  // no draft_task_report row has that id. The query is bound once outside the callable. The whole
  // read, the parent row plus the three child queries, runs in one transaction, so every level
  // sees the same data.
  @Override
  public Object getDraftStock(final int draftId, final Continuation<? super DraftStockEntity> continuation) {
    final String _sql = "SELECT * from draft_task_report WHERE id = ?";
    // Pooled query object sized for one argument; it goes back to the pool in the inner finally
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, draftId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DraftStockEntity>() {
      @Override
      @Nullable
      public DraftStockEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursorResult = DBUtil.query(__db, _statement, true, null);
          try {
            // Indexes are looked up by name because SELECT * returns columns in table order.
            // getColumnIndexOrThrow fails at once if a column is missing instead of reading from a
            // bad index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "id");
            final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "agent_id");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "task_id");
            final int _cursorIndexOfDraftNotes = CursorUtil.getColumnIndexOrThrow(_cursorResult, "draft_notes");
            final int _cursorIndexOfAnswerSchema = CursorUtil.getColumnIndexOrThrow(_cursorResult, "answer_schema");
            final int _cursorIndexOfFirstDraftedAt = CursorUtil.getColumnIndexOrThrow(_cursorResult, "first_drafted_at");
            final int _cursorIndexOfLastDraftedAt = CursorUtil.getColumnIndexOrThrow(_cursorResult, "last_drafted_at");
            final int _cursorIndexOfFirstDraftedAtInMillis = CursorUtil.getColumnIndexOrThrow(_cursorResult, "first_drafted_at_in_millis");
            final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursorResult, "report_date");
            final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "shift_id");
            final int _cursorIndexOfDigitalFormId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "digital_form_id");
            final int _cursorIndexOfWorkLocation = CursorUtil.getColumnIndexOrThrow(_cursorResult, "work_location");
            final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursorResult, "schedule");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "session_id");
            final int _cursorIndexOfFormTitle = CursorUtil.getColumnIndexOrThrow(_cursorResult, "form_title");
            final int _cursorIndexOfNoteImages = CursorUtil.getColumnIndexOrThrow(_cursorResult, "note_images");
            final int _cursorIndexOfDigitalFormType = CursorUtil.getColumnIndexOrThrow(_cursorResult, "digital_form_type");
            final int _cursorIndexOfStartFillingAt = CursorUtil.getColumnIndexOrThrow(_cursorResult, "start_filling_at");
            final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursorResult, "branch_id");
            // First pass: each returned row's id becomes a key with a null value, for the relation
            // helper to fill. Every key here equals draftId and duplicate keys collapse, so the
            // map holds at most one entry and batching never triggers from this caller.
            final LongSparseArray<DraftStockDetailEntity> _collectionDraftTaskReport = new LongSparseArray<DraftStockDetailEntity>();
            while (_cursorResult.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursorResult.getLong(_cursorIndexOfId);
              _collectionDraftTaskReport.put(_tmpKey, null);
            }
            // Rewinds to before the first row so it can be read again. The relation must be loaded
            // first, because building the result at the end reads from the filled map.
            _cursorResult.moveToPosition(-1);
            __fetchRelationshipdraftTaskStockReportsAscomBrirotecAppDataLocalEntityDraftStockDetailEntity(_collectionDraftTaskReport);
            final DraftStockEntity _result;
            // Only the first row becomes the result; an empty cursor makes the method return null.
            if (_cursorResult.moveToFirst()) {
              final DraftTaskReportEntity _tmpDraftTaskReportEntity;
              final int _tmpId;
              _tmpId = _cursorResult.getInt(_cursorIndexOfId);
              final int _tmpAgent_id;
              _tmpAgent_id = _cursorResult.getInt(_cursorIndexOfAgentId);
              final int _tmpTask_id;
              _tmpTask_id = _cursorResult.getInt(_cursorIndexOfTaskId);
              final String _tmpDraft_notes;
              if (_cursorResult.isNull(_cursorIndexOfDraftNotes)) {
                _tmpDraft_notes = null;
              } else {
                _tmpDraft_notes = _cursorResult.getString(_cursorIndexOfDraftNotes);
              }
              final String _tmpAnswer_schema;
              if (_cursorResult.isNull(_cursorIndexOfAnswerSchema)) {
                _tmpAnswer_schema = null;
              } else {
                _tmpAnswer_schema = _cursorResult.getString(_cursorIndexOfAnswerSchema);
              }
              final String _tmpFirst_drafted_at;
              if (_cursorResult.isNull(_cursorIndexOfFirstDraftedAt)) {
                _tmpFirst_drafted_at = null;
              } else {
                _tmpFirst_drafted_at = _cursorResult.getString(_cursorIndexOfFirstDraftedAt);
              }
              final String _tmpLast_drafted_at;
              if (_cursorResult.isNull(_cursorIndexOfLastDraftedAt)) {
                _tmpLast_drafted_at = null;
              } else {
                _tmpLast_drafted_at = _cursorResult.getString(_cursorIndexOfLastDraftedAt);
              }
              final long _tmpFirst_drafted_at_in_millis;
              _tmpFirst_drafted_at_in_millis = _cursorResult.getLong(_cursorIndexOfFirstDraftedAtInMillis);
              final String _tmpReport_date;
              if (_cursorResult.isNull(_cursorIndexOfReportDate)) {
                _tmpReport_date = null;
              } else {
                _tmpReport_date = _cursorResult.getString(_cursorIndexOfReportDate);
              }
              // shift_id is read as a boxed Integer after an isNull check, so a NULL column stays
              // null rather than being read as a number.
              final Integer _tmpShift_id;
              if (_cursorResult.isNull(_cursorIndexOfShiftId)) {
                _tmpShift_id = null;
              } else {
                _tmpShift_id = _cursorResult.getInt(_cursorIndexOfShiftId);
              }
              final int _tmpDigital_form_id;
              _tmpDigital_form_id = _cursorResult.getInt(_cursorIndexOfDigitalFormId);
              final String _tmpWork_location;
              if (_cursorResult.isNull(_cursorIndexOfWorkLocation)) {
                _tmpWork_location = null;
              } else {
                _tmpWork_location = _cursorResult.getString(_cursorIndexOfWorkLocation);
              }
              final String _tmpSchedule;
              if (_cursorResult.isNull(_cursorIndexOfSchedule)) {
                _tmpSchedule = null;
              } else {
                _tmpSchedule = _cursorResult.getString(_cursorIndexOfSchedule);
              }
              final String _tmpSession_id;
              if (_cursorResult.isNull(_cursorIndexOfSessionId)) {
                _tmpSession_id = null;
              } else {
                _tmpSession_id = _cursorResult.getString(_cursorIndexOfSessionId);
              }
              final String _tmpForm_title;
              if (_cursorResult.isNull(_cursorIndexOfFormTitle)) {
                _tmpForm_title = null;
              } else {
                _tmpForm_title = _cursorResult.getString(_cursorIndexOfFormTitle);
              }
              final String _tmpNote_images;
              if (_cursorResult.isNull(_cursorIndexOfNoteImages)) {
                _tmpNote_images = null;
              } else {
                _tmpNote_images = _cursorResult.getString(_cursorIndexOfNoteImages);
              }
              final String _tmpDigital_form_type;
              if (_cursorResult.isNull(_cursorIndexOfDigitalFormType)) {
                _tmpDigital_form_type = null;
              } else {
                _tmpDigital_form_type = _cursorResult.getString(_cursorIndexOfDigitalFormType);
              }
              final String _tmpStart_filling_at;
              if (_cursorResult.isNull(_cursorIndexOfStartFillingAt)) {
                _tmpStart_filling_at = null;
              } else {
                _tmpStart_filling_at = _cursorResult.getString(_cursorIndexOfStartFillingAt);
              }
              // branch_id is read the same way as shift_id, so a NULL column stays null.
              final Integer _tmpBranch_id;
              if (_cursorResult.isNull(_cursorIndexOfBranchId)) {
                _tmpBranch_id = null;
              } else {
                _tmpBranch_id = _cursorResult.getInt(_cursorIndexOfBranchId);
              }
              _tmpDraftTaskReportEntity = new DraftTaskReportEntity(_tmpId,_tmpAgent_id,_tmpTask_id,_tmpDraft_notes,_tmpAnswer_schema,_tmpFirst_drafted_at,_tmpLast_drafted_at,_tmpFirst_drafted_at_in_millis,_tmpReport_date,_tmpShift_id,_tmpDigital_form_id,_tmpWork_location,_tmpSchedule,_tmpSession_id,_tmpForm_title,_tmpNote_images,_tmpDigital_form_type,_tmpStart_filling_at,_tmpBranch_id);
              final DraftStockDetailEntity _tmpDraftTaskStockReports;
              final long _tmpKey_1;
              _tmpKey_1 = _cursorResult.getLong(_cursorIndexOfId);
              // Looks the stock report up under the draft id; the value is still null when the
              // draft has no row in draft_task_stock_reports, so the DraftStockEntity can hold a
              // null detail.
              _tmpDraftTaskStockReports = _collectionDraftTaskReport.get(_tmpKey_1);
              _result = new DraftStockEntity(_tmpDraftTaskReportEntity,_tmpDraftTaskStockReports);
            } else {
              _result = null;
            }
            // Success is marked only after the result is fully built; if mapping throws, this is
            // skipped and endTransaction rolls back, which for a read only closes the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the pooled query are released even when mapping throws.
            _cursorResult.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list because no entity here needs a type converter: every column is bound and
  // read as a long, int, double or string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map, keyed by stock report id, with the draft_task_stock_report_skus rows
  // whose parent column equals that key. The lists are the caller's own objects, so adding to them
  // is how results return. A key with no rows keeps the list it came with, and an empty map
  // returns without querying.
  private void __fetchRelationshipdraftTaskStockReportSkusAscomBrirotecAppDataLocalEntityDraftTaskStockReportSkusEntity(
      @NonNull final LongSparseArray<ArrayList<DraftTaskStockReportSkusEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above the limit, keys are copied in order into sub-maps of at most MAX_BIND_PARAMETER_CNT
    // entries, and each sub-map goes to a recursive call. With a limit of 999, 2100 keys go out as
    // 999, 999 and 102. The sub-maps hold the same list objects as _map, so nothing has to be
    // copied back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in batches so each IN (...) stays within SQLite's bind parameter limit
      LongSparseArray<ArrayList<DraftTaskStockReportSkusEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DraftTaskStockReportSkusEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched at once, then a fresh sub-map starts and the counter resets for
        // the next batch.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdraftTaskStockReportSkusAscomBrirotecAppDataLocalEntityDraftTaskStockReportSkusEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DraftTaskStockReportSkusEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial batch. When the key count is an exact multiple of the limit, the
      // loop has already fetched everything and the counter is 0, so this is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipdraftTaskStockReportSkusAscomBrirotecAppDataLocalEntityDraftTaskStockReportSkusEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds IN (?,?,...) with one placeholder per key. The explicit column list fixes the cursor
    // positions used further down.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`sku_id`,`draft_task_stock_reports`,`stock`,`entity_type`,`updated_at` FROM `draft_task_stock_report_skus` WHERE `draft_task_stock_reports` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No parameter comes before the keys, so the argument count equals the key count and binding
    // starts at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Parent key column found by name; if it were absent, the method returns and leaves every
      // list untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_task_stock_reports");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed literals that follow the SELECT list above; reordering that list means
      // changing these too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSkuId = 1;
      final int _cursorIndexOfDraftTaskStockReports = 2;
      final int _cursorIndexOfStock = 3;
      final int _cursorIndexOfEntityType = 4;
      final int _cursorIndexOfUpdatedAt = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row is mapped and added only when its parent id is a key of the map.
        final ArrayList<DraftTaskStockReportSkusEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DraftTaskStockReportSkusEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpSku_id;
          _tmpSku_id = _cursor.getInt(_cursorIndexOfSkuId);
          final int _tmpDraft_task_stock_reports;
          _tmpDraft_task_stock_reports = _cursor.getInt(_cursorIndexOfDraftTaskStockReports);
          final int _tmpStock;
          _tmpStock = _cursor.getInt(_cursorIndexOfStock);
          final String _tmpEntity_type;
          if (_cursor.isNull(_cursorIndexOfEntityType)) {
            _tmpEntity_type = null;
          } else {
            _tmpEntity_type = _cursor.getString(_cursorIndexOfEntityType);
          }
          final String _tmpUpdated_at;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdated_at = null;
          } else {
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          // Rows are appended in cursor order; the query has no ORDER BY, so list order is
          // whatever SQLite returns.
          _item_1 = new DraftTaskStockReportSkusEntity(_tmpId,_tmpSku_id,_tmpDraft_task_stock_reports,_tmpStock,_tmpEntity_type,_tmpUpdated_at);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether mapping finished or threw.
      _cursor.close();
    }
  }

  // Uses the same batching and fill-in-place scheme as the SKU helper, for
  // draft_task_stock_report_new_skus and its twenty-two columns. Results land in the caller's
  // lists, and an empty map returns without a query.
  private void __fetchRelationshipdraftTaskStockReportNewSkusAscomBrirotecAppDataLocalEntityDraftTaskStockReportNewSkusEntity(
      @NonNull final LongSparseArray<ArrayList<DraftTaskStockReportNewSkusEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches of at most MAX_BIND_PARAMETER_CNT keys go to recursive calls. The sub-maps share
    // list objects with _map, so rows added there are already visible to the caller.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in batches so each IN (...) stays within SQLite's bind parameter limit
      LongSparseArray<ArrayList<DraftTaskStockReportNewSkusEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DraftTaskStockReportNewSkusEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdraftTaskStockReportNewSkusAscomBrirotecAppDataLocalEntityDraftTaskStockReportNewSkusEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DraftTaskStockReportNewSkusEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial batch; it is skipped when the loop already fetched every key.
      if (_tmpIndex > 0) {
        __fetchRelationshipdraftTaskStockReportNewSkusAscomBrirotecAppDataLocalEntityDraftTaskStockReportNewSkusEntity(_tmpInnerMap);
      }
      return;
    }
    // One placeholder per key inside IN (...). The explicit column list fixes positions 0 to 21
    // below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`sku_id`,`sku_name`,`draft_task_stock_reports`,`sku_code`,`uom`,`product_group`,`product_group_code`,`category`,`category_code`,`brand_name`,`brand_code`,`product_name`,`product_name_code`,`variant_sku`,`variant_sku_code`,`description`,`price`,`image`,`segment`,`stock`,`notes` FROM `draft_task_stock_report_new_skus` WHERE `draft_task_stock_reports` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Parent key column found by name; if it were missing, the method returns with the lists
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_task_stock_reports");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions mirror the SELECT list. The parent key is at 3 here, not at 2 as in the SKU
      // table, because sku_name comes before it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSkuId = 1;
      final int _cursorIndexOfSkuName = 2;
      final int _cursorIndexOfDraftTaskStockReports = 3;
      final int _cursorIndexOfSkuCode = 4;
      final int _cursorIndexOfUom = 5;
      final int _cursorIndexOfProductGroup = 6;
      final int _cursorIndexOfProductGroupCode = 7;
      final int _cursorIndexOfCategory = 8;
      final int _cursorIndexOfCategoryCode = 9;
      final int _cursorIndexOfBrandName = 10;
      final int _cursorIndexOfBrandCode = 11;
      final int _cursorIndexOfProductName = 12;
      final int _cursorIndexOfProductNameCode = 13;
      final int _cursorIndexOfVariantSku = 14;
      final int _cursorIndexOfVariantSkuCode = 15;
      final int _cursorIndexOfDescription = 16;
      final int _cursorIndexOfPrice = 17;
      final int _cursorIndexOfImage = 18;
      final int _cursorIndexOfSegment = 19;
      final int _cursorIndexOfStock = 20;
      final int _cursorIndexOfNotes = 21;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose parent id is a key of the map are mapped and added.
        final ArrayList<DraftTaskStockReportNewSkusEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DraftTaskStockReportNewSkusEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          // sku_id may be NULL in this table, so it stays a boxed Integer instead of being read as
          // a number.
          final Integer _tmpSku_id;
          if (_cursor.isNull(_cursorIndexOfSkuId)) {
            _tmpSku_id = null;
          } else {
            _tmpSku_id = _cursor.getInt(_cursorIndexOfSkuId);
          }
          final String _tmpSku_name;
          if (_cursor.isNull(_cursorIndexOfSkuName)) {
            _tmpSku_name = null;
          } else {
            _tmpSku_name = _cursor.getString(_cursorIndexOfSkuName);
          }
          final int _tmpDraft_task_stock_reports;
          _tmpDraft_task_stock_reports = _cursor.getInt(_cursorIndexOfDraftTaskStockReports);
          final String _tmpSku_code;
          if (_cursor.isNull(_cursorIndexOfSkuCode)) {
            _tmpSku_code = null;
          } else {
            _tmpSku_code = _cursor.getString(_cursorIndexOfSkuCode);
          }
          final String _tmpUom;
          if (_cursor.isNull(_cursorIndexOfUom)) {
            _tmpUom = null;
          } else {
            _tmpUom = _cursor.getString(_cursorIndexOfUom);
          }
          final String _tmpProduct_group;
          if (_cursor.isNull(_cursorIndexOfProductGroup)) {
            _tmpProduct_group = null;
          } else {
            _tmpProduct_group = _cursor.getString(_cursorIndexOfProductGroup);
          }
          final String _tmpProduct_group_code;
          if (_cursor.isNull(_cursorIndexOfProductGroupCode)) {
            _tmpProduct_group_code = null;
          } else {
            _tmpProduct_group_code = _cursor.getString(_cursorIndexOfProductGroupCode);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final String _tmpCategory_code;
          if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
            _tmpCategory_code = null;
          } else {
            _tmpCategory_code = _cursor.getString(_cursorIndexOfCategoryCode);
          }
          final String _tmpBrand_name;
          if (_cursor.isNull(_cursorIndexOfBrandName)) {
            _tmpBrand_name = null;
          } else {
            _tmpBrand_name = _cursor.getString(_cursorIndexOfBrandName);
          }
          final String _tmpBrand_code;
          if (_cursor.isNull(_cursorIndexOfBrandCode)) {
            _tmpBrand_code = null;
          } else {
            _tmpBrand_code = _cursor.getString(_cursorIndexOfBrandCode);
          }
          final String _tmpProduct_name;
          if (_cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProduct_name = null;
          } else {
            _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
          }
          final String _tmpProduct_name_code;
          if (_cursor.isNull(_cursorIndexOfProductNameCode)) {
            _tmpProduct_name_code = null;
          } else {
            _tmpProduct_name_code = _cursor.getString(_cursorIndexOfProductNameCode);
          }
          final String _tmpVariant_sku;
          if (_cursor.isNull(_cursorIndexOfVariantSku)) {
            _tmpVariant_sku = null;
          } else {
            _tmpVariant_sku = _cursor.getString(_cursorIndexOfVariantSku);
          }
          final String _tmpVariant_sku_code;
          if (_cursor.isNull(_cursorIndexOfVariantSkuCode)) {
            _tmpVariant_sku_code = null;
          } else {
            _tmpVariant_sku_code = _cursor.getString(_cursorIndexOfVariantSkuCode);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          // price is read as a boxed Double, so a NULL price stays null.
          final Double _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final String _tmpSegment;
          if (_cursor.isNull(_cursorIndexOfSegment)) {
            _tmpSegment = null;
          } else {
            _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
          }
          // stock is a primitive int, matching the adapter that always binds it.
          final int _tmpStock;
          _tmpStock = _cursor.getInt(_cursorIndexOfStock);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          _item_1 = new DraftTaskStockReportNewSkusEntity(_tmpId,_tmpSku_id,_tmpSku_name,_tmpDraft_task_stock_reports,_tmpSku_code,_tmpUom,_tmpProduct_group,_tmpProduct_group_code,_tmpCategory,_tmpCategory_code,_tmpBrand_name,_tmpBrand_code,_tmpProduct_name,_tmpProduct_name_code,_tmpVariant_sku,_tmpVariant_sku_code,_tmpDescription,_tmpPrice,_tmpImage,_tmpSegment,_tmpStock,_tmpNotes);
          // Appended to the caller's list in cursor order; the query has no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps each draft id key in _map to a DraftStockDetailEntity built from its
  // draft_task_stock_reports row plus that row's SKU and new-SKU lists. Values are written into
  // _map itself, and a key with no matching row keeps the null it came in with. An empty map
  // returns without a query.
  private void __fetchRelationshipdraftTaskStockReportsAscomBrirotecAppDataLocalEntityDraftStockDetailEntity(
      @NonNull final LongSparseArray<DraftStockDetailEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batching differs from the list helpers: the sub-map starts with null values and receives new
    // DraftStockDetailEntity objects, so putAll has to copy each finished batch back into _map.
    // With a limit of 999 and 1500 keys, the first 999 are fetched and copied back, then the
    // remaining 501.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in batches so each IN (...) stays within SQLite's bind parameter limit
      LongSparseArray<DraftStockDetailEntity> _tmpInnerMap = new LongSparseArray<DraftStockDetailEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdraftTaskStockReportsAscomBrirotecAppDataLocalEntityDraftStockDetailEntity(_tmpInnerMap);
          // The copy back is needed because the recursive call replaces values in the sub-map
          // instead of adding to objects _map already holds.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DraftStockDetailEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdraftTaskStockReportsAscomBrirotecAppDataLocalEntityDraftStockDetailEntity(_tmpInnerMap);
        // The last partial batch is copied back the same way; it is skipped when the loop already
        // handled every key.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches stock reports on their parent column draft_task_report against the requested draft
    // ids, one placeholder per key.
    _stringBuilder.append("SELECT `id`,`draft_task_report`,`supporting_data_files`,`supporting_data_files_notes`,`supporting_data_reference`,`supporting_data_notes` FROM `draft_task_stock_reports` WHERE `draft_task_report` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Parent key column found by name; if it were absent, the method returns and every value in
      // _map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_task_report");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDraftTaskReport = 1;
      final int _cursorIndexOfSupportingDataFiles = 2;
      final int _cursorIndexOfSupportingDataFilesNotes = 3;
      final int _cursorIndexOfSupportingDataReference = 4;
      final int _cursorIndexOfSupportingDataNotes = 5;
      // Two maps keyed by stock report id; the first pass gives every stock report an empty list
      // in both, and the child helpers then add rows into those lists.
      final LongSparseArray<ArrayList<DraftTaskStockReportSkusEntity>> _collectionDraftTaskStockReportsSkus = new LongSparseArray<ArrayList<DraftTaskStockReportSkusEntity>>();
      final LongSparseArray<ArrayList<DraftTaskStockReportNewSkusEntity>> _collectionDraftTaskStockReportsNewSkus = new LongSparseArray<ArrayList<DraftTaskStockReportNewSkusEntity>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // A stock report's own id keys its children, while its draft id, read at _itemKeyIndex,
        // keys into _map.
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<DraftTaskStockReportSkusEntity> _tmpDraftTaskStockReportsSkusCollection = _collectionDraftTaskStockReportsSkus.get(_tmpKey);
        if (_tmpDraftTaskStockReportsSkusCollection == null) {
          _tmpDraftTaskStockReportsSkusCollection = new ArrayList<DraftTaskStockReportSkusEntity>();
          _collectionDraftTaskStockReportsSkus.put(_tmpKey, _tmpDraftTaskStockReportsSkusCollection);
        }
        final long _key;
        // Reads the same id column again for the second map, so both maps end with the same key
        // set.
        _key = _cursor.getLong(_cursorIndexOfId);
        ArrayList<DraftTaskStockReportNewSkusEntity> _tmpDraftTaskStockReportsNewSkusCollection = _collectionDraftTaskStockReportsNewSkus.get(_key);
        if (_tmpDraftTaskStockReportsNewSkusCollection == null) {
          _tmpDraftTaskStockReportsNewSkusCollection = new ArrayList<DraftTaskStockReportNewSkusEntity>();
          _collectionDraftTaskStockReportsNewSkus.put(_key, _tmpDraftTaskStockReportsNewSkusCollection);
        }
      }
      // Rewinds so the second pass can build entities after both child lists are loaded.
      _cursor.moveToPosition(-1);
      // Children are fetched before any DraftStockDetailEntity is built, because its constructor
      // takes the finished lists.
      __fetchRelationshipdraftTaskStockReportSkusAscomBrirotecAppDataLocalEntityDraftTaskStockReportSkusEntity(_collectionDraftTaskStockReportsSkus);
      __fetchRelationshipdraftTaskStockReportNewSkusAscomBrirotecAppDataLocalEntityDraftTaskStockReportNewSkusEntity(_collectionDraftTaskStockReportsNewSkus);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Only rows whose draft id is a key of _map become values.
        if (_map.containsKey(_tmpKey_1)) {
          final DraftTaskStockReportsEntity _tmpFirst;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpDraft_task_report;
          _tmpDraft_task_report = _cursor.getInt(_cursorIndexOfDraftTaskReport);
          final String _tmpSupporting_data_files;
          if (_cursor.isNull(_cursorIndexOfSupportingDataFiles)) {
            _tmpSupporting_data_files = null;
          } else {
            _tmpSupporting_data_files = _cursor.getString(_cursorIndexOfSupportingDataFiles);
          }
          final String _tmpSupporting_data_files_notes;
          if (_cursor.isNull(_cursorIndexOfSupportingDataFilesNotes)) {
            _tmpSupporting_data_files_notes = null;
          } else {
            _tmpSupporting_data_files_notes = _cursor.getString(_cursorIndexOfSupportingDataFilesNotes);
          }
          final String _tmpSupporting_data_reference;
          if (_cursor.isNull(_cursorIndexOfSupportingDataReference)) {
            _tmpSupporting_data_reference = null;
          } else {
            _tmpSupporting_data_reference = _cursor.getString(_cursorIndexOfSupportingDataReference);
          }
          final String _tmpSupporting_data_notes;
          if (_cursor.isNull(_cursorIndexOfSupportingDataNotes)) {
            _tmpSupporting_data_notes = null;
          } else {
            _tmpSupporting_data_notes = _cursor.getString(_cursorIndexOfSupportingDataNotes);
          }
          _tmpFirst = new DraftTaskStockReportsEntity(_tmpId,_tmpDraft_task_report,_tmpSupporting_data_files,_tmpSupporting_data_files_notes,_tmpSupporting_data_reference,_tmpSupporting_data_notes);
          // The child list is looked up by stock report id. It falls back to a new empty list, so
          // the entity never receives a null list.
          ArrayList<DraftTaskStockReportSkusEntity> _tmpSecond_1 = _collectionDraftTaskStockReportsSkus.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpSecond_1 == null) {
            _tmpSecond_1 = new ArrayList<DraftTaskStockReportSkusEntity>();
          }
          ArrayList<DraftTaskStockReportNewSkusEntity> _tmpSecond_2 = _collectionDraftTaskStockReportsNewSkus.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpSecond_2 == null) {
            _tmpSecond_2 = new ArrayList<DraftTaskStockReportNewSkusEntity>();
          }
          // Each put overwrites the key. With two stock reports for one draft, ids 4 and 9 in that
          // cursor order, the key ends up holding the entity built from 9.
          _map.put(_tmpKey_1, new DraftStockDetailEntity(_tmpFirst,_tmpSecond_1,_tmpSecond_2));
        }
      }
    } finally {
      // The cursor is closed even when building an entity throws.
      _cursor.close();
    }
  }
}
