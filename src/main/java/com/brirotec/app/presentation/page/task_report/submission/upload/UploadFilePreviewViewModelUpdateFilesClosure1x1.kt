/*
 * Records an upload-state change for one preview item and keeps a count of running uploads in the
 * view model. The item replaces its slot in the shared list. Local items only trigger a list
 * reduce; other states move the counter. When the counter reaches zero, the code either surfaces
 * the last failure or posts the finished file set. Every non-local path ends by publishing the
 * list and the counter to state.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UploadFilePreviewViewModelUpdateFilesClosure1x1(
    private val viewModel: UploadFilePreviewViewModel,
    private val item: ImagePreviewModel,
    private val syntax: SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = viewModel._newList.value.toMutableList().apply {
            // item.id is used as the list index, so it must lie within the current list size.
            this[item.id] = item
        }
        viewModel._newList.value = list

        if (item.state is ImagePreviewModel.UploadState.Local) {
            syntax.reduce(UploadFilePreviewViewModelUpdateFilesClosure1x1x1(list))
            return
        }

        if (item.state is ImagePreviewModel.UploadState.Uploading) {
            // Example: two uploads starting give 2; one success gives 1 with no finish; a later
            // failure gives 0 and reports that failed item.
            viewModel._sumLoading.value += 1
        } else {
            viewModel._sumLoading.value -= 1
            // Once no upload is running, report the last failure or finish with all files
            if (viewModel._sumLoading.value <= 0) {
                val failedItem = viewModel._newList.value.lastOrNull { it.state is ImagePreviewModel.UploadState.Failed }
                if (failedItem != null) {
                    syntax.reduce(UploadFilePreviewViewModelUpdateFilesClosure1x1x2x1(failedItem))
                } else {
                    syntax.postSideEffect(
                        UploadFilePreviewEffect.UploadFinish(
                            images = viewModel._newList.value.map {
                                FileViewHolderV2Model(
                                    path = it.image,
                                    note = it.description ?: it.image.substringAfterLast("/"),
                                    thumbnail = it.thumbnailImage as? String ?: it.image
                                )
                            },
                            sessionId = viewModel.sessionId
                        )
                    )
                }
            }
        }

        syntax.reduce {
            state.copy(imageList = viewModel._newList.value, sumUploading = viewModel._sumLoading.value)
        }
    }
}
