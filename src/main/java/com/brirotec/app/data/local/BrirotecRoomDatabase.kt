/*
 * Defines the Room database with nine entity tables and seven DAO accessors that Room generates.
 * Two of the tables are remote model classes (Submission, Project) used directly as entities. The
 * three registered converter classes let object and list fields be stored as text columns.
 * getDatabase builds the database on first use and caches it in INSTANCE, and the builder applies
 * the registered migrations when an older file is opened. After any migration, the tables must
 * match the version 5 entities.
 */
package com.brirotec.app.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brirotec.app.data.local.converter.AccountConverters
import com.brirotec.app.data.local.converter.Converters
import com.brirotec.app.data.local.converter.SubmissionConverters
import com.brirotec.app.data.local.dao.AccountDao
import com.brirotec.app.data.local.dao.DraftSalesReportDao
import com.brirotec.app.data.local.dao.DraftStockReportDao
import com.brirotec.app.data.local.dao.DraftTaskReportDao
import com.brirotec.app.data.local.dao.ProjectDao
import com.brirotec.app.data.local.dao.SubmissionDao
import com.brirotec.app.data.local.dao.SystemEnumDao
import com.brirotec.app.data.local.entity.DraftTaskSalesReportsEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportsEntity
import com.brirotec.app.data.local.entity.DraftTaskReportEntity
import com.brirotec.app.data.local.entity.DraftSubmissionEntity
import com.brirotec.app.data.local.entity.AccountEntity
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.local.entity.ProjectCount
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.data.local.entity.SystemEnumEntity

@Database(
    entities = [AccountEntity::class,
        Submission::class, DraftSubmissionEntity::class, Project::class,
        SystemEnumEntity::class, ProjectCount::class, DraftTaskReportEntity::class,
        DraftTaskStockReportsEntity::class, DraftTaskSalesReportsEntity::class],
    version = 5
)
@TypeConverters(
    Converters::class,
    SubmissionConverters::class,
    AccountConverters::class
)
/**
 * Abstract so that Room can generate the implementation, including bodies for each DAO accessor
 * below.
 */
abstract class BrirotecRoomDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao

    abstract fun submissionDao() : SubmissionDao

    abstract fun projectDao() : ProjectDao

    abstract fun systemEnumDao() : SystemEnumDao

    abstract fun draftTaskReportDao() : DraftTaskReportDao

    abstract fun draftStockReportDao() : DraftStockReportDao

    abstract fun draftSalesReportDao() : DraftSalesReportDao

    companion object {
        // Suffix appended to the package name to form the database file name
        private const val DATABASE_NAME_SUFFIX = "_db_v1"

        /**
         * Volatile makes a write done inside the lock visible to threads that read INSTANCE on the
         * unlocked fast path in getDatabase.
         */
        @Volatile
        private var INSTANCE: BrirotecRoomDatabase? = null

        fun getDatabase(context: Context): BrirotecRoomDatabase {
            // Returns the cached instance without locking when it is present; otherwise builds the
            // database while holding the companion object's monitor.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the database from holding a shorter-lived context.
                // The file name depends only on the package, so package a.b gives a.b_db_v1
                // whatever the schema version.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    BrirotecRoomDatabase::class.java,
                    context.packageName + DATABASE_NAME_SUFFIX
                )
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_4_5)
                    .fallbackToDestructiveMigration()
                    .build()
                // Stored before returning so that later calls take the fast path.
                INSTANCE = instance
                instance
            }
        }

        /**
         * Adds the project_count table. After migrating, Room checks the table against the
         * ProjectCount entity, so the column names, types and nullability here must match it.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE `project_count` (" +
                            "`key_name` TEXT NOT NULL, " +
                            "`total_assignment_target` INTEGER  NOT NULL, " +
                            "`total_finished_assignment` INTEGER NOT NULL, " +
                            "`total_unfinished_assignment` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`key_name`)" +
                            ")"
                )
            }
        }

        /**
         * Adds a nullable startDate column to postSubmissions; rows already present get NULL in
         * it.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE `postSubmissions` ADD COLUMN `startDate` TEXT"
                )
            }
        }

        /**
         * Creates draft_task_report. IF NOT EXISTS keeps the statement from failing when the table
         * already exists, and the NOT NULL columns need no defaults because the new table starts
         * empty.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `draft_task_report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
                            + ", `agent_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL"
                            + ", `draft_notes` TEXT NOT NULL, `answer_schema` TEXT NOT NULL"
                            + ", `first_drafted_at` TEXT NOT NULL, `last_drafted_at` TEXT NOT NULL"
                            + ", `first_drafted_at_in_millis` INTEGER NOT NULL, `report_date` TEXT NOT NULL"
                            + ", `shift_id` INTEGER, `digital_form_id` INTEGER NOT NULL"
                            + ", `work_location` TEXT, `schedule` TEXT, `session_id` TEXT"
                            + ", `form_title` TEXT, `note_images` TEXT NOT NULL)"
                )
            }
        }
    }
}
