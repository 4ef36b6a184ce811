/*
 * Supplies Koin with the app's Room DAOs: invoking the object with a module adds seven singleton
 * definitions, each of which gets the database from BrirotecRoomDatabase.getDatabase and returns
 * one DAO from it.
 */
package com.brirotec.app.di

import com.brirotec.app.data.local.BrirotecRoomDatabase
import org.koin.core.module.Module

// Registers each Room DAO as a singleton in the given Koin module.
object AppComponentLocalModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Koin keys each definition by the lambda's inferred return type, so each DAO type is
        // resolved on its own; the lambda runs on first request and its result is reused.
        module.single {
            // get() resolves getDatabase's argument from the same Koin graph, so that dependency
            // must be registered before any DAO is first requested.
            val database = BrirotecRoomDatabase.getDatabase(get())
            database.projectDao()
        }
        module.single {
            val database = BrirotecRoomDatabase.getDatabase(get())
            database.submissionDao()
        }
        module.single {
            val database = BrirotecRoomDatabase.getDatabase(get())
            database.accountDao()
        }
        module.single {
            val database = BrirotecRoomDatabase.getDatabase(get())
            database.draftTaskReportDao()
        }
        module.single {
            val database = BrirotecRoomDatabase.getDatabase(get())
            database.draftStockReportDao()
        }
        module.single {
            val database = BrirotecRoomDatabase.getDatabase(get())
            database.draftSalesReportDao()
        }
        module.single {
            val database = BrirotecRoomDatabase.getDatabase(get())
            database.systemEnumDao()
        }
    }
}
