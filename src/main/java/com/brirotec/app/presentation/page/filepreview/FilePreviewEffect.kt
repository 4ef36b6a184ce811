/*
 * One-shot effects from the preview view model; only general error reporting exists.
 */
package com.brirotec.app.presentation.page.filepreview

import com.brirotec.app.data.remote.model.ResultState

sealed interface FilePreviewEffect {
    data class ShowErrorGeneral(val resultState: ResultState.Error) : FilePreviewEffect
}
