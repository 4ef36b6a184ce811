/*
 * Koin definition function that ignores the scope and parameters and builds a new
 * FileUploadBaseDataImpl on every invocation.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.FileUploadBaseDataImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUploadServiceModuleClosure1x1 : (Scope, ParametersHolder) -> FileUploadBaseDataImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileUploadBaseDataImpl = FileUploadBaseDataImpl()
}
