/*
 * Orbit intent body that reads notes from the given uri, passes them to a reducer, then asks the
 * view model to delete that file. If reading throws, it instead posts a general error effect and
 * applies a different reducer.
 */
package com.brirotec.app.presentation.page.filepreview

import android.net.Uri
import com.brirotec.app.core.extension.data_type.getNotesFile
import com.brirotec.app.data.remote.model.ResultState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FilePreviewViewModelSeeNoteClosure2(
    private val uri: Uri?,
    private val model: FilePreviewViewModel
) : suspend (SimpleSyntax<FilePreviewState, FilePreviewEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<FilePreviewState, FilePreviewEffect>) {
        // Only getNotesFile is guarded here. A null uri gives null notes without throwing, so the
        // success path still runs.
        runCatching {
            uri?.getNotesFile()
        }.onSuccess { notes ->
            syntax.reduce(FilePreviewViewModelSeeNoteClosure2x2x1(notes))
            model.deleteFile(uri)
        }.onFailure { throwable ->
            syntax.postSideEffect(
                FilePreviewEffect.ShowErrorGeneral(
                    ResultState.Error(exception = throwable)
                )
            )
            syntax.reduce(FilePreviewViewModelSeeNoteClosure2x3x1)
        }
    }
}
