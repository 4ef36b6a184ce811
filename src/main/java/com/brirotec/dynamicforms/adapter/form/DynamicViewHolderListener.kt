/*
 * Callbacks from form view holders back to the screen that hosts the form. Every method defaults
 * to doing nothing, so an implementer overrides only the events it handles. Pickers, the scanner,
 * location and preview return their results through the lambda passed in.
 */
package com.brirotec.dynamicforms.adapter.form

import android.net.Uri
import androidx.activity.result.ActivityResult
import com.brirotec.dynamicforms.model.Location
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model

interface DynamicViewHolderListener {
    /**
     * Called when a field may change which models are showing.
     */
    fun onConditionalRenderChanged() = Unit
    fun onDataChanged() = Unit
    fun openQRScanner(isShowButtonManualInput: Boolean, handleQRScannerResult: (ActivityResult) -> Unit) = Unit
    /**
     * Returns the picked files as FileViewHolderV2Model items through callbackFiles.
     */
    fun onPickFiles(widget: String, key: String, selectedUris: List<Uri>, callbackFiles: (List<FileViewHolderV2Model>) -> Unit) = Unit
    fun onPickFile(widget: String, key: String, callbackPath: (String) -> Unit) = Unit
    fun showLocation(isFixLocation: Boolean, lastLocation: Location?, componentName: String, locationCallBack: (Location) -> Unit) = Unit
    fun onPreviewFile(fileUrl: String, isEditable: Boolean, callbackPreview: (ActivityResult) -> Unit) = Unit
}
