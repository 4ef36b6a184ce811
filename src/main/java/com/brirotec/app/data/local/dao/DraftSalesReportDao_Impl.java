/*
 * Saves and loads draft sales reports in SQLite through Room. A row in draft_task_report owns rows
 * in draft_task_sales_reports, and each of those owns rows in draft_task_sales_report_skus and
 * draft_task_sales_report_new_skus. Writes use insertion adapters (INSERT OR REPLACE) and shared
 * UPDATE or DELETE statements, and each write is a suspending call that runs inside its own
 * transaction. The read path, getDraftSales, loads one draft row and then fills in its sales
 * report through a chain of private fetch methods. Those methods first load sales reports keyed by
 * draft id, then both SKU lists keyed by sales report id, and write their results back into the
 * map they are handed.
 */
package com.brirotec.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.brirotec.app.data.local.entity.DraftSalesDetailEntity;
import com.brirotec.app.data.local.entity.DraftSalesEntity;
import com.brirotec.app.data.local.entity.DraftTaskReportEntity;
import com.brirotec.app.data.local.entity.DraftTaskSalesReportNewSkusEntity;
import com.brirotec.app.data.local.entity.DraftTaskSalesReportSkusEntity;
import com.brirotec.app.data.local.entity.DraftTaskSalesReportsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DraftSalesReportDao against a single RoomDatabase. Every adapter and statement object
 * is built once in the constructor and reused for the life of this instance, so a change to a
 * table's columns must be matched in the SQL text, the bind indexes and the cursor reads below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftSalesReportDao_Impl implements DraftSalesReportDao {
  // Database that every adapter, shared statement and query here is bound to. It also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls that wrap each method
  // body.
  private final RoomDatabase __db;

  // Writes whole DraftTaskReportEntity rows for putDraftReport. It is the only insert path for
  // draft_task_report, and its 19 columns must stay in step with the 19 placeholders and bind
  // indexes in the constructor.
  private final EntityInsertionAdapter<DraftTaskReportEntity> __insertionAdapterOfDraftTaskReportEntity;

  // Writes whole DraftTaskSalesReportsEntity rows for putDraftSalesReport. The draft_task_report
  // column it fills is the key that getDraftSales later uses to find this row again.
  private final EntityInsertionAdapter<DraftTaskSalesReportsEntity> __insertionAdapterOfDraftTaskSalesReportsEntity;

  // Writes DraftTaskSalesReportSkusEntity lists for putDraftSalesSKus. The
  // draft_task_sales_reports column links each row to its parent sales report id.
  private final EntityInsertionAdapter<DraftTaskSalesReportSkusEntity> __insertionAdapterOfDraftTaskSalesReportSkusEntity;

  // Writes DraftTaskSalesReportNewSkusEntity lists for putDraftSalesNewSkus, also linked to a
  // parent sales report through draft_task_sales_reports.
  private final EntityInsertionAdapter<DraftTaskSalesReportNewSkusEntity> __insertionAdapterOfDraftTaskSalesReportNewSkusEntity;

  // Reusable DELETE by draft id, used only by deleteDraft. Callers must acquire it and release it
  // afterwards so that the compiled statement can be handed to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraft;

  // Reusable UPDATE that changes only draft_notes and last_drafted_at of one draft row. All other
  // columns keep their stored values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftReport;

  // Reusable UPDATE that rewrites six fields of one sales report row by its id. The row's
  // draft_task_report link is left unchanged.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftSalesReport;

  // Reusable DELETE that clears every SKU row belonging to one sales report id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftSalesSkus;

  // Reusable DELETE that clears every new-SKU row belonging to one sales report id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftSalesNewSkus;

  // Builds all four insertion adapters and all five shared statements against the given database.
  // Only SQL text and bind logic are set up here; no statement is compiled or run until a DAO
  // method first uses it.
  public DraftSalesReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's bind method fills the placeholders of createQuery strictly by position. Index
    // 1 is id, index 2 is agent_id, and so on up to branch_id at 19.
    this.__insertionAdapterOfDraftTaskReportEntity = new EntityInsertionAdapter<DraftTaskReportEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new draft can be inserted with id 0
        // and receive a key from SQLite. A nonzero id takes part in OR REPLACE instead. For
        // example, a draft with id 0 binds NULL, while one with id 42 replaces any stored row
        // whose key conflicts with 42.
        return "INSERT OR REPLACE INTO `draft_task_report` (`id`,`agent_id`,`task_id`,`draft_notes`,`answer_schema`,`first_drafted_at`,`last_drafted_at`,`first_drafted_at_in_millis`,`report_date`,`shift_id`,`digital_form_id`,`work_location`,`schedule`,`session_id`,`form_title`,`note_images`,`digital_form_type`,`start_filling_at`,`branch_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftTaskReportEntity value) {
        // id, agent_id and task_id are primitive values and are always bound. Only the nullable
        // reference fields below take the bindNull branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAgent_id());
        stmt.bindLong(3, value.getTask_id());
        // Each nullable String column binds SQL NULL when the getter returns null, and the text
        // otherwise. The same pattern repeats for every String column that follows.
        if (value.getDraft_notes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDraft_notes());
        }
        if (value.getAnswer_schema() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer_schema());
        }
        if (value.getFirst_drafted_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirst_drafted_at());
        }
        if (value.getLast_drafted_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLast_drafted_at());
        }
        // The millisecond timestamp is a primitive long, so 0 is stored as 0 rather than as NULL.
        stmt.bindLong(8, value.getFirst_drafted_at_in_millis());
        if (value.getReport_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReport_date());
        }
        // shift_id is a boxed Integer, so a null value becomes SQL NULL and any other value is
        // stored as a long.
        if (value.getShift_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getShift_id());
        }
        // digital_form_id is primitive and always bound, unlike the nullable shift_id and
        // branch_id around it.
        stmt.bindLong(11, value.getDigital_form_id());
        if (value.getWork_location() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWork_location());
        }
        if (value.getSchedule() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSchedule());
        }
        if (value.getSession_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSession_id());
        }
        if (value.getForm_title() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getForm_title());
        }
        if (value.getNote_images() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNote_images());
        }
        if (value.getDigital_form_type() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDigital_form_type());
        }
        if (value.getStart_filling_at() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStart_filling_at());
        }
        // branch_id is the last of the 19 placeholders. Adding a column means extending the column
        // list, the placeholder list and this bind chain together.
        if (value.getBranch_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getBranch_id());
        }
      }
    };
    // Adapter for sales report rows. Its column order in createQuery fixes the bind indexes 1 to 8
    // used below.
    this.__insertionAdapterOfDraftTaskSalesReportsEntity = new EntityInsertionAdapter<DraftTaskSalesReportsEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same nullif(?, 0) id rule as the draft adapter: id 0 inserts a fresh row, and a
        // nonzero id replaces a row with a conflicting key.
        return "INSERT OR REPLACE INTO `draft_task_sales_reports` (`id`,`draft_task_report`,`total_paid`,`total_paid_notes`,`supporting_data_files`,`supporting_data_files_notes`,`supporting_data_reference`,`supporting_data_notes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftTaskSalesReportsEntity value) {
        stmt.bindLong(1, value.getId());
        // Parent draft id. getDraftSales matches this column against draft_task_report.id to
        // attach the sales report.
        stmt.bindLong(2, value.getDraft_task_report());
        // total_paid is a primitive double and is always bound, so an unset total is stored as
        // 0.0, not NULL.
        stmt.bindDouble(3, value.getTotal_paid());
        if (value.getTotal_paid_notes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTotal_paid_notes());
        }
        if (value.getSupporting_data_files() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupporting_data_files());
        }
        if (value.getSupporting_data_files_notes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupporting_data_files_notes());
        }
        if (value.getSupporting_data_reference() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupporting_data_reference());
        }
        if (value.getSupporting_data_notes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSupporting_data_notes());
        }
      }
    };
    // Adapter for SKU rows of a sales report. Its 13 columns match the fixed cursor indexes 0 to
    // 12 in the SKU fetch method.
    this.__insertionAdapterOfDraftTaskSalesReportSkusEntity = new EntityInsertionAdapter<DraftTaskSalesReportSkusEntity>(__db) {
      @Override
      public String createQuery() {
        // Again nullif(?, 0) lets entities with id 0 get new keys, while OR REPLACE overwrites
        // rows whose key conflicts with a nonzero id.
        return "INSERT OR REPLACE INTO `draft_task_sales_report_skus` (`id`,`sku_id`,`draft_task_sales_reports`,`sales_price`,`sales_price_notes`,`quantity`,`entity_type`,`updated_at`,`base_price`,`additional_answers`,`note_images`,`sku_name`,`sku_image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftTaskSalesReportSkusEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSku_id());
        // Parent sales report id. Both deleteDraftSalesSkus and the SKU fetch select rows by this
        // column.
        stmt.bindLong(3, value.getDraft_task_sales_reports());
        // sales_price, quantity and base_price are primitive and always bound. The remaining text
        // fields may be NULL.
        stmt.bindDouble(4, value.getSales_price());
        if (value.getSales_price_notes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSales_price_notes());
        }
        stmt.bindLong(6, value.getQuantity());
        if (value.getEntity_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEntity_type());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdated_at());
        }
        // base_price sits at index 9 even though it comes from a camel-case getter; only position,
        // not naming, links a getter to its column.
        stmt.bindDouble(9, value.getBasePrice());
        if (value.getAdditionalAnswers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdditionalAnswers());
        }
        if (value.getNoteImages() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNoteImages());
        }
        if (value.getSkuName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSkuName());
        }
        if (value.getSkuImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSkuImage());
        }
      }
    };
    // Adapter for new-SKU rows. It has 28 columns, and their order must match the fixed cursor
    // indexes 0 to 27 in the new-SKU fetch method.
    this.__insertionAdapterOfDraftTaskSalesReportNewSkusEntity = new EntityInsertionAdapter<DraftTaskSalesReportNewSkusEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif(?, 0) id rule: id 0 inserts a fresh row, while a nonzero id replaces any row
        // whose key conflicts with it.
        return "INSERT OR REPLACE INTO `draft_task_sales_report_new_skus` (`id`,`sku_id`,`sku_name`,`draft_task_sales_reports`,`sku_code`,`uom`,`product_group`,`product_group_code`,`category`,`category_code`,`brand_name`,`brand_code`,`product_name`,`product_name_code`,`variant_sku`,`variant_sku_code`,`description`,`price`,`discount_price`,`image`,`segment`,`final_price`,`quantity`,`notes`,`base_price`,`additional_answers`,`note_images`,`mime_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftTaskSalesReportNewSkusEntity value) {
        stmt.bindLong(1, value.getId());
        // sku_id is nullable here, unlike in the SKU table, so a new SKU can be stored without a
        // catalogue id.
        if (value.getSku_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSku_id());
        }
        if (value.getSku_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku_name());
        }
        // Parent sales report id, always bound. Both deleteDraftSalesNewSkus and the new-SKU fetch
        // select rows by it.
        stmt.bindLong(4, value.getDraft_task_sales_reports());
        if (value.getSku_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku_code());
        }
        if (value.getUom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUom());
        }
        if (value.getProduct_group() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProduct_group());
        }
        if (value.getProduct_group_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProduct_group_code());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategory());
        }
        if (value.getCategory_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategory_code());
        }
        if (value.getBrand_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBrand_name());
        }
        if (value.getBrand_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBrand_code());
        }
        if (value.getProduct_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProduct_name());
        }
        if (value.getProduct_name_code() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProduct_name_code());
        }
        if (value.getVariant_sku() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVariant_sku());
        }
        if (value.getVariant_sku_code() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVariant_sku_code());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        // price and discount_price are boxed Doubles, so null is stored as NULL. final_price at
        // index 22 is primitive and always bound.
        if (value.getPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getPrice());
        }
        if (value.getDiscount_price() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getDiscount_price());
        }
        if (value.getImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImage());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSegment());
        }
        // final_price and quantity are primitive and always written, so a missing value is stored
        // as 0.
        stmt.bindDouble(22, value.getFinal_price());
        stmt.bindLong(23, value.getQuantity());
        if (value.getNotes() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNotes());
        }
        stmt.bindDouble(25, value.getBasePrice());
        if (value.getAdditionalAnswers() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAdditionalAnswers());
        }
        if (value.getNoteImages() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNoteImages());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMimeType());
        }
      }
    };
    // Each SharedSQLiteStatement supplies its SQL through createQuery. Room compiles it when the
    // statement is first acquired and reuses it while it is not in use.
    this.__preparedStmtOfDeleteDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the draft_task_report row. Rows in the other three tables are not touched
        // by this statement.
        final String _query = "DELETE FROM draft_task_report WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDraftReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is notes, then last_drafted_at, then id, which matches bind indexes 1,
        // 2 and 3 in updateDraftReport.
        final String _query = "UPDATE draft_task_report SET draft_notes = ?, last_drafted_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDraftSalesReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: six values in the order written, then the row id at index 7, as
        // bound in updateDraftSalesReport.
        final String _query = "UPDATE draft_task_sales_reports SET total_paid = ?, total_paid_notes = ?, supporting_data_files = ?, supporting_data_files_notes = ?, supporting_data_reference = ?, supporting_data_notes = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftSalesSkus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by parent sales report id, so every SKU of that report is removed in one
        // statement.
        final String _query = "DELETE FROM draft_task_sales_report_skus WHERE draft_task_sales_reports = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftSalesNewSkus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same parent-key match as the SKU delete, applied to the new-SKU table.
        final String _query = "DELETE FROM draft_task_sales_report_new_skus WHERE draft_task_sales_reports = ?";
        return _query;
      }
    };
  }

  // Suspending insert of one draft row. Its result is the row id from insertAndReturnId, which the
  // caller can use as the draft_task_report value of a sales report.
  @Override
  public Object putDraftReport(final DraftTaskReportEntity draftReport,
      final Continuation<? super Long> continuation) {
    // The true flag marks the work as transactional, so Room runs the callable on its transaction
    // executor instead of on the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is committed only if setTransactionSuccessful is reached. If the insert
        // throws, endTransaction in the finally block rolls it back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter above and returns SQLite's row
          // id for the inserted or replacing row.
          long _result = __insertionAdapterOfDraftTaskReportEntity.insertAndReturnId(draftReport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending insert of one sales report row. It returns the new row id, which is the key that
  // SKU and new-SKU rows store in draft_task_sales_reports.
  @Override
  public Object putDraftSalesReport(final DraftTaskSalesReportsEntity draftSalesReport,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the same bind-and-insert path as putDraftReport, against the sales report table.
          long _result = __insertionAdapterOfDraftTaskSalesReportsEntity.insertAndReturnId(draftSalesReport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending insert of a whole SKU list. All rows are written in one transaction, so a failure
  // part-way through leaves none of them stored.
  @Override
  public Object putDraftSalesSKus(final List<DraftTaskSalesReportSkusEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(items) runs the adapter once per element. An empty list issues no statement but
          // still commits the empty transaction.
          __insertionAdapterOfDraftTaskSalesReportSkusEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending insert of a whole new-SKU list, all-or-nothing within one transaction, like
  // putDraftSalesSKus.
  @Override
  public Object putDraftSalesNewSkus(final List<DraftTaskSalesReportNewSkusEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound through the 28-column adapter. Duplicate keys within the list
          // resolve by OR REPLACE, so the later element wins.
          __insertionAdapterOfDraftTaskSalesReportNewSkusEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending delete of one draft row by id. An id that matches no row changes nothing and raises
  // no error.
  @Override
  public Object deleteDraft(final int draftId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before binding and released in the finally block, so it
        // returns to Room even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraft.acquire();
        int _argIndex = 1;
        // The int id is widened to long for the single placeholder.
        _stmt.bindLong(_argIndex, draftId);
        __db.beginTransaction();
        try {
          // The returned count of deleted rows is discarded, so callers cannot tell from this
          // method whether a row existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraft.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending update of a draft's notes and last-drafted time. Null arguments write SQL NULL
  // rather than leaving the old value in place.
  @Override
  public Object updateDraftReport(final int draftId, final String draftNotes,
      final String lastDraftedAt, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftReport.acquire();
        int _argIndex = 1;
        // Index 1 holds draft_notes; a null argument clears the stored notes.
        if (draftNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, draftNotes);
        }
        // Index 2 holds last_drafted_at and follows the same null-to-NULL rule.
        _argIndex = 2;
        if (lastDraftedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lastDraftedAt);
        }
        _argIndex = 3;
        // The id is bound last because it fills the WHERE placeholder at position 3.
        _stmt.bindLong(_argIndex, draftId);
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so updating a missing id is silently a no-op.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDraftReport.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending rewrite of one sales report's total and supporting data by row id. All six values
  // are replaced together, and null strings become NULL.
  @Override
  public Object updateDraftSalesReport(final int id, final double totalPaid,
      final String totalPaidNotes, final String supportingDataFiles,
      final String supportingDataFilesNotes, final String supportingDataReference,
      final String supportingDataNotes, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftSalesReport.acquire();
        int _argIndex = 1;
        // totalPaid is primitive and always bound at index 1. The five strings follow at indexes 2
        // to 6.
        _stmt.bindDouble(_argIndex, totalPaid);
        _argIndex = 2;
        if (totalPaidNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, totalPaidNotes);
        }
        _argIndex = 3;
        if (supportingDataFiles == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supportingDataFiles);
        }
        _argIndex = 4;
        if (supportingDataFilesNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supportingDataFilesNotes);
        }
        _argIndex = 5;
        if (supportingDataReference == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supportingDataReference);
        }
        _argIndex = 6;
        if (supportingDataNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supportingDataNotes);
        }
        // The row id fills the WHERE placeholder at index 7. An id with no matching row updates
        // nothing.
        _argIndex = 7;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDraftSalesReport.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending delete of every SKU row whose parent is the given sales report id. It is usually
  // paired with putDraftSalesSKus to replace a report's SKU list.
  @Override
  public Object deleteDraftSalesSkus(final int draftTaskSalesReportsId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftSalesSkus.acquire();
        int _argIndex = 1;
        // The argument is the sales report id, not the draft id, because the WHERE clause matches
        // draft_task_sales_reports.
        _stmt.bindLong(_argIndex, draftTaskSalesReportsId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftSalesSkus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending delete of every new-SKU row under one sales report id. It uses the same acquire,
  // bind, transaction and release sequence as deleteDraftSalesSkus.
  @Override
  public Object deleteDraftSalesNewSkus(final int draftTaskSalesReportsId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftSalesNewSkus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, draftTaskSalesReportsId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftSalesNewSkus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads one draft with its sales report and both SKU lists. It resolves to null when no draft
  // row has this id, and to a DraftSalesEntity with a null detail when the draft has no sales
  // report row.
  @Override
  public Object getDraftSales(final int draftId,
      final Continuation<? super DraftSalesEntity> continuation) {
    // SELECT * is read by column name below, so the order of the table's columns does not matter
    // here.
    final String _sql = "SELECT * from draft_task_report WHERE id = ?";
    // A pooled query object with room for one bound argument. It is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, draftId);
    // Passed to execute so that cancelling the calling coroutine can also cancel the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs inside a transaction so that the draft query and the chained relation queries
    // all see the same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DraftSalesEntity>() {
      @Override
      public DraftSalesEntity call() throws Exception {
        __db.beginTransaction();
        try {
          // A single cursor serves two passes: one to collect keys and one to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails fast if the table lacks any expected column, instead of
            // reading a wrong index later.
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
            // Keys are draft ids. Each value starts as null and is filled by the relation fetch
            // with that draft's sales report detail.
            final LongSparseArray<DraftSalesDetailEntity> _collectionDraftSalesReports = new LongSparseArray<DraftSalesDetailEntity>();
            // The first pass only records every returned draft id so that all sales reports can be
            // loaded in one batched query.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionDraftSalesReports.put(_tmpKey, null);
            }
            // Rewinds the cursor so that moveToFirst below starts again from the first row after
            // the key pass.
            _cursor.moveToPosition(-1);
            // Replaces each null entry with a DraftSalesDetailEntity. A draft with no matching
            // sales report row keeps its null.
            __fetchRelationshipdraftTaskSalesReportsAscomBrirotecAppDataLocalEntityDraftSalesDetailEntity(_collectionDraftSalesReports);
            final DraftSalesEntity _result;
            // Only the first row, if any, is turned into the result. An empty cursor yields null.
            if (_cursor.moveToFirst()) {
              final DraftTaskReportEntity _tmpDraftTaskReport;
              final int _tmpId;
              // The id is read as an int for the entity, but as a long further down for the
              // sparse-array lookup. Both read the same column.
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
              // A NULL shift_id is read back as a null Integer rather than as 0, mirroring how the
              // adapter stored it.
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
              // Constructor arguments follow the entity's field order, which matches the adapter's
              // 19-column order.
              _tmpDraftTaskReport = new DraftTaskReportEntity(_tmpId,_tmpAgent_id,_tmpTask_id,_tmpDraft_notes,_tmpAnswer_schema,_tmpFirst_drafted_at,_tmpLast_drafted_at,_tmpFirst_drafted_at_in_millis,_tmpReport_date,_tmpShift_id,_tmpDigital_form_id,_tmpWork_location,_tmpSchedule,_tmpSession_id,_tmpForm_title,_tmpNote_images,_tmpDigital_form_type,_tmpStart_filling_at,_tmpBranch_id);
              final DraftSalesDetailEntity _tmpDraftSalesReports;
              final long _tmpKey_1;
              // Looks up the detail under the same draft id that the first pass used as its key.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // The result is null when no sales report row links to this draft, and in that case
              // DraftSalesEntity receives a null detail.
              _tmpDraftSalesReports = _collectionDraftSalesReports.get(_tmpKey_1);
              _result = new DraftSalesEntity(_tmpDraftTaskReport,_tmpDraftSalesReports);
            } else {
              // Taken when the query returned no row, so no draft has the requested id.
              _result = null;
            }
            // A read-only transaction is still marked successful so that endTransaction commits
            // rather than rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and returns the pooled query on both success and failure.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction after the cursor is closed, matching the nesting of the try
          // blocks.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column here maps directly to a primitive, boxed number or
  // String, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the SKU rows whose draft_task_sales_reports value equals that
  // list's key. The caller must supply a non-null list for every key, because rows for a key with
  // a null value are skipped.
  private void __fetchRelationshipdraftTaskSalesReportSkusAscomBrirotecAppDataLocalEntityDraftTaskSalesReportSkusEntity(
      final LongSparseArray<ArrayList<DraftTaskSalesReportSkusEntity>> _map) {
    // An empty key set returns at once, which also avoids building the invalid SQL IN ().
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized key sets are split into batches of at most MAX_BIND_PARAMETER_CNT keys. For a
      // limit L and 2L+5 keys, the method calls itself twice with L keys and once with the
      // remaining 5.
      LongSparseArray<ArrayList<DraftTaskSalesReportSkusEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DraftTaskSalesReportSkusEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each batch holds the same list objects as _map, so rows added in a recursive call appear
        // in the caller's lists without any copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Once a batch reaches the limit it is fetched and a fresh batch is started, which keeps
        // each query under the bind-parameter cap.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdraftTaskSalesReportSkusAscomBrirotecAppDataLocalEntityDraftTaskSalesReportSkusEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DraftTaskSalesReportSkusEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partial batch. If the key count is an exact multiple of the limit, this
      // batch is empty and is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipdraftTaskSalesReportSkusAscomBrirotecAppDataLocalEntityDraftTaskSalesReportSkusEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly so that the fixed indexes 0 to 12 below line up with this
    // SELECT, whatever the table's physical column order.
    _stringBuilder.append("SELECT `id`,`sku_id`,`draft_task_sales_reports`,`sales_price`,`sales_price_notes`,`quantity`,`entity_type`,`updated_at`,`base_price`,`additional_answers`,`note_images`,`sku_name`,`sku_image` FROM `draft_task_sales_report_skus` WHERE `draft_task_sales_reports` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key. Three keys, for example, give IN (?,?,?) and bind indexes 1 to
    // 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no other arguments, so the count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the sparse array's key order. Bind positions start at 1, not 0.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This query runs outside any transaction of its own; callers such as getDraftSales already
    // hold one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the parent-key column so each row can be routed to its list. If it is absent, the
      // method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_task_sales_reports");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions rely on the explicit SELECT list above. Reordering that list without
      // updating these indexes would mix up fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSkuId = 1;
      final int _cursorIndexOfDraftTaskSalesReports = 2;
      final int _cursorIndexOfSalesPrice = 3;
      final int _cursorIndexOfSalesPriceNotes = 4;
      final int _cursorIndexOfQuantity = 5;
      final int _cursorIndexOfEntityType = 6;
      final int _cursorIndexOfUpdatedAt = 7;
      final int _cursorIndexOfBasePrice = 8;
      final int _cursorIndexOfAdditionalAnswers = 9;
      final int _cursorIndexOfNoteImages = 10;
      final int _cursorIndexOfSkuName = 11;
      final int _cursorIndexOfSkuImage = 12;
      // Each row is appended to the list of its parent sales report. Several rows with the same
      // parent accumulate in the order the cursor returns them.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null value means the parent key was not requested or had no list, so the row is
        // skipped.
        final ArrayList<DraftTaskSalesReportSkusEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DraftTaskSalesReportSkusEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpSku_id;
          _tmpSku_id = _cursor.getInt(_cursorIndexOfSkuId);
          final int _tmpDraft_task_sales_reports;
          _tmpDraft_task_sales_reports = _cursor.getInt(_cursorIndexOfDraftTaskSalesReports);
          final double _tmpSales_price;
          _tmpSales_price = _cursor.getDouble(_cursorIndexOfSalesPrice);
          final String _tmpSales_price_notes;
          if (_cursor.isNull(_cursorIndexOfSalesPriceNotes)) {
            _tmpSales_price_notes = null;
          } else {
            _tmpSales_price_notes = _cursor.getString(_cursorIndexOfSalesPriceNotes);
          }
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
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
          final double _tmpBasePrice;
          _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
          final String _tmpAdditionalAnswers;
          if (_cursor.isNull(_cursorIndexOfAdditionalAnswers)) {
            _tmpAdditionalAnswers = null;
          } else {
            _tmpAdditionalAnswers = _cursor.getString(_cursorIndexOfAdditionalAnswers);
          }
          final String _tmpNoteImages;
          if (_cursor.isNull(_cursorIndexOfNoteImages)) {
            _tmpNoteImages = null;
          } else {
            _tmpNoteImages = _cursor.getString(_cursorIndexOfNoteImages);
          }
          final String _tmpSkuName;
          if (_cursor.isNull(_cursorIndexOfSkuName)) {
            _tmpSkuName = null;
          } else {
            _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
          }
          final String _tmpSkuImage;
          if (_cursor.isNull(_cursorIndexOfSkuImage)) {
            _tmpSkuImage = null;
          } else {
            _tmpSkuImage = _cursor.getString(_cursorIndexOfSkuImage);
          }
          // Constructor arguments follow the same column order as the SKU adapter and the SELECT
          // list.
          _item_1 = new DraftTaskSalesReportSkusEntity(_tmpId,_tmpSku_id,_tmpDraft_task_sales_reports,_tmpSales_price,_tmpSales_price_notes,_tmpQuantity,_tmpEntity_type,_tmpUpdated_at,_tmpBasePrice,_tmpAdditionalAnswers,_tmpNoteImages,_tmpSkuName,_tmpSkuImage);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in all cases, including the early return when the key column is
      // missing. The pooled query object is not released here.
      _cursor.close();
    }
  }

  // Fills each list in _map with new-SKU rows whose draft_task_sales_reports equals its key, using
  // the same batching, key binding and list-sharing rules as the SKU fetch.
  private void __fetchRelationshipdraftTaskSalesReportNewSkusAscomBrirotecAppDataLocalEntityDraftTaskSalesReportNewSkusEntity(
      final LongSparseArray<ArrayList<DraftTaskSalesReportNewSkusEntity>> _map) {
    // An empty key set returns early, so IN () is never built.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the key set at MAX_BIND_PARAMETER_CNT. Batches share _map's list objects, so no
      // results need to be copied back.
      LongSparseArray<ArrayList<DraftTaskSalesReportNewSkusEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DraftTaskSalesReportNewSkusEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdraftTaskSalesReportNewSkusAscomBrirotecAppDataLocalEntityDraftTaskSalesReportNewSkusEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DraftTaskSalesReportNewSkusEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipdraftTaskSalesReportNewSkusAscomBrirotecAppDataLocalEntityDraftTaskSalesReportNewSkusEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit 28-column list fixes the indexes 0 to 27 that the cursor reads below.
    _stringBuilder.append("SELECT `id`,`sku_id`,`sku_name`,`draft_task_sales_reports`,`sku_code`,`uom`,`product_group`,`product_group_code`,`category`,`category_code`,`brand_name`,`brand_code`,`product_name`,`product_name_code`,`variant_sku`,`variant_sku_code`,`description`,`price`,`discount_price`,`image`,`segment`,`final_price`,`quantity`,`notes`,`base_price`,`additional_answers`,`note_images`,`mime_type` FROM `draft_task_sales_report_new_skus` WHERE `draft_task_sales_reports` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the parent-key column is missing, no rows are routed and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_task_sales_reports");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions must track the SELECT list order; sku_name, for example, sits at 2, before
      // the parent key at 3.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSkuId = 1;
      final int _cursorIndexOfSkuName = 2;
      final int _cursorIndexOfDraftTaskSalesReports = 3;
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
      final int _cursorIndexOfDiscountPrice = 18;
      final int _cursorIndexOfImage = 19;
      final int _cursorIndexOfSegment = 20;
      final int _cursorIndexOfFinalPrice = 21;
      final int _cursorIndexOfQuantity = 22;
      final int _cursorIndexOfNotes = 23;
      final int _cursorIndexOfBasePrice = 24;
      final int _cursorIndexOfAdditionalAnswers = 25;
      final int _cursorIndexOfNoteImages = 26;
      final int _cursorIndexOfMimeType = 27;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DraftTaskSalesReportNewSkusEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DraftTaskSalesReportNewSkusEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          // sku_id is a nullable column here, so it is read into a boxed Integer and NULL stays
          // null.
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
          final int _tmpDraft_task_sales_reports;
          _tmpDraft_task_sales_reports = _cursor.getInt(_cursorIndexOfDraftTaskSalesReports);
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
          // price and discount_price come back as null Doubles when NULL, while final_price below
          // is primitive and reads NULL as 0.0.
          final Double _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          }
          final Double _tmpDiscount_price;
          if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
            _tmpDiscount_price = null;
          } else {
            _tmpDiscount_price = _cursor.getDouble(_cursorIndexOfDiscountPrice);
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
          // final_price, quantity and base_price use primitive reads, so a NULL in these columns
          // would surface as 0.
          final double _tmpFinal_price;
          _tmpFinal_price = _cursor.getDouble(_cursorIndexOfFinalPrice);
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final double _tmpBasePrice;
          _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
          final String _tmpAdditionalAnswers;
          if (_cursor.isNull(_cursorIndexOfAdditionalAnswers)) {
            _tmpAdditionalAnswers = null;
          } else {
            _tmpAdditionalAnswers = _cursor.getString(_cursorIndexOfAdditionalAnswers);
          }
          final String _tmpNoteImages;
          if (_cursor.isNull(_cursorIndexOfNoteImages)) {
            _tmpNoteImages = null;
          } else {
            _tmpNoteImages = _cursor.getString(_cursorIndexOfNoteImages);
          }
          final String _tmpMimeType;
          if (_cursor.isNull(_cursorIndexOfMimeType)) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          // Argument order matches the 28-column order of the adapter and the SELECT list.
          _item_1 = new DraftTaskSalesReportNewSkusEntity(_tmpId,_tmpSku_id,_tmpSku_name,_tmpDraft_task_sales_reports,_tmpSku_code,_tmpUom,_tmpProduct_group,_tmpProduct_group_code,_tmpCategory,_tmpCategory_code,_tmpBrand_name,_tmpBrand_code,_tmpProduct_name,_tmpProduct_name_code,_tmpVariant_sku,_tmpVariant_sku_code,_tmpDescription,_tmpPrice,_tmpDiscount_price,_tmpImage,_tmpSegment,_tmpFinal_price,_tmpQuantity,_tmpNotes,_tmpBasePrice,_tmpAdditionalAnswers,_tmpNoteImages,_tmpMimeType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each value in _map, keyed by draft id, with a DraftSalesDetailEntity built from the
  // sales report row whose draft_task_report equals that key, together with that report's SKU and
  // new-SKU lists.
  private void __fetchRelationshipdraftTaskSalesReportsAscomBrirotecAppDataLocalEntityDraftSalesDetailEntity(
      final LongSparseArray<DraftSalesDetailEntity> _map) {
    // Nothing is requested, so the method returns without querying.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The values here are rebuilt rather than shared, so each batch starts with null
      // placeholders and its results must be copied back into _map.
      LongSparseArray<DraftSalesDetailEntity> _tmpInnerMap = new LongSparseArray<DraftSalesDetailEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key is copied, because the recursive call fills in fresh DraftSalesDetailEntity
        // values.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdraftTaskSalesReportsAscomBrirotecAppDataLocalEntityDraftSalesDetailEntity(_tmpInnerMap);
          // putAll writes the batch's filled entries back into _map, overwriting the null
          // placeholders for those keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DraftSalesDetailEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipdraftTaskSalesReportsAscomBrirotecAppDataLocalEntityDraftSalesDetailEntity(_tmpInnerMap);
        // Copies back results of the last, partial batch. Keys that found no sales report row
        // remain null in both maps.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the indexes 0 to 7. Column 0, id, is also the key used for
    // the child SKU lookups.
    _stringBuilder.append("SELECT `id`,`draft_task_report`,`total_paid`,`total_paid_notes`,`supporting_data_files`,`supporting_data_files_notes`,`supporting_data_reference`,`supporting_data_notes` FROM `draft_task_sales_reports` WHERE `draft_task_report` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Rows are matched against the draft ids bound above through the draft_task_report column.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the draft_task_report column is absent, the method returns and every requested key
      // keeps a null value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_task_report");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDraftTaskReport = 1;
      final int _cursorIndexOfTotalPaid = 2;
      final int _cursorIndexOfTotalPaidNotes = 3;
      final int _cursorIndexOfSupportingDataFiles = 4;
      final int _cursorIndexOfSupportingDataFilesNotes = 5;
      final int _cursorIndexOfSupportingDataReference = 6;
      final int _cursorIndexOfSupportingDataNotes = 7;
      // curMap's key
      final int _cursorIndexOfId_1 = 0;
      // Both child maps are keyed by sales report id. They are filled with empty lists first and
      // then handed to the two SKU fetch methods.
      final LongSparseArray<ArrayList<DraftTaskSalesReportSkusEntity>> _collectionDraftSalesSkus = new LongSparseArray<ArrayList<DraftTaskSalesReportSkusEntity>>();
      final LongSparseArray<ArrayList<DraftTaskSalesReportNewSkusEntity>> _collectionDraftNewSkus = new LongSparseArray<ArrayList<DraftTaskSalesReportNewSkusEntity>>();
      // The first pass creates an empty list for every returned sales report id. Reports with no
      // SKUs therefore still end up with a non-null, empty list.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId_1);
        // The null check keeps one list per key even if the same id appears in more than one row.
        if (_collectionDraftSalesSkus.get(_tmpKey) == null) {
          _collectionDraftSalesSkus.put(_tmpKey, new ArrayList<DraftTaskSalesReportSkusEntity>());
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId_1);
        if (_collectionDraftNewSkus.get(_tmpKey_1) == null) {
          _collectionDraftNewSkus.put(_tmpKey_1, new ArrayList<DraftTaskSalesReportNewSkusEntity>());
        }
      }
      // Rewinds the cursor so the second pass can build entities from the same rows after the
      // child lists are loaded.
      _cursor.moveToPosition(-1);
      // Loads SKU rows into the prepared lists. This must happen before the second pass so the
      // lists are complete when they are attached.
      __fetchRelationshipdraftTaskSalesReportSkusAscomBrirotecAppDataLocalEntityDraftTaskSalesReportSkusEntity(_collectionDraftSalesSkus);
      // Loads new-SKU rows into their prepared lists, following the same ordering rule.
      __fetchRelationshipdraftTaskSalesReportNewSkusAscomBrirotecAppDataLocalEntityDraftTaskSalesReportNewSkusEntity(_collectionDraftNewSkus);
      // The second pass builds one DraftSalesDetailEntity per sales report row and stores it under
      // that row's parent draft id.
      while (_cursor.moveToNext()) {
        final long _tmpKey_2;
        // This is the parent draft id, not the sales report id; it decides which entry of _map
        // receives the result.
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        // _map holds every requested key, even those still mapped to null, so this check only
        // filters out rows for drafts that were not asked for.
        if (_map.containsKey(_tmpKey_2)) {
          final DraftTaskSalesReportsEntity _item_5;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpDraft_task_report;
          _tmpDraft_task_report = _cursor.getInt(_cursorIndexOfDraftTaskReport);
          final double _tmpTotal_paid;
          _tmpTotal_paid = _cursor.getDouble(_cursorIndexOfTotalPaid);
          final String _tmpTotal_paid_notes;
          if (_cursor.isNull(_cursorIndexOfTotalPaidNotes)) {
            _tmpTotal_paid_notes = null;
          } else {
            _tmpTotal_paid_notes = _cursor.getString(_cursorIndexOfTotalPaidNotes);
          }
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
          _item_5 = new DraftTaskSalesReportsEntity(_tmpId,_tmpDraft_task_report,_tmpTotal_paid,_tmpTotal_paid_notes,_tmpSupporting_data_files,_tmpSupporting_data_files_notes,_tmpSupporting_data_reference,_tmpSupporting_data_notes);
          // The child lists are fetched by the sales report's own id, not by the draft id, because
          // the SKU tables link to sales reports.
          ArrayList<DraftTaskSalesReportSkusEntity> _tmpSkusCollection;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId_1);
          _tmpSkusCollection = _collectionDraftSalesSkus.get(_tmpKey_3);
          // This fallback gives a non-null empty list if no list was prepared for the key, so the
          // detail entity never holds a null SKU list.
          if (_tmpSkusCollection == null) {
            _tmpSkusCollection = new ArrayList<DraftTaskSalesReportSkusEntity>();
          }
          ArrayList<DraftTaskSalesReportNewSkusEntity> _tmpNewSkusCollection;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId_1);
          _tmpNewSkusCollection = _collectionDraftNewSkus.get(_tmpKey_4);
          if (_tmpNewSkusCollection == null) {
            _tmpNewSkusCollection = new ArrayList<DraftTaskSalesReportNewSkusEntity>();
          }
          // If several sales report rows share one draft id, each put overwrites the previous one,
          // so the last row read is the one kept.
          _map.put(_tmpKey_2, new DraftSalesDetailEntity(_item_5,_tmpSkusCollection,_tmpNewSkusCollection));
        }
      }
    } finally {
      // Closes the cursor on every path. The pooled query object acquired above is not released in
      // this method.
      _cursor.close();
    }
  }
}
