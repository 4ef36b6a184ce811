package com.brirotec.app.di

import com.brirotec.app.data.worker.PostSubmissionsWorker
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module

// Registers the workers that WorkManager creates through Koin.
internal object AppComponentWorkerModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Both constructor arguments come from the module's get(); types must be declared
        // elsewhere in Koin.
        module.worker { PostSubmissionsWorker(get(), get()) }
    }
}
