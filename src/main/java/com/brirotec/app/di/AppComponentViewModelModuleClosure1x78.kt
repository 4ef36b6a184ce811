/*
 * Koin factory for FilePreviewViewModel, which takes no dependencies, so each call returns a new
 * instance without any scope lookups.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.filepreview.FilePreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x78 : (Scope, ParametersHolder) -> FilePreviewViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilePreviewViewModel =
        FilePreviewViewModel()
}
