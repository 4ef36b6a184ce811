/*
 * Turns file URIs into preview models, publishes them to the view model's _newList and to Orbit
 * state, then calls checkSessionId. Each model takes its list position as index, the text after
 * the last slash as name, a thumbnail pair from getThumbnail, no description, and Uploaded when
 * FileUtil treats the URI as a server file, otherwise Local.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.presentation.page.task_report.submission.upload.ImagePreviewModel.UploadState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UploadFilePreviewViewModelSetFilesClosure(
    private val uris: ArrayList<String>?,
    private val viewModel: UploadFilePreviewViewModel,
    private val getThumbnail: (String) -> Pair<String, String>,
) : suspend (SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>) {
        // A null list becomes empty, which still clears imageList and still triggers the session
        // check.
        val previewModels = uris.orEmpty().mapIndexed { index, s ->
            val name = s.split("/").last()
            val (thumbnail, thumbnailName) = getThumbnail(s)
            val state = if (FileUtil.isFileExistsFromServer(s)) {
                UploadState.Uploaded
            } else {
                UploadState.Local
            }
            ImagePreviewModel(index, name, s, thumbnail, thumbnailName, null, state)
        }
        viewModel._newList.value = previewModels

        syntax.reduce { state.copy(imageList = previewModels) }
        viewModel.checkSessionId()
    }
}
