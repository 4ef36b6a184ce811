/*
 * Koin definition lambda that builds an UploadFileUseCase from the scope's FileRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.repository.FileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookup parameters are ignored, and resolution throws if FileRepository is not registered.
 */
internal val AppComponentUseCaseModuleClosure1x19: Scope.(ParametersHolder) -> UploadFileUseCase = {
    UploadFileUseCase(
        get<FileRepository>()
    )
}
