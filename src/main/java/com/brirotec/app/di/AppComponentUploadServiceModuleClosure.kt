/*
 * Koin module body that registers two upload singletons, each created once on first lookup of its
 * key.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.FileUploadBaseData
import com.brirotec.app.core.shared.upload.FileUploadBaseDataImpl
import org.koin.core.module.Module

/**
 * The interface key builds its own FileUploadBaseDataImpl, so it is a separate object from the
 * Impl-key singleton.
 */
internal val AppComponentUploadServiceModuleClosure: Module.() -> Unit = {
    single<FileUploadBaseDataImpl>(definition = AppComponentUploadServiceModuleClosure1x1)
    single<FileUploadBaseData> { FileUploadBaseDataImpl() }
}
