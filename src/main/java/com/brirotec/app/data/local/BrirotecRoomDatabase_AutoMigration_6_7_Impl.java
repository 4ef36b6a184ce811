/*
 * Moves the schema from version 6 to 7 by adding a nullable branch_id to draft_task_report, and
 * rows created earlier keep branch_id as NULL.
 */
package com.brirotec.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class BrirotecRoomDatabase_AutoMigration_6_7_Impl extends Migration {
  public BrirotecRoomDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `draft_task_report` ADD COLUMN `branch_id` INTEGER DEFAULT NULL");
  }
}
