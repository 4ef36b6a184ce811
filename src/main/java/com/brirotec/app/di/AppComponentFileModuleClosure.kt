/*
 * Adds no definitions: invoking it with a Koin module leaves that module unchanged, so it
 * contributes nothing any get call could resolve.
 */
package com.brirotec.app.di

import org.koin.core.module.Module

/**
 * The file module that AppComponent.2.kt names; the tree lacks it. No class of the tree asks Koin for
 * a file type (the uploaders are built through FileUploaderFactory and FileUploadBaseDataImpl, which
 * uploadServiceModule registers), so it declares no definitions of its own.
 */
internal object AppComponentFileModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
    }
}
