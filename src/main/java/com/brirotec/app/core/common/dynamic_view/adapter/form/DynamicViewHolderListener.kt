package com.brirotec.app.core.common.dynamic_view.adapter.form

import android.net.Uri
import androidx.activity.result.ActivityResult
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.data.remote.model.Location

/**
 * What the form's view holders ask of the screen that hosts the form: to re-evaluate the shown
 * fields, to note a change, and to open the pickers (files, location, QR scanner, file preview)
 * whose results come back through the given callbacks. Every member does nothing unless the screen
 * overrides it.
 */
interface DynamicViewHolderListener {
    fun onConditionalRenderChanged() = Unit

    fun onDataChanged() = Unit

    fun openQRScanner(isShowButtonManualInput: Boolean, handleQRScannerResult: (ActivityResult) -> Unit) = Unit

    fun onPickFiles(
        widget: String,
        key: String,
        selectedUris: List<Uri?>,
        callbackFiles: (List<FileViewHolderV2Model>) -> Unit
    ) = Unit

    /** The path of the picked file, or null when none came back. */
    fun onPickFile(widget: String, key: String, callbackPath: (String?) -> Unit) = Unit

    fun showLocation(
        isFixLocation: Boolean,
        lastLocation: Location?,
        componentName: String,
        locationCallBack: (Location) -> Unit
    ) = Unit

    fun onPreviewFile(fileUrl: String, isEditable: Boolean, callbackPreview: (ActivityResult) -> Unit) = Unit
}
