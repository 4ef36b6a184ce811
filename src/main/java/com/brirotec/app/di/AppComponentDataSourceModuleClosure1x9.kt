/*
 * Gives Koin a FileRepository built around the FileServices resolved from the requesting scope, as
 * a function object taking scope and parameters.
 */
package com.brirotec.app.di

import com.brirotec.app.data.remote.domain.FileServices
import com.brirotec.app.data.repository.FileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentDataSourceModuleClosure1x9 : (Scope, ParametersHolder) -> FileRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): FileRepository =
        FileRepository(scope.get<FileServices>())
}
