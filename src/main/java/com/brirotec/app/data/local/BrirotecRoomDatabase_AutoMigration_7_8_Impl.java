/*
 * Moves the schema from version 7 to 8 by creating system_enums, keyed on value plus
 * enum_type_key, so one value may repeat across enum types but not within one.
 */
package com.brirotec.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class BrirotecRoomDatabase_AutoMigration_7_8_Impl extends Migration {
  public BrirotecRoomDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `system_enums` (`value` TEXT NOT NULL, `enum_type_key` TEXT NOT NULL, `label_en` TEXT NOT NULL, `label_id` TEXT NOT NULL, PRIMARY KEY(`value`, `enum_type_key`))");
  }
}
