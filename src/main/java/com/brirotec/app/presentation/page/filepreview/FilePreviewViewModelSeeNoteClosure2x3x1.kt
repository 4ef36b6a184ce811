package com.brirotec.app.presentation.page.filepreview

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Singleton reducer that copies the current state with isLoadingSeeNotes cleared, keeping every
 * other field unchanged.
 */
internal object FilePreviewViewModelSeeNoteClosure2x3x1: (SimpleContext<FilePreviewState>) -> FilePreviewState {
    override fun invoke(context: SimpleContext<FilePreviewState>): FilePreviewState = context.state.copy(
        isLoadingSeeNotes = false
    )
}
