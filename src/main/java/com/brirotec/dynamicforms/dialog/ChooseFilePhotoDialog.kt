/*
 * Starts the system camera or content picker for a form field and turns the result into callbacks.
 * Each public entry point builds an intent and hands it to the shared ActivityResultHandler with a
 * result lambda. The lambda rejects cancelled or empty results and checks each file against
 * maxSize before anything is delivered. The size check and the size callback are shared by the
 * camera and picker paths. The result lambdas can only report oversized files if
 * setOnFileSelectedReachMaxFile was called before the result arrives.
 */
package com.brirotec.dynamicforms.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler
import com.brirotec.shared.commons.util.FileUtil
import java.io.File

/**
 * Picks files for a form field: the camera, the gallery or the document picker, through the
 * screen's [ActivityResultHandler]. Several files from the gallery or the documents go to
 * [listener]; a single pick (the camera, or [showV2]) goes to [onCameraPickFile] as
 * (choose type ordinal, field key, file path, uri, index). A file larger than [maxSize] MB is
 * dropped and reported through [setOnFileSelectedReachMaxFile] with its size in MB.
 */
class ChooseFilePhotoDialog(
    val activity: Activity,
    private val activityResultHandler: ActivityResultHandler,
    private val maxSize: Int,
    private val listener: (List<Uri>) -> Unit = ChooseFilePhotoDialogClosure,
    private val onCameraPickFile: (Int, String, String, Uri?, Int) -> Unit,
) {
    /**
     * Stays null until set; the size check then drops oversized files without telling anyone.
     */
    private var onFileSelectedReachMaxFile: ((Float) -> Unit)? = null

    fun setOnFileSelectedReachMaxFile(cb: (Float) -> Unit) {
        onFileSelectedReachMaxFile = cb
    }

    /**
     * Opens the picker of a widget: "camera" and "camera-selfie" the camera, "photo" the gallery,
     * anything else the documents of the accepted MIME types; the last two allow several files.
     */
    fun show(widget: String, key: String, accepts: List<String> = listOf("*/*")) {
        // Any unrecognised widget string, including an empty one, falls through to the document
        // picker with the accepts list.
        when (widget) {
            "camera", "camera-selfie" -> openCamera(ChooseType.CAMERA, key)
            "photo" -> openPicker(listOf("image/*"), multiple = true) { uris -> listener(uris) }
            else -> openPicker(accepts, multiple = true) { uris -> listener(uris) }
        }
    }

    /**
     * Opens one picker for a single file, which comes back through [onCameraPickFile].
     */
    fun showV2(type: ChooseType, key: String, acceptType: String = "*/*") {
        when (type) {
            ChooseType.CAMERA -> openCamera(type, key)
            ChooseType.PHOTO -> openPicker(listOf("image/*"), multiple = false) { uris -> deliver(type, key, uris.firstOrNull()) }
            // The comma list is split and trimmed. For example, "image/png, application/pdf"
            // becomes two types, which openPicker sends as an extra under a wildcard type.
            ChooseType.FILE -> openPicker(acceptType.split(",").map { it.trim() }, multiple = false) { uris -> deliver(type, key, uris.firstOrNull()) }
        }
    }

    private fun deliver(type: ChooseType, key: String, uri: Uri?) {
        if (uri == null) return
        // A null path from FileUtil becomes an empty string, and the index is always 0 on this
        // path.
        onCameraPickFile(type.ordinal, key, FileUtil.getRealPath(activity, uri).orEmpty(), uri, 0)
    }

    private fun openPicker(mimeTypes: List<String>, multiple: Boolean, onPicked: (List<Uri>) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // A single type is used directly. An empty list or several types fall back to the
            // wildcard, and several types also go in EXTRA_MIME_TYPES.
            type = mimeTypes.singleOrNull() ?: "*/*"
            if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        }
        activityResultHandler.startActivity(intent) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@startActivity
            val data = result.data ?: return@startActivity
            val clip = data.clipData
            // clipData is read first because a picker returning several files puts them there;
            // otherwise the single data uri is used, and a null one gives an empty list.
            val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
            val fitting = uris.filter { isWithinMaxSize(it) }
            // Each oversized file is dropped, and each drop fires the size callback. If every file
            // is dropped, onPicked is not called at all.
            if (fitting.isNotEmpty()) onPicked(fitting)
        }
    }

    private fun openCamera(type: ChooseType, key: String) {
        // The timestamp gives each capture its own file in the cache directory.
        val file = File(activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        // The authority is the package name plus ".provider", so a FileProvider with that
        // authority must exist in the app, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activityResultHandler.startActivity(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK && isWithinMaxSize(uri)) {
                onCameraPickFile(type.ordinal, key, file.absolutePath, uri, 0)
            }
        }
    }

    private fun isWithinMaxSize(uri: Uri): Boolean {
        // Bytes over 1024 × 1024 gives MB. With maxSize 5, a 5,242,880-byte file is exactly 5.0
        // and kept, because only a larger value is rejected.
        val sizeMb = sizeOf(uri) / (1024f * 1024f)
        if (sizeMb > maxSize) {
            onFileSelectedReachMaxFile?.invoke(sizeMb)
            return false
        }
        return true
    }

    private fun sizeOf(uri: Uri): Long {
        if (uri.scheme == "content") {
            // Content uris are sized by the provider's SIZE column. A null cursor, no row or a
            // null size falls through to the path check below.
            activity.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getLong(0)
            }
        }
        // File.length is 0 for a path that does not exist, so a file whose size cannot be read
        // counts as 0 MB and passes the limit.
        return uri.path?.let { File(it).length() } ?: 0L
    }
}
