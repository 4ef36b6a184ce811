/*
 * Contract for camera capture, file picking and storage and camera permission checks in a form.
 * Results come back through callbacks, not return values.
 */
package com.brirotec.dynamicforms.contract.abstraction

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler

interface DynamicFormFileHandler {

    /**
     * filePickerHandler defaults to null, while the activity and result handler must always be
     * given.
     */
    fun initFileHandler(
        activity: ComponentActivity,
        filePickerHandler: DynamicFormFilePickerHandler? = null,
        activityResultHandler: ActivityResultHandler
    )

    /**
     * The section list and selected index go with the key, and the resulting path comes back as a
     * String through callbackPath.
     */
    fun openCamera(
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (String) -> Unit
    )

    fun isPermissionCameraGranted(): Boolean

    /**
     * Picked files are delivered as a list of FileViewHolderV2Model through callbackFiles.
     */
    fun handleOnPickFilesResult(result: ActivityResult, callbackFiles: (List<FileViewHolderV2Model>) -> Unit)

    fun handleCameraResult(
        result: ActivityResult,
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (String) -> Unit
    )

    /**
     * Overload of the previous method that takes only the nullable result Intent instead of the
     * whole ActivityResult.
     */
    fun handleCameraResult(
        data: Intent?,
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (String) -> Unit
    )

    fun isPermissionStorageGranted(): Boolean
}
