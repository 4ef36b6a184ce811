/*
 * Implements the Room database for the abstract database class. It describes a schema of 23 SQLite
 * tables at version 10. createOpenHelper wires a RoomOpenHelper delegate into the platform open
 * helper. The delegate creates or drops every table, turns on foreign keys when a connection
 * opens, and checks each table against the expected layout. createInvalidationTracker registers
 * the same 23 table names so that observers of any table are notified after writes. clearAllTables
 * empties them inside one transaction. The seven DAO getters each build their implementation once
 * and then keep returning it.
 */
package com.brirotec.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brirotec.app.data.local.dao.AccountDao;
import com.brirotec.app.data.local.dao.AccountDao_Impl;
import com.brirotec.app.data.local.dao.DraftSalesReportDao;
import com.brirotec.app.data.local.dao.DraftSalesReportDao_Impl;
import com.brirotec.app.data.local.dao.DraftStockReportDao;
import com.brirotec.app.data.local.dao.DraftStockReportDao_Impl;
import com.brirotec.app.data.local.dao.DraftTaskReportDao;
import com.brirotec.app.data.local.dao.DraftTaskReportDao_Impl;
import com.brirotec.app.data.local.dao.ProjectDao;
import com.brirotec.app.data.local.dao.ProjectDao_Impl;
import com.brirotec.app.data.local.dao.SubmissionDao;
import com.brirotec.app.data.local.dao.SubmissionDao_Impl;
import com.brirotec.app.data.local.dao.SystemEnumDao;
import com.brirotec.app.data.local.dao.SystemEnumDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The superclass calls the overrides below while it is being built and configured: the open
 * helper, the invalidation tracker, and the converter and migration lists. The DAO getters are for
 * application code. Table names used in SQL here must stay identical across createAllTables,
 * dropAllTables, onValidateSchema, the tracker list and clearAllTables.
 */
@SuppressWarnings("deprecation")
public final class BrirotecRoomDatabase_Impl extends BrirotecRoomDatabase {
  /**
   * Caches the project DAO after its first creation. The field is volatile so that a thread
   * reading it outside the lock in projectDao sees either null or a fully constructed instance,
   * never a partly built one.
   */
  private volatile ProjectDao _projectDao;

  /**
   * Cached submission DAO. It follows the same lazy, volatile, double-checked pattern as the
   * project DAO field and is set only inside submissionDao.
   */
  private volatile SubmissionDao _submissionDao;

  /**
   * Cached account DAO. It is written once under the database's monitor in accountDao and read
   * without locking afterwards.
   */
  private volatile AccountDao _accountDao;

  /**
   * Cached draft task report DAO. It stays null until draftTaskReportDao is first called.
   */
  private volatile DraftTaskReportDao _draftTaskReportDao;

  /**
   * Cached draft stock report DAO, created lazily by draftStockReportDao.
   */
  private volatile DraftStockReportDao _draftStockReportDao;

  /**
   * Cached draft sales report DAO, created lazily by draftSalesReportDao.
   */
  private volatile DraftSalesReportDao _draftSalesReportDao;

  /**
   * Cached system enum DAO, created lazily by systemEnumDao.
   */
  private volatile SystemEnumDao _systemEnumDao;

