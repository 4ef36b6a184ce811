/*
 * Handles file picking and photo capture for form fields. initFileHandler must run first, because
 * it supplies the activity, the optional picker listener and the result handler that the other
 * methods use. Picked files are read from the URL_EXTRA list and passed to both the picker
 * listener and the caller's callback. A camera capture checks the camera and storage permissions,
 * launches the navigator's camera intent through the result handler, and then reads the saved
 * image path. That path is forwarded only if the field key exists in the selected section.
 */
package com.brirotec.dynamicforms.contract.implementation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

import com.brirotec.dynamicforms.contract.abstraction.DynamicFormFileHandler
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormFilePickerHandler
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler
import com.brirotec.shared.commons.helper.Permission
import com.brirotec.shared.navigator.AppNavigator
import com.brirotec.shared.navigator.provideCameraIntent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DynamicFormFileHandlerImpl : DynamicFormFileHandler, KoinComponent {

    companion object {
        const val URL_EXTRA = "URL_EXTRA_2"
    }

    /**
     * Set by initFileHandler; using the permission, camera or toast paths before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: ComponentActivity
    private var filePickerHandler: DynamicFormFilePickerHandler? = null
    private lateinit var activityResultHandler: ActivityResultHandler

    private val appNavigator: AppNavigator by inject()

    override fun isPermissionCameraGranted(): Boolean {
        val type = Manifest.permission.CAMERA
        return Permission.checkPermission(activity, type, 2)
    }

    override fun isPermissionStorageGranted(): Boolean {
        return Permission.checkPermissionStorage(activity, 2)
    }

    override fun initFileHandler(
        activity: ComponentActivity,
        filePickerHandler: DynamicFormFilePickerHandler?,
        activityResultHandler: ActivityResultHandler
    ) {
        this.activity = activity
        this.filePickerHandler = filePickerHandler
        this.activityResultHandler = activityResultHandler
    }

    override fun handleOnPickFilesResult(
        result: ActivityResult,
        callbackFiles: (files: List<FileViewHolderV2Model>) -> Unit,
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                // API 33 and later use the typed overload; older versions fall back to the
                // deprecated generic one.
                val paths = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayListExtra(
                        URL_EXTRA,
                        FileViewHolderV2Model::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableArrayListExtra<FileViewHolderV2Model>(
                        URL_EXTRA
                    )
                }

                // A missing extra is ignored silently, and neither the listener nor the callback
                // is called.
                if (paths != null) {
                    filePickerHandler?.onSuccessPickFiles(paths)
                    callbackFiles(paths)
                }
            }
        }
    }

    override fun handleCameraResult(
        result: ActivityResult,
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (path: String) -> Unit
    ) {
        // Cancelled or failed captures are dropped without feedback.
        if (result.resultCode == Activity.RESULT_OK) {
            handleCameraResult(result.data, key, sectionsState, selectedSectionIndex, callbackPath)
        }
    }

    /**
     * Can also be called directly with a result intent, which skips the result-code check.
     */
    override fun handleCameraResult(
        data: Intent?,
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (path: String) -> Unit
    ) {
        // A null intent and a missing or empty path are treated alike and show the file-not-found
        // toast.
        val path = data?.getStringExtra("saveImagePath")

        if (path.isNullOrEmpty()) {
            Toast.makeText(
                activity,
                "${activity.getString(com.brirotec.shared.components.R.string.label_file_not_found)}",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val selectedSection = sectionsState.getOrNull(selectedSectionIndex)
            val itemPosition = selectedSection?.dynamicViews?.indexOfFirst { it.key == key }

            // The safe calls give null when the section index is out of range or the section has
            // no views, and indexOfFirst gives -1 when no key matches; both cases skip the
            // callback. Example: index 5 with three sections gives null.
            if (itemPosition != null && itemPosition != -1) {
                callbackPath(path)
            }
        }
    }

    override fun openCamera(
        key: String,
        sectionsState: List<DynamicViewSectionModel>,
        selectedSectionIndex: Int,
        callbackPath: (path: String) -> Unit
    ) {
        // The storage check runs only if the camera check passes; without both, nothing is
        // launched.
        if (isPermissionCameraGranted() && isPermissionStorageGranted()) {
            val cameraIntent = appNavigator.provideCameraIntent(activity)

            // A null intent from the navigator also skips the launch.
            cameraIntent?.let {
                // The lambda captures the section list and index passed at launch, so the key
                // lookup runs against those values when the result arrives.
                activityResultHandler.startActivity(cameraIntent) {
                    handleCameraResult(
                        result = it,
                        key = key,
                        sectionsState = sectionsState,
                        selectedSectionIndex = selectedSectionIndex,
                        callbackPath = callbackPath
                    )
                }
            }
        }
    }
}
