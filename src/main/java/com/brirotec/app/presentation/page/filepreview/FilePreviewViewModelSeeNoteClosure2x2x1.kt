package com.brirotec.app.presentation.page.filepreview

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer that copies the current state with notes replaced by the captured value, null included,
 * leaving other fields unchanged.
 */
internal class FilePreviewViewModelSeeNoteClosure2x2x1(private val notes: String?): (SimpleContext<FilePreviewState>) -> FilePreviewState {

    override fun invoke(context: SimpleContext<FilePreviewState>): FilePreviewState = context.state.copy(
        notes = notes
    )
}
