/*
 * Helpers for files and dialogs: an empty photo file for the camera, a DialogFragment window
 * stretched to the screen, and a download that runs on its own thread and hands the saved file's
 * Uri back to the main thread through a callback.
 */
package com.brirotec.app.core.extension.view

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.DialogFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A new empty JPEG file in the app's pictures folder, for the camera to write into. */
@Throws(IOException::class)
fun Context.createImageFile(): File {
    // The stamp has only second precision, so two calls in one second share it; createTempFile
    // adds its own random digits between prefix and suffix, which keeps the names distinct.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // getExternalFilesDir returns null when shared storage is unavailable, so the file then goes
    // to the internal cache directory.
    val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: cacheDir
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
}

/** Stretches the dialog's window over the whole screen. */
fun DialogFragment.setFullScreen() {
    // Before the dialog has been created, dialog is null and this call does nothing.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

/**
 * Downloads [url] (with the bearer [token] when given) into the public Downloads folder with
 * [isUsingPublicDir], else into the app's own downloads folder, off the main thread. The file's
 * Uri reaches [onFileDownloaded] on the main thread; a failed download calls it not.
 */
fun Context.downloadFile(
    url: String,
    token: String? = null,
    isUsingPublicDir: Boolean = false,
    onFileDownloaded: (Uri) -> Unit
) {
    val dir = if (isUsingPublicDir) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    } else {
        getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: cacheDir
    }
    Thread {
        try {
            val request = Request.Builder().url(url).apply {
                if (!token.isNullOrEmpty()) {
                    // A token of "abc" is sent as "Bearer abc"; a token already starting with
                    // "Bearer " is sent unchanged.
                    header("Authorization", if (token.startsWith("Bearer ")) token else "Bearer $token")
                }
            }.build()
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body
                // A non-2xx status or a missing body ends the thread quietly, and the callback is
                // never called.
                if (!response.isSuccessful || body == null) return@Thread
                // A URL whose path ends in /files/report.pdf gives report.pdf; a URL with no
                // usable last path segment gives "download".
                var name = Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() } ?: "download"
                if (!name.contains('.')) {
                    // Only the type/subtype pair is looked up, so parameters such as a charset are
                    // dropped. For example, application/pdf turns "download" into "download.pdf",
                    // and an unknown type leaves the name unchanged.
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(body.contentType()?.let { "${it.type}/${it.subtype}" })
                        ?.let { name = "$name.$it" }
                }
                dir.mkdirs()
                // An existing file with the same name in this folder is overwritten.
                val file = File(dir, name)
                file.outputStream().use { out -> body.byteStream().copyTo(out) }
                Handler(Looper.getMainLooper()).post { onFileDownloaded(Uri.fromFile(file)) }
            }
        } catch (e: Exception) {
            // Any failure, including a malformed URL or a write error, is only printed, and the
            // callback is skipped.
            e.printStackTrace()
        }
    }.start()
}