  /**
   * Builds the open helper without opening the database. The RoomOpenHelper callback runs its
   * create, upgrade, validate and open steps only when a readable or writable database is first
   * requested from the returned helper.
   */
  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate's argument 10 is the schema version. When a stored database has a lower
    // version, RoomOpenHelper runs migrations from the configuration, including the auto
    // migrations listed further down, and then validates the result. The two strings after the
    // delegate are the identity hash and the legacy hash. The identity hash must match the value
    // written into room_master_table, or an existing file will be rejected as having a changed
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      // Runs for a brand-new database file, and again after dropAllTables during a destructive
      // migration. Every column, type, NOT NULL flag, key, default and foreign key written here
      // must agree with the matching expectation in onValidateSchema. A change to one without the
      // other makes every open fail validation.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // The primary key is the pair (id, type), so the same id may be stored once per distinct
        // type value. Validation expects id at key position 1 and type at position 2, which is the
        // order in the PRIMARY KEY clause.
        db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `category` TEXT NOT NULL, `description` TEXT NOT NULL, `short_description` TEXT NOT NULL, `currency` TEXT NOT NULL, `photo_url` TEXT NOT NULL, `address` TEXT, `location` TEXT, `cover_photo_url` TEXT, `featured_photo_url` TEXT, `tags` TEXT, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `count_agent_submission` INTEGER, `max_submission` INTEGER, `schema_version` INTEGER, `created_at` TEXT NOT NULL, `updated_at` TEXT, `deleted_at` TEXT, `state` TEXT, `has_assignment` INTEGER, `assignment` TEXT, `has_shift` INTEGER, `current_shifts` TEXT, `submission_id` INTEGER, `next_shift_at` TEXT, `attendance_method` TEXT, `criteria` TEXT, `payment_info` TEXT, `is_checkout_required` INTEGER, `type` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))");
        // Keyed by the text keyName, so each key holds one row of limit, offset and total. The
        // names limit and offset are SQL keywords, which is why every column name here is wrapped
        // in backticks. updated_at is an INTEGER here, while most other tables store it as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meta` (`limit` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `total` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `updated_at` INTEGER, PRIMARY KEY(`keyName`))");
        // Keyed by id alone. submission_id is a separate NOT NULL column with no uniqueness, so
        // several rows may share one submission_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `submission` (`id` INTEGER NOT NULL, `submission_id` INTEGER NOT NULL, `agent_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `answer_schema` TEXT, `project_name` TEXT NOT NULL, `project_status` TEXT NOT NULL, `project_category` TEXT NOT NULL, `assignment_title_id` INTEGER, `assignment_heading` TEXT, `assignment_title` TEXT, `assignment_description` TEXT, `revised_at` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT, `deleted_at` TEXT, `schedule` TEXT, `category` TEXT, PRIMARY KEY(`id`))");
        // Also keyed by id. It carries NOT NULL schema text columns (question, ui and answer) and
        // a NOT NULL required_checkout flag, so inserts must supply values for them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `submissionDetail` (`id` INTEGER NOT NULL, `submission_id` INTEGER NOT NULL, `assignment_title_id` INTEGER, `agent_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `question_schema` TEXT NOT NULL, `ui_schema` TEXT NOT NULL, `answer_schema` TEXT NOT NULL, `rejected_reason_schema` TEXT, `project_title` TEXT NOT NULL, `project_id` INTEGER NOT NULL, `project_status` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT, `deleted_at` TEXT, `schema_version` INTEGER, `required_checkout` INTEGER NOT NULL, `max_submission` INTEGER, `count_agent_submission` INTEGER NOT NULL, `assignment_heading` TEXT, `assignment_title` TEXT, `assignment_description` TEXT, `assignment_type` TEXT, `assignment_id` INTEGER, `revised_at` TEXT, `schedule` TEXT, PRIMARY KEY(`id`))");
        // The primary key is project_id, not id. The table therefore holds at most one question
        // row per project, and a second row for the same project collides with the first; what
        // happens then depends on the conflict strategy of the DAO doing the insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `project_title` TEXT NOT NULL, `question_schema` TEXT NOT NULL, `ui_schema` TEXT NOT NULL, `prefered_answer` TEXT, `criteria_schema` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`project_id`))");
        // Also keyed by project_id, so each project has at most one training material row. id is
        // an ordinary NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trainingMaterial` (`project_id` INTEGER NOT NULL, `video_url` TEXT, `photo_url` TEXT NOT NULL, `description` TEXT NOT NULL, `id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`project_id`))");
        // Composite key (projectId, isoWeek) gives one cached row per project per week number. The
        // data column is NOT NULL, while total, limit and offset may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shifts` (`projectId` INTEGER NOT NULL, `isoWeek` INTEGER NOT NULL, `total` INTEGER, `limit` INTEGER, `offset` INTEGER, `data` TEXT NOT NULL, PRIMARY KEY(`projectId`, `isoWeek`))");
        // Composite key (projectId, status) gives one row per project and status value. headings
        // is NOT NULL, and the per-outcome totals are all nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignments` (`projectId` INTEGER NOT NULL, `status` TEXT NOT NULL, `total` INTEGER, `limit` INTEGER, `offset` INTEGER, `headings` TEXT NOT NULL, `total_of_approved_submission` INTEGER, `total_of_undone_submission` INTEGER, `total_of_rejected_submission` INTEGER, `total_of_pending_submission` INTEGER, `total_of_achieved_submission` INTEGER, `total_of_not_achieved_submission` INTEGER, PRIMARY KEY(`projectId`, `status`))");
        // Keyed by id. Unlike most tables here, updated_at is NOT NULL, and project_id is
        // nullable, so an assignment row need not name its project.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignment` (`schemaVersion` INTEGER, `assignmentType` TEXT, `assignmentStatus` TEXT NOT NULL, `status` TEXT NOT NULL, `agent_id` INTEGER NOT NULL, `assignment_heading_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `number_of_target` INTEGER, `external_link` TEXT, `revised_at` TEXT, `id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `heading` TEXT, `agent_submission_id` INTEGER, `project_id` INTEGER, `number_of_approved_submission` INTEGER, `number_of_rejected_submission` INTEGER, `number_of_pending_submission` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by id. client_id is TEXT NOT NULL here, while the project table stores client_id
        // as INTEGER. is_default_otp is a NOT NULL integer flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `whatsapp_number` TEXT, `status` TEXT NOT NULL, `roles` TEXT NOT NULL, `push_token` TEXT, `name` TEXT NOT NULL, `email` TEXT, `gender` TEXT, `citizenship_number` TEXT, `external_id` TEXT, `tax_id_number` TEXT, `address` TEXT NOT NULL, `domicile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `date_of_birth` TEXT, `client_id` TEXT NOT NULL, `client_logo_url` TEXT, `tnc_version` TEXT, `client_name` TEXT NOT NULL, `is_default_otp` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT, `deleted_at` TEXT, `work_relation` TEXT, `bank_account` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. longitude and latitude are NOT NULL REAL columns and submit_time is a NOT
        // NULL INTEGER, so every row must carry a position and a time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `postSubmissions` (`id` INTEGER NOT NULL, `agent_id` INTEGER NOT NULL, `submission_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `agent_submission_id` INTEGER, `assignment_title_id` INTEGER, `question_schema` TEXT, `question_section_schema` TEXT, `submit_time` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `status` TEXT NOT NULL, `is_update_submission_type` INTEGER NOT NULL, `assignmentData` TEXT, `submission` TEXT, `startDate` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. type, check_with and code are NOT NULL. The three file columns (fileId,
        // fileUri and fileUrl) may all be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `postTimeSubmissions` (`id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `agent_id` INTEGER NOT NULL, `agent_submission_id` INTEGER, `submission_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `agent_shift_id` INTEGER, `type` TEXT NOT NULL, `check_with` TEXT NOT NULL, `code` TEXT NOT NULL, `fileId` INTEGER, `fileUri` TEXT, `fileUrl` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `submit_time` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the time value alone, so two rows written with the same time collide no matter
        // which project or submission type they carry.
        db.execSQL("CREATE TABLE IF NOT EXISTS `synchronizedStatus` (`time` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `submission_type` TEXT NOT NULL, `is_confirm` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        // One row per key_name, with three NOT NULL integer counters.
        db.execSQL("CREATE TABLE IF NOT EXISTS `project_count` (`key_name` TEXT NOT NULL, `total_assignment_target` INTEGER NOT NULL, `total_finished_assignment` INTEGER NOT NULL, `total_unfinished_assignment` INTEGER NOT NULL, PRIMARY KEY(`key_name`))");
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in the table, so ids
        // of deleted drafts are not reused. The DEFAULT on first_drafted_at_in_millis fills that
        // column for inserts that omit it. It also fills existing rows when a migration adds the
        // column with ADD COLUMN. Validation expects this exact default text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_submission` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `agent_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `assignment_id` INTEGER, `assignment_type` TEXT, `draft_notes` TEXT NOT NULL, `answer_schema` TEXT NOT NULL, `files_id` TEXT NOT NULL, `first_drafted_at` TEXT NOT NULL, `last_drafted_at` TEXT NOT NULL, `first_drafted_at_in_millis` INTEGER NOT NULL DEFAULT 1673456400000, `date_first_open` TEXT NOT NULL)");
        // Parent table for the stock and sales report drafts below, which point at its id. Its
        // first_drafted_at_in_millis has no default, unlike the same column in draft_submission,
        // so inserts must supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `agent_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `draft_notes` TEXT NOT NULL, `answer_schema` TEXT NOT NULL, `first_drafted_at` TEXT NOT NULL, `last_drafted_at` TEXT NOT NULL, `first_drafted_at_in_millis` INTEGER NOT NULL, `report_date` TEXT NOT NULL, `shift_id` INTEGER, `digital_form_id` INTEGER NOT NULL, `work_location` TEXT, `schedule` TEXT, `session_id` TEXT, `form_title` TEXT, `note_images` TEXT NOT NULL, `digital_form_type` TEXT, `start_filling_at` TEXT, `branch_id` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_stock_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draft_task_report` INTEGER NOT NULL, `supporting_data_files` TEXT, `supporting_data_files_notes` TEXT, `supporting_data_reference` TEXT, `supporting_data_notes` TEXT, FOREIGN KEY(`draft_task_report`) REFERENCES `draft_task_report`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Child of draft_task_stock_reports through the column of the same name. Deleting a stock
        // report deletes its SKU rows. sku_id and stock are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_stock_report_skus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku_id` INTEGER NOT NULL, `draft_task_stock_reports` INTEGER NOT NULL, `stock` INTEGER NOT NULL, `entity_type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, FOREIGN KEY(`draft_task_stock_reports`) REFERENCES `draft_task_stock_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same parent and cascade as the SKU table above. sku_id is nullable here and sku_name,
        // uom, stock and notes are required, so a row can describe an item by name without any id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_stock_report_new_skus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku_id` INTEGER, `sku_name` TEXT NOT NULL, `draft_task_stock_reports` INTEGER NOT NULL, `sku_code` TEXT, `uom` TEXT NOT NULL, `product_group` TEXT, `product_group_code` TEXT, `category` TEXT, `category_code` TEXT, `brand_name` TEXT, `brand_code` TEXT, `product_name` TEXT, `product_name_code` TEXT, `variant_sku` TEXT, `variant_sku_code` TEXT, `description` TEXT, `price` REAL, `image` TEXT, `segment` TEXT, `stock` INTEGER NOT NULL, `notes` TEXT NOT NULL, FOREIGN KEY(`draft_task_stock_reports`) REFERENCES `draft_task_stock_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Second child of draft_task_report, with the same cascade as the stock reports.
        // total_paid is a NOT NULL REAL and total_paid_notes is NOT NULL TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_sales_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draft_task_report` INTEGER NOT NULL, `total_paid` REAL NOT NULL, `total_paid_notes` TEXT NOT NULL, `supporting_data_files` TEXT, `supporting_data_files_notes` TEXT, `supporting_data_reference` TEXT, `supporting_data_notes` TEXT, FOREIGN KEY(`draft_task_report`) REFERENCES `draft_task_report`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Child of draft_task_sales_reports with cascade on delete. base_price defaults to 0.0, so
        // rows inserted without it, and rows present when the column is added, read as zero.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_sales_report_skus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku_id` INTEGER NOT NULL, `draft_task_sales_reports` INTEGER NOT NULL, `sales_price` REAL NOT NULL, `sales_price_notes` TEXT, `quantity` INTEGER NOT NULL, `entity_type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `base_price` REAL NOT NULL DEFAULT 0.0, `additional_answers` TEXT, `note_images` TEXT, `sku_name` TEXT, `sku_image` TEXT, FOREIGN KEY(`draft_task_sales_reports`) REFERENCES `draft_task_sales_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same parent and cascade as the sales SKU table. final_price and quantity are required.
        // price and discount_price are nullable, and base_price defaults to 0.0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_sales_report_new_skus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku_id` INTEGER, `sku_name` TEXT NOT NULL, `draft_task_sales_reports` INTEGER NOT NULL, `sku_code` TEXT, `uom` TEXT NOT NULL, `product_group` TEXT, `product_group_code` TEXT, `category` TEXT, `category_code` TEXT, `brand_name` TEXT, `brand_code` TEXT, `product_name` TEXT, `product_name_code` TEXT, `variant_sku` TEXT, `variant_sku_code` TEXT, `description` TEXT, `price` REAL, `discount_price` REAL, `image` TEXT, `segment` TEXT, `final_price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `notes` TEXT NOT NULL, `base_price` REAL NOT NULL DEFAULT 0.0, `additional_answers` TEXT, `note_images` TEXT, `mime_type` TEXT, FOREIGN KEY(`draft_task_sales_reports`) REFERENCES `draft_task_sales_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite key (value, enum_type_key), so the same value may appear once under each enum
        // type. Both label columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `system_enums` (`value` TEXT NOT NULL, `enum_type_key` TEXT NOT NULL, `label_en` TEXT NOT NULL, `label_id` TEXT NOT NULL, PRIMARY KEY(`value`, `enum_type_key`))");
        // Room's bookkeeping table. It holds one row, id 42, whose identity_hash is compared
        // against the hash given to RoomOpenHelper each time the file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets this run again after a destructive re-create without failing on
        // the existing row 42. The stored hash is simply overwritten.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b2ea79e0b15ef00ca1ac5e1e18d0ca8')");
      }

      // Called for destructive migrations, followed by createAllTables. It drops all 23 entity
      // tables but leaves room_master_table in place, because createAllTables rewrites its row
      // anyway.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `project`");
        db.execSQL("DROP TABLE IF EXISTS `meta`");
        db.execSQL("DROP TABLE IF EXISTS `submission`");
        db.execSQL("DROP TABLE IF EXISTS `submissionDetail`");
        db.execSQL("DROP TABLE IF EXISTS `question`");
        db.execSQL("DROP TABLE IF EXISTS `trainingMaterial`");
        db.execSQL("DROP TABLE IF EXISTS `shifts`");
        db.execSQL("DROP TABLE IF EXISTS `assignments`");
        db.execSQL("DROP TABLE IF EXISTS `assignment`");
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `postSubmissions`");
        db.execSQL("DROP TABLE IF EXISTS `postTimeSubmissions`");
        db.execSQL("DROP TABLE IF EXISTS `synchronizedStatus`");
        db.execSQL("DROP TABLE IF EXISTS `project_count`");
        db.execSQL("DROP TABLE IF EXISTS `draft_submission`");
        db.execSQL("DROP TABLE IF EXISTS `draft_task_report`");
        db.execSQL("DROP TABLE IF EXISTS `draft_task_stock_reports`");
        db.execSQL("DROP TABLE IF EXISTS `draft_task_stock_report_skus`");
        db.execSQL("DROP TABLE IF EXISTS `draft_task_stock_report_new_skus`");
        db.execSQL("DROP TABLE IF EXISTS `draft_task_sales_reports`");
        db.execSQL("DROP TABLE IF EXISTS `draft_task_sales_report_skus`");
        db.execSQL("DROP TABLE IF EXISTS `draft_task_sales_report_new_skus`");
        db.execSQL("DROP TABLE IF EXISTS `system_enums`");
        // mCallbacks comes from the superclass and may be null when no callbacks were registered.
        // Indexed iteration with a cached size is used rather than an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Listeners hear about the destructive migration only after every table has been
            // dropped, so data cannot be read from here.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called once after createAllTables for a new file. It only forwards to the registered
      // callbacks, which is where any first-run seeding would run.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration. The order matters. mDatabase is stored
      // first so the superclass can use the connection. Foreign keys are enabled next, because
      // SQLite starts each connection with them off. Then the invalidation tracker is set up on
      // this connection, and only then are user callbacks told, so they see a fully prepared
      // database.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations. DBUtil removes the triggers Room uses to keep FTS tables in sync,
      // so that migrations can alter tables freely. This schema declares no FTS tables (the shadow
      // table map in createInvalidationTracker is empty).
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after a migration. Validation is run separately by RoomOpenHelper.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Checks all 23 tables in turn. For each one it builds the expected TableInfo and reads the
      // actual one from the file with TableInfo.read. The first mismatch returns an invalid result
      // naming the table, its entity class and both layouts. RoomOpenHelper then stops the open
      // with an IllegalStateException carrying that text. This is how a migration that forgot a
      // column, a default or a foreign key is caught.
      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // The map capacity equals the column count (34). Each Column takes: name, declared type,
        // NOT NULL flag, position in the primary key (0 means not part of it), default value text,
        // and how the column was created.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(34);
        // Primary key position 1. Together with type at position 2 further down, this encodes
        // PRIMARY KEY(id, type). Swapping the positions would fail against a file created by
        // createAllTables.
        _columnsProject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("short_description", new TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("photo_url", new TableInfo.Column("photo_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL is false exactly for the columns created without NOT NULL. Making a column
        // nullable, or not, in only one place produces a mismatch.
        _columnsProject.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("cover_photo_url", new TableInfo.Column("cover_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("featured_photo_url", new TableInfo.Column("featured_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("count_agent_submission", new TableInfo.Column("count_agent_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("max_submission", new TableInfo.Column("max_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("schema_version", new TableInfo.Column("schema_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("has_assignment", new TableInfo.Column("has_assignment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("assignment", new TableInfo.Column("assignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("has_shift", new TableInfo.Column("has_shift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("current_shifts", new TableInfo.Column("current_shifts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("submission_id", new TableInfo.Column("submission_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("next_shift_at", new TableInfo.Column("next_shift_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("attendance_method", new TableInfo.Column("attendance_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("criteria", new TableInfo.Column("criteria", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("payment_info", new TableInfo.Column("payment_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("is_checkout_required", new TableInfo.Column("is_checkout_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 marks type as the second key column, matching its order inside PRIMARY
        // KEY(id, type).
        _columnsProject.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the table must have none. A migration that adds an
        // index to project, without a matching expectation here, fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProject = new TableInfo("project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(db, "project");
        // TableInfo equality compares the table name, every column (type, NOT NULL flag, key
        // position, default), the foreign keys and the indices. Any one difference makes the table
        // invalid.
        if (!_infoProject.equals(_existingProject)) {
          // The message starts with table(entity class) followed by both layouts, so the failing
          // table and the differing parts can be read directly from the exception.
          return new RoomOpenHelper.ValidationResult(false, "project(com.brirotec.app.data.local.entity.ProjectEntity).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        // meta has five columns with keyName as the only key column. The SQL keywords limit and
        // offset appear here without backticks because they are only map keys and names, not SQL.
        final HashMap<String, TableInfo.Column> _columnsMeta = new HashMap<String, TableInfo.Column>(5);
        _columnsMeta.put("limit", new TableInfo.Column("limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeta.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeta.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeta.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // updated_at is expected as a nullable INTEGER. A file whose meta.updated_at was created
        // as TEXT would fail here.
        _columnsMeta.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeta = new TableInfo("meta", _columnsMeta, _foreignKeysMeta, _indicesMeta);
        final TableInfo _existingMeta = TableInfo.read(db, "meta");
        if (!_infoMeta.equals(_existingMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "meta(com.brirotec.app.data.local.entity.MetaEntity).\n"
                  + " Expected:\n" + _infoMeta + "\n"
                  + " Found:\n" + _existingMeta);
        }
        // 18 expected columns for submission. Only id carries a key position, so submission_id is
        // not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSubmission = new HashMap<String, TableInfo.Column>(18);
        _columnsSubmission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("submission_id", new TableInfo.Column("submission_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("agent_id", new TableInfo.Column("agent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("answer_schema", new TableInfo.Column("answer_schema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("project_name", new TableInfo.Column("project_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("project_status", new TableInfo.Column("project_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("project_category", new TableInfo.Column("project_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("assignment_title_id", new TableInfo.Column("assignment_title_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("assignment_heading", new TableInfo.Column("assignment_heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("assignment_title", new TableInfo.Column("assignment_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("assignment_description", new TableInfo.Column("assignment_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("revised_at", new TableInfo.Column("revised_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmission.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // category is the last expected column and is nullable, like schedule before it. A
        // migration adding either must add it without NOT NULL.
        _columnsSubmission.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubmission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubmission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubmission = new TableInfo("submission", _columnsSubmission, _foreignKeysSubmission, _indicesSubmission);
        final TableInfo _existingSubmission = TableInfo.read(db, "submission");
        if (!_infoSubmission.equals(_existingSubmission)) {
          return new RoomOpenHelper.ValidationResult(false, "submission(com.brirotec.app.data.local.entity.SubmissionEntity).\n"
                  + " Expected:\n" + _infoSubmission + "\n"
                  + " Found:\n" + _existingSubmission);
        }
        // 26 expected columns for submissionDetail, keyed by id alone.
        final HashMap<String, TableInfo.Column> _columnsSubmissionDetail = new HashMap<String, TableInfo.Column>(26);
        _columnsSubmissionDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("submission_id", new TableInfo.Column("submission_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("assignment_title_id", new TableInfo.Column("assignment_title_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("agent_id", new TableInfo.Column("agent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("question_schema", new TableInfo.Column("question_schema", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("ui_schema", new TableInfo.Column("ui_schema", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("answer_schema", new TableInfo.Column("answer_schema", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("rejected_reason_schema", new TableInfo.Column("rejected_reason_schema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("project_title", new TableInfo.Column("project_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("project_status", new TableInfo.Column("project_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("schema_version", new TableInfo.Column("schema_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // required_checkout and count_agent_submission are expected NOT NULL here, whereas the
        // project table allows nulls in its count_agent_submission.
        _columnsSubmissionDetail.put("required_checkout", new TableInfo.Column("required_checkout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("max_submission", new TableInfo.Column("max_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("count_agent_submission", new TableInfo.Column("count_agent_submission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("assignment_heading", new TableInfo.Column("assignment_heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("assignment_title", new TableInfo.Column("assignment_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("assignment_description", new TableInfo.Column("assignment_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("assignment_type", new TableInfo.Column("assignment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("assignment_id", new TableInfo.Column("assignment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("revised_at", new TableInfo.Column("revised_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmissionDetail.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubmissionDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubmissionDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubmissionDetail = new TableInfo("submissionDetail", _columnsSubmissionDetail, _foreignKeysSubmissionDetail, _indicesSubmissionDetail);
        final TableInfo _existingSubmissionDetail = TableInfo.read(db, "submissionDetail");
        if (!_infoSubmissionDetail.equals(_existingSubmissionDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "submissionDetail(com.brirotec.app.data.local.entity.SubmissionDetailEntity).\n"
                  + " Expected:\n" + _infoSubmissionDetail + "\n"
                  + " Found:\n" + _existingSubmissionDetail);
        }
        // question has 10 columns and is validated with project_id, not id, as its key.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(10);
        // id has key position 0, so it is just a NOT NULL column. The expectation for project_id
        // at position 1 follows.
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("project_title", new TableInfo.Column("project_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("question_schema", new TableInfo.Column("question_schema", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ui_schema", new TableInfo.Column("ui_schema", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("prefered_answer", new TableInfo.Column("prefered_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("criteria_schema", new TableInfo.Column("criteria_schema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(db, "question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(com.brirotec.app.data.local.entity.QuestionEntity).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // trainingMaterial has 8 columns and, like question, is keyed by project_id.
        final HashMap<String, TableInfo.Column> _columnsTrainingMaterial = new HashMap<String, TableInfo.Column>(8);
        _columnsTrainingMaterial.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingMaterial.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingMaterial.put("photo_url", new TableInfo.Column("photo_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingMaterial.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingMaterial.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingMaterial.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingMaterial.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainingMaterial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainingMaterial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainingMaterial = new TableInfo("trainingMaterial", _columnsTrainingMaterial, _foreignKeysTrainingMaterial, _indicesTrainingMaterial);
        final TableInfo _existingTrainingMaterial = TableInfo.read(db, "trainingMaterial");
        if (!_infoTrainingMaterial.equals(_existingTrainingMaterial)) {
          return new RoomOpenHelper.ValidationResult(false, "trainingMaterial(com.brirotec.app.data.local.entity.TrainingEntity).\n"
                  + " Expected:\n" + _infoTrainingMaterial + "\n"
                  + " Found:\n" + _existingTrainingMaterial);
        }
        // shifts has 6 columns with projectId at key position 1 and isoWeek at 2.
        final HashMap<String, TableInfo.Column> _columnsShifts = new HashMap<String, TableInfo.Column>(6);
        _columnsShifts.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isoWeek", new TableInfo.Column("isoWeek", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("limit", new TableInfo.Column("limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // data is the only required non-key column. total, limit and offset are expected nullable.
        _columnsShifts.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShifts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShifts = new TableInfo("shifts", _columnsShifts, _foreignKeysShifts, _indicesShifts);
        final TableInfo _existingShifts = TableInfo.read(db, "shifts");
        if (!_infoShifts.equals(_existingShifts)) {
          return new RoomOpenHelper.ValidationResult(false, "shifts(com.brirotec.app.data.local.entity.ShiftsEntity).\n"
                  + " Expected:\n" + _infoShifts + "\n"
                  + " Found:\n" + _existingShifts);
        }
        // assignments has 12 columns, keyed by (projectId, status) in that order.
        final HashMap<String, TableInfo.Column> _columnsAssignments = new HashMap<String, TableInfo.Column>(12);
        _columnsAssignments.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("status", new TableInfo.Column("status", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("limit", new TableInfo.Column("limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("headings", new TableInfo.Column("headings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_of_approved_submission", new TableInfo.Column("total_of_approved_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_of_undone_submission", new TableInfo.Column("total_of_undone_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_of_rejected_submission", new TableInfo.Column("total_of_rejected_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_of_pending_submission", new TableInfo.Column("total_of_pending_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_of_achieved_submission", new TableInfo.Column("total_of_achieved_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_of_not_achieved_submission", new TableInfo.Column("total_of_not_achieved_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignments = new TableInfo("assignments", _columnsAssignments, _foreignKeysAssignments, _indicesAssignments);
        final TableInfo _existingAssignments = TableInfo.read(db, "assignments");
        if (!_infoAssignments.equals(_existingAssignments)) {
          return new RoomOpenHelper.ValidationResult(false, "assignments(com.brirotec.app.data.local.entity.AssignmentEntity).\n"
                  + " Expected:\n" + _infoAssignments + "\n"
                  + " Found:\n" + _existingAssignments);
        }
        // The assignment table has 20 columns. The expectation is listed in entity field order, so
        // id appears partway down rather than first. Map order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsAssignment = new HashMap<String, TableInfo.Column>(20);
        _columnsAssignment.put("schemaVersion", new TableInfo.Column("schemaVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("assignmentType", new TableInfo.Column("assignmentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("assignmentStatus", new TableInfo.Column("assignmentStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("agent_id", new TableInfo.Column("agent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("assignment_heading_id", new TableInfo.Column("assignment_heading_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("number_of_target", new TableInfo.Column("number_of_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("external_link", new TableInfo.Column("external_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("revised_at", new TableInfo.Column("revised_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the single key column of assignment, at position 1.
        _columnsAssignment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // updated_at is NOT NULL for this table only. Relaxing it here without changing the CREATE
        // statement, or the reverse, fails validation.
        _columnsAssignment.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("agent_submission_id", new TableInfo.Column("agent_submission_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("project_id", new TableInfo.Column("project_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("number_of_approved_submission", new TableInfo.Column("number_of_approved_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("number_of_rejected_submission", new TableInfo.Column("number_of_rejected_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignment.put("number_of_pending_submission", new TableInfo.Column("number_of_pending_submission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignment = new TableInfo("assignment", _columnsAssignment, _foreignKeysAssignment, _indicesAssignment);
        final TableInfo _existingAssignment = TableInfo.read(db, "assignment");
        if (!_infoAssignment.equals(_existingAssignment)) {
          return new RoomOpenHelper.ValidationResult(false, "assignment(com.brirotec.app.data.local.entity.AssignmentDataEntity).\n"
                  + " Expected:\n" + _infoAssignment + "\n"
                  + " Found:\n" + _existingAssignment);
        }
        // account has 26 columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(26);
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("whatsapp_number", new TableInfo.Column("whatsapp_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("roles", new TableInfo.Column("roles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("push_token", new TableInfo.Column("push_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("citizenship_number", new TableInfo.Column("citizenship_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("tax_id_number", new TableInfo.Column("tax_id_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("domicile", new TableInfo.Column("domicile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // client_id is expected as TEXT, matching this table's CREATE statement rather than the
        // INTEGER client_id of project.
        _columnsAccount.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("client_logo_url", new TableInfo.Column("client_logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("tnc_version", new TableInfo.Column("tnc_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("client_name", new TableInfo.Column("client_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_default_otp", new TableInfo.Column("is_default_otp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("work_relation", new TableInfo.Column("work_relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("bank_account", new TableInfo.Column("bank_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(db, "account");
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.brirotec.app.data.local.entity.AccountEntity).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // postSubmissions has 17 columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsPostSubmissions = new HashMap<String, TableInfo.Column>(17);
        _columnsPostSubmissions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("agent_id", new TableInfo.Column("agent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("submission_id", new TableInfo.Column("submission_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("agent_submission_id", new TableInfo.Column("agent_submission_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("assignment_title_id", new TableInfo.Column("assignment_title_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("question_schema", new TableInfo.Column("question_schema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("question_section_schema", new TableInfo.Column("question_section_schema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("submit_time", new TableInfo.Column("submit_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL NOT NULL coordinates must stay REAL. Changing their declared type alters the
        // type affinity compared by TableInfo.
        _columnsPostSubmissions.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_update_submission_type is a required INTEGER and has no default, so every insert must
        // supply it.
        _columnsPostSubmissions.put("is_update_submission_type", new TableInfo.Column("is_update_submission_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("assignmentData", new TableInfo.Column("assignmentData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("submission", new TableInfo.Column("submission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostSubmissions.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostSubmissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostSubmissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostSubmissions = new TableInfo("postSubmissions", _columnsPostSubmissions, _foreignKeysPostSubmissions, _indicesPostSubmissions);
        final TableInfo _existingPostSubmissions = TableInfo.read(db, "postSubmissions");
        if (!_infoPostSubmissions.equals(_existingPostSubmissions)) {
          return new RoomOpenHelper.ValidationResult(false, "postSubmissions(com.brirotec.app.data.local.entity.PostSubmissionEntity).\n"
                  + " Expected:\n" + _infoPostSubmissions + "\n"
                  + " Found:\n" + _existingPostSubmissions);
        }
        // postTimeSubmissions also has 17 columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsPostTimeSubmissions = new HashMap<String, TableInfo.Column>(17);
        _columnsPostTimeSubmissions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("agent_id", new TableInfo.Column("agent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("agent_submission_id", new TableInfo.Column("agent_submission_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("submission_id", new TableInfo.Column("submission_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("agent_shift_id", new TableInfo.Column("agent_shift_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("check_with", new TableInfo.Column("check_with", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three file columns (fileId, fileUri, fileUrl) are expected nullable, so a time
        // submission may carry no file at all.
        _columnsPostTimeSubmissions.put("fileId", new TableInfo.Column("fileId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("fileUri", new TableInfo.Column("fileUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("submit_time", new TableInfo.Column("submit_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTimeSubmissions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostTimeSubmissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostTimeSubmissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostTimeSubmissions = new TableInfo("postTimeSubmissions", _columnsPostTimeSubmissions, _foreignKeysPostTimeSubmissions, _indicesPostTimeSubmissions);
        final TableInfo _existingPostTimeSubmissions = TableInfo.read(db, "postTimeSubmissions");
        if (!_infoPostTimeSubmissions.equals(_existingPostTimeSubmissions)) {
          return new RoomOpenHelper.ValidationResult(false, "postTimeSubmissions(com.brirotec.app.data.local.entity.PostTimeSubmissionEntity).\n"
                  + " Expected:\n" + _infoPostTimeSubmissions + "\n"
                  + " Found:\n" + _existingPostTimeSubmissions);
        }
        // synchronizedStatus has four columns, with time as the sole key.
        final HashMap<String, TableInfo.Column> _columnsSynchronizedStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsSynchronizedStatus.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSynchronizedStatus.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSynchronizedStatus.put("submission_type", new TableInfo.Column("submission_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSynchronizedStatus.put("is_confirm", new TableInfo.Column("is_confirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSynchronizedStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSynchronizedStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSynchronizedStatus = new TableInfo("synchronizedStatus", _columnsSynchronizedStatus, _foreignKeysSynchronizedStatus, _indicesSynchronizedStatus);
        final TableInfo _existingSynchronizedStatus = TableInfo.read(db, "synchronizedStatus");
        if (!_infoSynchronizedStatus.equals(_existingSynchronizedStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "synchronizedStatus(com.brirotec.app.data.local.entity.SynchronizedStatus).\n"
                  + " Expected:\n" + _infoSynchronizedStatus + "\n"
                  + " Found:\n" + _existingSynchronizedStatus);
        }
        // project_count has four columns, keyed by the text key_name.
        final HashMap<String, TableInfo.Column> _columnsProjectCount = new HashMap<String, TableInfo.Column>(4);
        _columnsProjectCount.put("key_name", new TableInfo.Column("key_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCount.put("total_assignment_target", new TableInfo.Column("total_assignment_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCount.put("total_finished_assignment", new TableInfo.Column("total_finished_assignment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCount.put("total_unfinished_assignment", new TableInfo.Column("total_unfinished_assignment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectCount = new TableInfo("project_count", _columnsProjectCount, _foreignKeysProjectCount, _indicesProjectCount);
        final TableInfo _existingProjectCount = TableInfo.read(db, "project_count");
        if (!_infoProjectCount.equals(_existingProjectCount)) {
          return new RoomOpenHelper.ValidationResult(false, "project_count(com.brirotec.app.data.local.entity.ProjectCount).\n"
                  + " Expected:\n" + _infoProjectCount + "\n"
                  + " Found:\n" + _existingProjectCount);
        }
        // draft_submission has 12 columns. AUTOINCREMENT is not among the properties TableInfo
        // compares, so only the key position of id is checked for it.
        final HashMap<String, TableInfo.Column> _columnsDraftSubmission = new HashMap<String, TableInfo.Column>(12);
        _columnsDraftSubmission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("agent_id", new TableInfo.Column("agent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("assignment_id", new TableInfo.Column("assignment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("assignment_type", new TableInfo.Column("assignment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("draft_notes", new TableInfo.Column("draft_notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("answer_schema", new TableInfo.Column("answer_schema", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("files_id", new TableInfo.Column("files_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("first_drafted_at", new TableInfo.Column("first_drafted_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("last_drafted_at", new TableInfo.Column("last_drafted_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the literal text 1673456400000, matching the DEFAULT clause in
        // the CREATE statement. A migration that adds this column with a different default text
        // fails validation.
        _columnsDraftSubmission.put("first_drafted_at_in_millis", new TableInfo.Column("first_drafted_at_in_millis", "INTEGER", true, 0, "1673456400000", TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSubmission.put("date_first_open", new TableInfo.Column("date_first_open", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftSubmission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftSubmission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftSubmission = new TableInfo("draft_submission", _columnsDraftSubmission, _foreignKeysDraftSubmission, _indicesDraftSubmission);
        final TableInfo _existingDraftSubmission = TableInfo.read(db, "draft_submission");
        if (!_infoDraftSubmission.equals(_existingDraftSubmission)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_submission(com.brirotec.app.data.local.entity.DraftSubmissionEntity).\n"
                  + " Expected:\n" + _infoDraftSubmission + "\n"
                  + " Found:\n" + _existingDraftSubmission);
        }
        // draft_task_report has 19 columns, keyed by id, with no foreign keys of its own. It is
        // only referenced by the report tables below.
        final HashMap<String, TableInfo.Column> _columnsDraftTaskReport = new HashMap<String, TableInfo.Column>(19);
        _columnsDraftTaskReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("agent_id", new TableInfo.Column("agent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("draft_notes", new TableInfo.Column("draft_notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("answer_schema", new TableInfo.Column("answer_schema", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("first_drafted_at", new TableInfo.Column("first_drafted_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("last_drafted_at", new TableInfo.Column("last_drafted_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No default is expected here, which differs from the same-named column in
        // draft_submission.
        _columnsDraftTaskReport.put("first_drafted_at_in_millis", new TableInfo.Column("first_drafted_at_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("report_date", new TableInfo.Column("report_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("shift_id", new TableInfo.Column("shift_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("digital_form_id", new TableInfo.Column("digital_form_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("work_location", new TableInfo.Column("work_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("form_title", new TableInfo.Column("form_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // note_images is required TEXT in this table, while the sales SKU tables keep a nullable
        // note_images.
        _columnsDraftTaskReport.put("note_images", new TableInfo.Column("note_images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("digital_form_type", new TableInfo.Column("digital_form_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("start_filling_at", new TableInfo.Column("start_filling_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskReport.put("branch_id", new TableInfo.Column("branch_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTaskReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftTaskReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTaskReport = new TableInfo("draft_task_report", _columnsDraftTaskReport, _foreignKeysDraftTaskReport, _indicesDraftTaskReport);
        final TableInfo _existingDraftTaskReport = TableInfo.read(db, "draft_task_report");
        if (!_infoDraftTaskReport.equals(_existingDraftTaskReport)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_task_report(com.brirotec.app.data.local.entity.DraftTaskReportEntity).\n"
                  + " Expected:\n" + _infoDraftTaskReport + "\n"
                  + " Found:\n" + _existingDraftTaskReport);
        }
        // draft_task_stock_reports has six columns and one foreign key, so the foreign key set
        // below is sized for a single entry.
        final HashMap<String, TableInfo.Column> _columnsDraftTaskStockReports = new HashMap<String, TableInfo.Column>(6);
        _columnsDraftTaskStockReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReports.put("draft_task_report", new TableInfo.Column("draft_task_report", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReports.put("supporting_data_files", new TableInfo.Column("supporting_data_files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReports.put("supporting_data_files_notes", new TableInfo.Column("supporting_data_files_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReports.put("supporting_data_reference", new TableInfo.Column("supporting_data_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReports.put("supporting_data_notes", new TableInfo.Column("supporting_data_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTaskStockReports = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE action,
        // local columns, referenced columns. Here, draft_task_report(id) with CASCADE on delete
        // and NO ACTION on update. A file lacking the cascade fails validation.
        _foreignKeysDraftTaskStockReports.add(new TableInfo.ForeignKey("draft_task_report", "CASCADE", "NO ACTION", Arrays.asList("draft_task_report"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftTaskStockReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTaskStockReports = new TableInfo("draft_task_stock_reports", _columnsDraftTaskStockReports, _foreignKeysDraftTaskStockReports, _indicesDraftTaskStockReports);
        final TableInfo _existingDraftTaskStockReports = TableInfo.read(db, "draft_task_stock_reports");
        if (!_infoDraftTaskStockReports.equals(_existingDraftTaskStockReports)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_task_stock_reports(com.brirotec.app.data.local.entity.DraftTaskStockReportsEntity).\n"
                  + " Expected:\n" + _infoDraftTaskStockReports + "\n"
                  + " Found:\n" + _existingDraftTaskStockReports);
        }
        // The stock report SKU table has six columns and is a child of draft_task_stock_reports.
        final HashMap<String, TableInfo.Column> _columnsDraftTaskStockReportSkus = new HashMap<String, TableInfo.Column>(6);
        _columnsDraftTaskStockReportSkus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportSkus.put("sku_id", new TableInfo.Column("sku_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportSkus.put("draft_task_stock_reports", new TableInfo.Column("draft_task_stock_reports", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportSkus.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportSkus.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportSkus.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTaskStockReportSkus = new HashSet<TableInfo.ForeignKey>(1);
        // Links draft_task_stock_reports to the parent id with delete cascade. Deleting one stock
        // report therefore removes all its SKU rows.
        _foreignKeysDraftTaskStockReportSkus.add(new TableInfo.ForeignKey("draft_task_stock_reports", "CASCADE", "NO ACTION", Arrays.asList("draft_task_stock_reports"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftTaskStockReportSkus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTaskStockReportSkus = new TableInfo("draft_task_stock_report_skus", _columnsDraftTaskStockReportSkus, _foreignKeysDraftTaskStockReportSkus, _indicesDraftTaskStockReportSkus);
        final TableInfo _existingDraftTaskStockReportSkus = TableInfo.read(db, "draft_task_stock_report_skus");
        if (!_infoDraftTaskStockReportSkus.equals(_existingDraftTaskStockReportSkus)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_task_stock_report_skus(com.brirotec.app.data.local.entity.DraftTaskStockReportSkusEntity).\n"
                  + " Expected:\n" + _infoDraftTaskStockReportSkus + "\n"
                  + " Found:\n" + _existingDraftTaskStockReportSkus);
        }
        // The new-SKU stock table has 22 columns. sku_id is expected nullable and sku_name, uom,
        // stock and notes NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDraftTaskStockReportNewSkus = new HashMap<String, TableInfo.Column>(22);
        _columnsDraftTaskStockReportNewSkus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("sku_id", new TableInfo.Column("sku_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("sku_name", new TableInfo.Column("sku_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("draft_task_stock_reports", new TableInfo.Column("draft_task_stock_reports", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("sku_code", new TableInfo.Column("sku_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("uom", new TableInfo.Column("uom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("product_group", new TableInfo.Column("product_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("product_group_code", new TableInfo.Column("product_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("category_code", new TableInfo.Column("category_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("brand_code", new TableInfo.Column("brand_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("product_name_code", new TableInfo.Column("product_name_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("variant_sku", new TableInfo.Column("variant_sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("variant_sku_code", new TableInfo.Column("variant_sku_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("segment", new TableInfo.Column("segment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskStockReportNewSkus.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTaskStockReportNewSkus = new HashSet<TableInfo.ForeignKey>(1);
        // Same parent link and cascade as the stock report SKU table.
        _foreignKeysDraftTaskStockReportNewSkus.add(new TableInfo.ForeignKey("draft_task_stock_reports", "CASCADE", "NO ACTION", Arrays.asList("draft_task_stock_reports"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftTaskStockReportNewSkus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTaskStockReportNewSkus = new TableInfo("draft_task_stock_report_new_skus", _columnsDraftTaskStockReportNewSkus, _foreignKeysDraftTaskStockReportNewSkus, _indicesDraftTaskStockReportNewSkus);
        final TableInfo _existingDraftTaskStockReportNewSkus = TableInfo.read(db, "draft_task_stock_report_new_skus");
        if (!_infoDraftTaskStockReportNewSkus.equals(_existingDraftTaskStockReportNewSkus)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_task_stock_report_new_skus(com.brirotec.app.data.local.entity.DraftTaskStockReportNewSkusEntity).\n"
                  + " Expected:\n" + _infoDraftTaskStockReportNewSkus + "\n"
                  + " Found:\n" + _existingDraftTaskStockReportNewSkus);
        }
        // draft_task_sales_reports has eight columns and one foreign key back to the draft report.
        final HashMap<String, TableInfo.Column> _columnsDraftTaskSalesReports = new HashMap<String, TableInfo.Column>(8);
        _columnsDraftTaskSalesReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReports.put("draft_task_report", new TableInfo.Column("draft_task_report", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReports.put("total_paid", new TableInfo.Column("total_paid", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReports.put("total_paid_notes", new TableInfo.Column("total_paid_notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReports.put("supporting_data_files", new TableInfo.Column("supporting_data_files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReports.put("supporting_data_files_notes", new TableInfo.Column("supporting_data_files_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReports.put("supporting_data_reference", new TableInfo.Column("supporting_data_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReports.put("supporting_data_notes", new TableInfo.Column("supporting_data_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTaskSalesReports = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade from draft_task_report. Deleting a draft report clears its sales reports, and
        // through them the sales SKU tables.
        _foreignKeysDraftTaskSalesReports.add(new TableInfo.ForeignKey("draft_task_report", "CASCADE", "NO ACTION", Arrays.asList("draft_task_report"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftTaskSalesReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTaskSalesReports = new TableInfo("draft_task_sales_reports", _columnsDraftTaskSalesReports, _foreignKeysDraftTaskSalesReports, _indicesDraftTaskSalesReports);
        final TableInfo _existingDraftTaskSalesReports = TableInfo.read(db, "draft_task_sales_reports");
        if (!_infoDraftTaskSalesReports.equals(_existingDraftTaskSalesReports)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_task_sales_reports(com.brirotec.app.data.local.entity.DraftTaskSalesReportsEntity).\n"
                  + " Expected:\n" + _infoDraftTaskSalesReports + "\n"
                  + " Found:\n" + _existingDraftTaskSalesReports);
        }
        // The sales report SKU table has 13 columns. Its last four (additional_answers,
        // note_images, sku_name, sku_image) are all nullable.
        final HashMap<String, TableInfo.Column> _columnsDraftTaskSalesReportSkus = new HashMap<String, TableInfo.Column>(13);
        _columnsDraftTaskSalesReportSkus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("sku_id", new TableInfo.Column("sku_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("draft_task_sales_reports", new TableInfo.Column("draft_task_sales_reports", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("sales_price", new TableInfo.Column("sales_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("sales_price_notes", new TableInfo.Column("sales_price_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text 0.0 must match the CREATE statement exactly.
        _columnsDraftTaskSalesReportSkus.put("base_price", new TableInfo.Column("base_price", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("additional_answers", new TableInfo.Column("additional_answers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("note_images", new TableInfo.Column("note_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("sku_name", new TableInfo.Column("sku_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportSkus.put("sku_image", new TableInfo.Column("sku_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTaskSalesReportSkus = new HashSet<TableInfo.ForeignKey>(1);
        // Child of draft_task_sales_reports with cascade on delete.
        _foreignKeysDraftTaskSalesReportSkus.add(new TableInfo.ForeignKey("draft_task_sales_reports", "CASCADE", "NO ACTION", Arrays.asList("draft_task_sales_reports"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftTaskSalesReportSkus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTaskSalesReportSkus = new TableInfo("draft_task_sales_report_skus", _columnsDraftTaskSalesReportSkus, _foreignKeysDraftTaskSalesReportSkus, _indicesDraftTaskSalesReportSkus);
        final TableInfo _existingDraftTaskSalesReportSkus = TableInfo.read(db, "draft_task_sales_report_skus");
        if (!_infoDraftTaskSalesReportSkus.equals(_existingDraftTaskSalesReportSkus)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_task_sales_report_skus(com.brirotec.app.data.local.entity.DraftTaskSalesReportSkusEntity).\n"
                  + " Expected:\n" + _infoDraftTaskSalesReportSkus + "\n"
                  + " Found:\n" + _existingDraftTaskSalesReportSkus);
        }
        // The new-SKU sales table has 28 columns, the widest draft table. It is validated with the
        // same parent link as the sales SKU table.
        final HashMap<String, TableInfo.Column> _columnsDraftTaskSalesReportNewSkus = new HashMap<String, TableInfo.Column>(28);
        _columnsDraftTaskSalesReportNewSkus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("sku_id", new TableInfo.Column("sku_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("sku_name", new TableInfo.Column("sku_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("draft_task_sales_reports", new TableInfo.Column("draft_task_sales_reports", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("sku_code", new TableInfo.Column("sku_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("uom", new TableInfo.Column("uom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("product_group", new TableInfo.Column("product_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("product_group_code", new TableInfo.Column("product_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("category_code", new TableInfo.Column("category_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("brand_code", new TableInfo.Column("brand_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("product_name_code", new TableInfo.Column("product_name_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("variant_sku", new TableInfo.Column("variant_sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("variant_sku_code", new TableInfo.Column("variant_sku_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("discount_price", new TableInfo.Column("discount_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("segment", new TableInfo.Column("segment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // final_price is required while price and discount_price are optional. Every insert must
        // therefore supply a computed final price.
        _columnsDraftTaskSalesReportNewSkus.put("final_price", new TableInfo.Column("final_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // base_price repeats the 0.0 default used in the sales SKU table.
        _columnsDraftTaskSalesReportNewSkus.put("base_price", new TableInfo.Column("base_price", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("additional_answers", new TableInfo.Column("additional_answers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("note_images", new TableInfo.Column("note_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTaskSalesReportNewSkus.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTaskSalesReportNewSkus = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade from draft_task_sales_reports, matching the CREATE statement.
        _foreignKeysDraftTaskSalesReportNewSkus.add(new TableInfo.ForeignKey("draft_task_sales_reports", "CASCADE", "NO ACTION", Arrays.asList("draft_task_sales_reports"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftTaskSalesReportNewSkus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTaskSalesReportNewSkus = new TableInfo("draft_task_sales_report_new_skus", _columnsDraftTaskSalesReportNewSkus, _foreignKeysDraftTaskSalesReportNewSkus, _indicesDraftTaskSalesReportNewSkus);
        final TableInfo _existingDraftTaskSalesReportNewSkus = TableInfo.read(db, "draft_task_sales_report_new_skus");
        if (!_infoDraftTaskSalesReportNewSkus.equals(_existingDraftTaskSalesReportNewSkus)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_task_sales_report_new_skus(com.brirotec.app.data.local.entity.DraftTaskSalesReportNewSkusEntity).\n"
                  + " Expected:\n" + _infoDraftTaskSalesReportNewSkus + "\n"
                  + " Found:\n" + _existingDraftTaskSalesReportNewSkus);
        }
        // system_enums has four columns with the composite key (value, enum_type_key).
        final HashMap<String, TableInfo.Column> _columnsSystemEnums = new HashMap<String, TableInfo.Column>(4);
        _columnsSystemEnums.put("value", new TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemEnums.put("enum_type_key", new TableInfo.Column("enum_type_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemEnums.put("label_en", new TableInfo.Column("label_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemEnums.put("label_id", new TableInfo.Column("label_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemEnums = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemEnums = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemEnums = new TableInfo("system_enums", _columnsSystemEnums, _foreignKeysSystemEnums, _indicesSystemEnums);
        final TableInfo _existingSystemEnums = TableInfo.read(db, "system_enums");
        if (!_infoSystemEnums.equals(_existingSystemEnums)) {
          return new RoomOpenHelper.ValidationResult(false, "system_enums(com.brirotec.app.data.local.entity.SystemEnumEntity).\n"
                  + " Expected:\n" + _infoSystemEnums + "\n"
                  + " Found:\n" + _existingSystemEnums);
        }
        // Reached only when all 23 tables matched. The open then continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b2ea79e0b15ef00ca1ac5e1e18d0ca8", "231622c61046e59eaa8aae064b788a0d");
    // config.name selects the database file. Room passes a null name for an in-memory database.
    // The callback built above is what the platform helper calls on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    // This class only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * There are no FTS shadow tables and no views, so both maps are empty. Every table that
   * observable queries read must be in the name list. A table left out would never notify
   * observers of changes to it.
   */
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "project","meta","submission","submissionDetail","question","trainingMaterial","shifts","assignments","assignment","account","postSubmissions","postTimeSubmissions","synchronizedStatus","project_count","draft_submission","draft_task_report","draft_task_stock_reports","draft_task_stock_report_skus","draft_task_stock_report_new_skus","draft_task_sales_reports","draft_task_sales_report_skus","draft_task_sales_report_new_skus","system_enums");
  }

  /**
   * Deletes every row from all 23 tables but keeps the schema. It throws when called on the main
   * thread, unless the superclass was configured to allow main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 and later can defer foreign key checks within a transaction. Older versions instead
    // switch foreign keys off entirely for the duration.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral applies only to the current transaction, so it needs no reset. Constraint
        // checks move to commit, while CASCADE actions still fire immediately on each DELETE.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Delete order matters only partly. With foreign keys on, deleting draft_task_report already
      // cascades into the report and SKU tables, so their later deletes find nothing. With foreign
      // keys off (before API 21), those explicit deletes are what empty the child tables.
      _db.execSQL("DELETE FROM `project`");
      _db.execSQL("DELETE FROM `meta`");
      _db.execSQL("DELETE FROM `submission`");
      _db.execSQL("DELETE FROM `submissionDetail`");
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `trainingMaterial`");
      _db.execSQL("DELETE FROM `shifts`");
      _db.execSQL("DELETE FROM `assignments`");
      _db.execSQL("DELETE FROM `assignment`");
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `postSubmissions`");
      _db.execSQL("DELETE FROM `postTimeSubmissions`");
      _db.execSQL("DELETE FROM `synchronizedStatus`");
      _db.execSQL("DELETE FROM `project_count`");
      _db.execSQL("DELETE FROM `draft_submission`");
      _db.execSQL("DELETE FROM `draft_task_report`");
      _db.execSQL("DELETE FROM `draft_task_stock_reports`");
      _db.execSQL("DELETE FROM `draft_task_stock_report_skus`");
      _db.execSQL("DELETE FROM `draft_task_stock_report_new_skus`");
      _db.execSQL("DELETE FROM `draft_task_sales_reports`");
      _db.execSQL("DELETE FROM `draft_task_sales_report_skus`");
      _db.execSQL("DELETE FROM `draft_task_sales_report_new_skus`");
      _db.execSQL("DELETE FROM `system_enums`");
      // Any DELETE that throws skips this call, so endTransaction rolls back and all tables keep
      // their rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. It closes the transaction before the cleanup
      // steps that follow.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement switched off at the start. Without this, the connection would keep
        // running with foreign keys disabled after the call.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. The superclass uses
   * this map to check that converter instances supplied to the builder cover each DAO.
   */
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubmissionDao.class, SubmissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftTaskReportDao.class, DraftTaskReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftStockReportDao.class, DraftStockReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftSalesReportDao.class, DraftSalesReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemEnumDao.class, SystemEnumDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * An empty set: none of the auto migrations below needs a spec object.
   */
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Supplies five auto migrations, one per step from version 5 to 10. The incoming spec map goes
   * unused because no spec is required. Upgrades from below version 5 need another path from the
   * configuration.
   */
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each entry covers a single version step. RoomOpenHelper chains them, so a version 7 file
    // upgrades by running 7 to 8, then 8 to 9, then 9 to 10.
    _autoMigrations.add(new BrirotecRoomDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new BrirotecRoomDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new BrirotecRoomDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new BrirotecRoomDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new BrirotecRoomDatabase_AutoMigration_9_10_Impl());
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation. The unlocked read serves the common case once the DAO exists.
   * The second null check inside the lock stops two threads that both saw null from building two
   * instances. Every caller receives the same ProjectDao_Impl, bound to this database.
   */
  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and acquiring the monitor.
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  /**
   * Same double-checked pattern, locking on the database instance. It returns the single
   * SubmissionDao_Impl for this database.
   */
  @Override
  public SubmissionDao submissionDao() {
    if (_submissionDao != null) {
      return _submissionDao;
    } else {
      synchronized(this) {
        if(_submissionDao == null) {
          _submissionDao = new SubmissionDao_Impl(this);
        }
        return _submissionDao;
      }
    }
  }

  /**
   * Creates AccountDao_Impl on first use under the database monitor and returns the cached
   * instance afterwards.
   */
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  /**
   * Returns the single DraftTaskReportDao_Impl. All seven getters synchronize on the same object,
   * so creating one DAO briefly blocks creation of the others.
   */
  @Override
  public DraftTaskReportDao draftTaskReportDao() {
    if (_draftTaskReportDao != null) {
      return _draftTaskReportDao;
    } else {
      synchronized(this) {
        if(_draftTaskReportDao == null) {
          _draftTaskReportDao = new DraftTaskReportDao_Impl(this);
        }
        return _draftTaskReportDao;
      }
    }
  }

  /**
   * Lazily builds and caches DraftStockReportDao_Impl, bound to this database.
   */
  @Override
  public DraftStockReportDao draftStockReportDao() {
    if (_draftStockReportDao != null) {
      return _draftStockReportDao;
    } else {
      synchronized(this) {
        if(_draftStockReportDao == null) {
          _draftStockReportDao = new DraftStockReportDao_Impl(this);
        }
        return _draftStockReportDao;
      }
    }
  }

  /**
   * Lazily builds and caches DraftSalesReportDao_Impl, using the same volatile field and lock as
   * the other getters.
   */
  @Override
  public DraftSalesReportDao draftSalesReportDao() {
    if (_draftSalesReportDao != null) {
      return _draftSalesReportDao;
    } else {
      synchronized(this) {
        if(_draftSalesReportDao == null) {
          _draftSalesReportDao = new DraftSalesReportDao_Impl(this);
        }
        return _draftSalesReportDao;
      }
    }
  }

  /**
   * Lazily builds and caches SystemEnumDao_Impl. Once the field is set, the lock is never taken
   * again.
   */
  @Override
  public SystemEnumDao systemEnumDao() {
    if (_systemEnumDao != null) {
      return _systemEnumDao;
    } else {
      synchronized(this) {
        if(_systemEnumDao == null) {
          _systemEnumDao = new SystemEnumDao_Impl(this);
        }
        return _systemEnumDao;
      }
    }
  }
}
