/*
 * Moves the schema from version 9 to 10 by adding sku_name and sku_image to
 * draft_task_sales_report_skus, and both default to NULL, so older sales lines carry neither.
 */
package com.brirotec.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class BrirotecRoomDatabase_AutoMigration_9_10_Impl extends Migration {
  public BrirotecRoomDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `draft_task_sales_report_skus` ADD COLUMN `sku_name` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `draft_task_sales_report_skus` ADD COLUMN `sku_image` TEXT DEFAULT NULL");
  }
}
