/*
 * Builds the intent for each picker, launches it through a one-off registration on the activity's
 * result registry and turns the result into URIs or a camera file. Every URI passes the size check
 * before it reaches a callback, so files over the limit never arrive. The camera path depends on
 * the runtime CAMERA permission: when it is missing, the field key is parked, and the screen must
 * forward onRequestPermissionsResult for the camera to open once permission is granted.
 */
package com.brirotec.app.presentation.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.databinding.DialogFilePhotoBinding
import java.io.File

/**
 * Picks files for a form field or a request: the camera, the gallery or the document picker. Several
 * files (gallery or documents through [show]) go to [onFileSelected]; a single file (the camera, or
 * [showV2]) goes to [onSelectedFile] as (choose type ordinal, field key, file path, uri, index).
 * A file larger than [maxFileSize] MB (no limit when null) is dropped and reported through
 * [onFileSelectedReachMaxFile] with its size in MB. The results come back through the activity's
 * result registry, so the dialog can be built and shown at any time.
 */
class ChooseFilePhotoDialog(
    val activity: Activity,
    private val maxFileSize: Int? = null,
    private val onFileSelected: (List<Uri>) -> Unit = ChooseFilePhotoDialogClosure,
    private val onSelectedFile: (Int, String, String, Uri?, Int) -> Unit,
) {
    /**
     * Renames the property's JVM setter so it does not clash with the explicit
     * setOnFileSelectedReachMaxFile below, which has the same JVM signature.
     */
    @set:JvmName("assignOnFileSelectedReachMaxFile")
    var onFileSelectedReachMaxFile: ((Float) -> Unit)? = null

    /** The camera waiting for its permission: the field key it was opened for. */
    private var pendingCameraKey: String? = null

    fun setOnFileSelectedReachMaxFile(callback: (Float) -> Unit) {
        onFileSelectedReachMaxFile = callback
    }

    /**
     * Opens the picker of a widget: "camera" and "camera-selfie" the camera, "photo" the gallery,
     * "file" the documents of [mimeTypes]; any other widget (the request screens pass "") first
     * asks for the camera or the gallery. The gallery and the documents allow several files.
     */
    fun show(widget: String, key: String, mimeTypes: List<String> = listOf("*/*")) {
        // Here only camera results go to onSelectedFile; gallery and document picks, including
        // those from the source sheet, go to onFileSelected.
        when (widget) {
            "camera", "camera-selfie" -> openCamera(key)
            "photo" -> openPicker(listOf("image/*"), multiple = true) { onFileSelected(it) }
            "file" -> openPicker(mimeTypes, multiple = true) { onFileSelected(it) }
            else -> chooseSource(key, mimeTypes)
        }
    }

    /** Opens one picker for a single file, which comes back through [onSelectedFile]. */
    fun showV2(type: ChooseType, key: String, mimeType: String = "*/*") {
        when (type) {
            ChooseType.CAMERA -> openCamera(key)
            ChooseType.PHOTO -> openPicker(listOf("image/*"), multiple = false) { deliver(type, key, it.firstOrNull()) }
            ChooseType.FILE -> openPicker(mimeType.split(",").map { it.trim() }, multiple = false) {
                deliver(type, key, it.firstOrNull())
            }
        }
    }

    /** The screen hands on the answer to the camera permission this dialog asked for. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The screen may forward every permission result, so other request codes are ignored.
        if (requestCode != REQUEST_CAMERA_PERMISSION) return
        val key = pendingCameraKey ?: return
        // Cleared before the grant is checked, so a denial drops the request and the camera stays
        // closed until show is called again.
        pendingCameraKey = null
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) openCamera(key)
    }

    private fun chooseSource(key: String, mimeTypes: List<String>) {
        val sheet = BottomSheetDialog(activity)
        val binding = DialogFilePhotoBinding.inflate(LayoutInflater.from(activity))
        sheet.setContentView(binding.root)
        binding.buttonClosePopupSelectPhoto.setOnClickListener { sheet.dismiss() }
        binding.frameCamera.setOnClickListener {
            sheet.dismiss()
            openCamera(key)
        }
        binding.frameGallery.setOnClickListener {
            sheet.dismiss()
            openPicker(mimeTypes, multiple = true) { onFileSelected(it) }
        }
        sheet.show()
    }

    /**
     * Nothing is delivered for a cancelled or empty pick. A path FileUtil cannot resolve becomes
     * an empty string, and the index is always 0.
     */
    private fun deliver(type: ChooseType, key: String, uri: Uri?) {
        if (uri == null) return
        onSelectedFile(type.ordinal, key, FileUtil.getRealPath(activity, uri).orEmpty(), uri, 0)
    }

    private fun openPicker(mimeTypes: List<String>, multiple: Boolean, onPicked: (List<Uri>) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeTypes.singleOrNull() ?: "*/*"
            if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        }
        launch(intent) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@launch
            val data = result.data ?: return@launch
            val clip = data.clipData
            // Multi-select results arrive as clip data and a single pick as the intent's data; a
            // result with neither gives an empty list.
            val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
            // Each oversized file is dropped and reported on its own, and onPicked is skipped when
            // none are left.
            val fitting = uris.filter { isWithinMaxSize(it) }
            if (fitting.isNotEmpty()) onPicked(fitting)
        }
    }

    private fun openCamera(key: String) {
        // Without the permission, only the key is stored and the permission request is sent; the
        // intent is launched later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingCameraKey = key
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
            return
        }
        // A timestamped name in the cache directory gives each shot its own file.
        val file = File(activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        // The camera app writes straight into the given URI, and this flag gives it write
        // permission on that URI.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The photo's path is known in advance, so success is read from the result code alone, not
        // from returned data; an oversized photo is reported and dropped.
        launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK && isWithinMaxSize(uri)) {
                onSelectedFile(ChooseType.CAMERA.ordinal, key, file.absolutePath, uri, 0)
            }
        }
    }

    /** One registration per launch, dropped once its result is in. */
    private fun launch(intent: Intent, onResult: (ActivityResult) -> Unit) {
        // The activity must be a ComponentActivity or this cast throws. Registering on the
        // registry directly, rather than through registerForActivityResult, is what allows a
        // launch after the activity has started.
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        // A key made unique per launch by nanoTime lets several registrations coexist. The
        // callback reads the launcher, hence the nullable var that this call assigns.
        launcher = registry.register("choose_file_photo_${System.nanoTime()}", ActivityResultContracts.StartActivityForResult()) {
            // Unregistered before the handler runs, so each registration serves one result.
            launcher?.unregister()
            onResult(it)
        }
        launcher.launch(intent)
    }

    private fun isWithinMaxSize(uri: Uri): Boolean {
        // With no limit set, every file passes.
        val max = maxFileSize ?: return true
        val sizeMb = FileUtil.getFileSizeInMB(activity, uri)
        // A size equal to the limit passes. E.g. a limit of 5 and a 7.2 MB file report 7.2 and
        // reject the file.
        if (sizeMb > max) {
            onFileSelectedReachMaxFile?.invoke(sizeMb)
            return false
        }
        return true
    }

    private companion object {
        /**
         * Identifies this dialog's camera permission request when the screen forwards the answer.
         */
        const val REQUEST_CAMERA_PERMISSION = 4101
    }
}
