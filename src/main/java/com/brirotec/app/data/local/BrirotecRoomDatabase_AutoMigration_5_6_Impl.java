/*
 * Upgrades the local SQLite schema from version 5 to 6. It adds two nullable columns to
 * draft_task_report and creates stock-report and sales-report tables that hang off that table.
 * Each report family is two levels deep: a report row points at a draft_task_report, and its SKU
 * rows point at that report. Both links use ON DELETE CASCADE, so deleting a draft removes its
 * reports and, through them, their SKU lines. Room calls migrate when it opens a database stored
 * at version 5 and needs a newer one.
 */
package com.brirotec.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class BrirotecRoomDatabase_AutoMigration_5_6_Impl extends Migration {
  public BrirotecRoomDatabase_AutoMigration_5_6_Impl() {
    // Room matches the pair 5, 6 against the stored version, and after migrate the schema must
    // equal version 6 exactly or Room's schema check fails.
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Both new columns default to NULL, so rows written before version 6 read back with no form
    // type and no fill start time.
    db.execSQL("ALTER TABLE `draft_task_report` ADD COLUMN `digital_form_type` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `draft_task_report` ADD COLUMN `start_filling_at` TEXT DEFAULT NULL");
    // IF NOT EXISTS lets the statement succeed when the table is already present, and the
    // draft_task_report column holds the parent report's id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_stock_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draft_task_report` INTEGER NOT NULL, `supporting_data_files` TEXT, `supporting_data_files_notes` TEXT, `supporting_data_reference` TEXT, `supporting_data_notes` TEXT, FOREIGN KEY(`draft_task_report`) REFERENCES `draft_task_report`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_stock_report_skus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku_id` INTEGER NOT NULL, `draft_task_stock_reports` INTEGER NOT NULL, `stock` INTEGER NOT NULL, `entity_type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, FOREIGN KEY(`draft_task_stock_reports`) REFERENCES `draft_task_stock_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Unlike the plain SKU table, sku_id may be null here, so a line can describe an item by its
    // name, uom and the optional catalog fields alone.
    db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_stock_report_new_skus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku_id` INTEGER, `sku_name` TEXT NOT NULL, `draft_task_stock_reports` INTEGER NOT NULL, `sku_code` TEXT, `uom` TEXT NOT NULL, `product_group` TEXT, `product_group_code` TEXT, `category` TEXT, `category_code` TEXT, `brand_name` TEXT, `brand_code` TEXT, `product_name` TEXT, `product_name_code` TEXT, `variant_sku` TEXT, `variant_sku_code` TEXT, `description` TEXT, `price` REAL, `image` TEXT, `segment` TEXT, `stock` INTEGER NOT NULL, `notes` TEXT NOT NULL, FOREIGN KEY(`draft_task_stock_reports`) REFERENCES `draft_task_stock_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Mirrors the stock report, except that total_paid and its notes are required.
    db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_sales_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draft_task_report` INTEGER NOT NULL, `total_paid` REAL NOT NULL, `total_paid_notes` TEXT NOT NULL, `supporting_data_files` TEXT, `supporting_data_files_notes` TEXT, `supporting_data_reference` TEXT, `supporting_data_notes` TEXT, FOREIGN KEY(`draft_task_report`) REFERENCES `draft_task_report`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_sales_report_skus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku_id` INTEGER NOT NULL, `draft_task_sales_reports` INTEGER NOT NULL, `sales_price` REAL NOT NULL, `sales_price_notes` TEXT, `quantity` INTEGER NOT NULL, `entity_type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, FOREIGN KEY(`draft_task_sales_reports`) REFERENCES `draft_task_sales_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE TABLE IF NOT EXISTS `draft_task_sales_report_new_skus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku_id` INTEGER, `sku_name` TEXT NOT NULL, `draft_task_sales_reports` INTEGER NOT NULL, `sku_code` TEXT, `uom` TEXT NOT NULL, `product_group` TEXT, `product_group_code` TEXT, `category` TEXT, `category_code` TEXT, `brand_name` TEXT, `brand_code` TEXT, `product_name` TEXT, `product_name_code` TEXT, `variant_sku` TEXT, `variant_sku_code` TEXT, `description` TEXT, `price` REAL, `discount_price` REAL, `image` TEXT, `segment` TEXT, `final_price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `notes` TEXT NOT NULL, FOREIGN KEY(`draft_task_sales_reports`) REFERENCES `draft_task_sales_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
  }
}
