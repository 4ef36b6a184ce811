/*
 * Resolves MIME types, names and sizes for file and content Uris, and copies content Uris into the
 * cache so callers get a filesystem path. It also re-encodes images as scaled JPEGs, turns files
 * into data URLs and opens them in a viewer. Content Uris always go through the ContentResolver,
 * while file Uris are read straight from their path. Every copy or re-encode writes a new cache
 * file whose name carries the current time.
 */
package com.brirotec.app.core.common.util

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * File helpers for picked, captured and uploaded files: content Uris are copied into the app's
 * cache so that they have a real path, images are re-encoded as JPEG to shrink them, and server
 * files are told apart from local ones by their http(s) address.
 */
object FileUtil {

    private const val JPEG_QUALITY = 80

    /**
     * A null or empty extension gives null, and lowercasing makes "JPG" and "jpg" look up the same
     * type.
     */
    fun mimeType(extension: String?): String? =
        extension?.takeIf { it.isNotEmpty() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

    fun mimeType(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) context.contentResolver.getType(uri)
        else mimeType(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).ifEmpty { File(uri.path.orEmpty()).extension })

    fun getMimeType(context: Context, uri: Uri): String? = mimeType(context, uri)

    /**
     * A null path reads as empty and so is never an image.
     */
    fun isImage(path: String?): Boolean =
        mimeType(MimeTypeMap.getFileExtensionFromUrl(path.orEmpty()).ifEmpty { File(path.orEmpty()).extension })
            ?.startsWith("image/") == true

    /** True for a file that already lives on the server (an http or https address). */
    fun isFileExistsFromServer(path: String?): Boolean =
        path != null && (path.startsWith("http://") || path.startsWith("https://"))

    fun fileName(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // The return inside use leaves the function with the first row's display name. A null
            // cursor or an empty result falls through to the last path segment.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) return cursor.getString(0) }
        }
        return uri.lastPathSegment
    }

    fun getFileSizeInMB(context: Context, uri: Uri): Float {
        val bytes = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // A content Uri whose descriptor can't be opened counts as 0 bytes.
            context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
        } else File(uri.path.orEmpty()).length()
        // For example, 3,145,728 bytes give 3.0.
        return bytes / (1024f * 1024f)
    }

    /** The path of a file Uri, or of a cache copy of a content Uri. */
    fun getRealPath(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) copyFileToTemp(context, uri)?.path else uri.path

    /** Copies the Uri's content into the app's cache and returns the copy's file Uri. */
    fun copyFileToTemp(context: Context, uri: Uri): Uri? {
        val name = fileName(context, uri) ?: "file_${System.currentTimeMillis()}"
        // The time prefix keeps repeated copies of the same name from overwriting each other.
        val target = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
        // The source is opened before the target is created, so a null stream returns null without
        // leaving an empty file behind.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> FileOutputStream(target).use { source.copyTo(it) } }
        return Uri.fromFile(target)
    }

    /**
     * Re-encodes an image as JPEG in the cache, its sides multiplied by [scale] (1 keeps the size,
     * 0.25 gives a thumbnail). A file that is not an image is returned as it is.
     */
    fun compressFile(context: Context, uri: Uri, scale: Float = 1f): Uri {
        // Anything that doesn't decode as a bitmap comes back unchanged.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return uri
        // Sides are truncated and kept at 1 px or more, so 4000×3000 at 0.25 gives 1000×750.
        val scaled = if (scale == 1f) bitmap else Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
        // The scale as a percentage ends the name, so 0.25 writes compressed_<time>_25.jpg.
        val target = File(context.cacheDir, "compressed_${System.currentTimeMillis()}_${(scale * 100).toInt()}.jpg")
        FileOutputStream(target).use { scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return Uri.fromFile(target)
    }

    fun compressFile(context: Context, path: String, scale: Float = 1f): Uri =
        compressFile(context, Uri.fromFile(File(path)), scale)

    /** The file at [path] as a data URL, or null when it cannot be read. */
    fun encodeBase64(path: String?, mimeType: String?): String? {
        val file = path?.let { File(it) }?.takeIf { it.exists() } ?: return null
        val encoded = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        // Without a given type, the type is looked up from the file's extension.
        return "data:${mimeType ?: mimeType(file.extension)};base64,$encoded"
    }

    /** Opens the file in an app that can view it; file Uris are shared through the FileProvider. */
    fun openFile(context: Context, uri: Uri) {
        // File Uris can't be handed to other apps on current Android, so they go through the
        // FileProvider. Its authority must be the package name plus ".provider".
        val shared = if (uri.scheme == ContentResolver.SCHEME_FILE) {
            FileProvider.getUriForFile(context, context.packageName + ".provider", File(uri.path.orEmpty()))
        } else uri
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The type comes from the original Uri, so for a file it is found from the extension.
            setDataAndType(shared, mimeType(context, uri))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no direct handler, the same intent is offered through a chooser.
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** The last segment of the Uri's path, used as the file's name. */
fun Uri.fileName(): String = lastPathSegment.orEmpty()
