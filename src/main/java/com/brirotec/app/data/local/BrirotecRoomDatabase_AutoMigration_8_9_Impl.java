/*
 * Moves the schema from version 8 to 9 by adding pricing, answer and image columns to both sales
 * SKU tables, plus mime_type on the new-SKU table only.
 */
package com.brirotec.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class BrirotecRoomDatabase_AutoMigration_8_9_Impl extends Migration {
  public BrirotecRoomDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite refuses to add a NOT NULL column without a non-null default, so existing lines get
    // base_price 0.0 while the other added columns start as NULL.
    db.execSQL("ALTER TABLE `draft_task_sales_report_skus` ADD COLUMN `base_price` REAL NOT NULL DEFAULT 0.0");
    db.execSQL("ALTER TABLE `draft_task_sales_report_skus` ADD COLUMN `additional_answers` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `draft_task_sales_report_skus` ADD COLUMN `note_images` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `draft_task_sales_report_new_skus` ADD COLUMN `base_price` REAL NOT NULL DEFAULT 0.0");
    db.execSQL("ALTER TABLE `draft_task_sales_report_new_skus` ADD COLUMN `additional_answers` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `draft_task_sales_report_new_skus` ADD COLUMN `note_images` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `draft_task_sales_report_new_skus` ADD COLUMN `mime_type` TEXT DEFAULT NULL");
  }
}
