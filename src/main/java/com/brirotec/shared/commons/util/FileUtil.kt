package com.brirotec.shared.commons.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

/**
 * File helpers for picked and captured files: names, types, local copies and image compression.
 */
object FileUtil {

    private val imageExtensions = listOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic")

    /** An http(s) address is a file on the server; anything else is on the device. */
    fun isFileExistsFromServer(path: String?): Boolean =
        path != null && (path.startsWith("http://") || path.startsWith("https://"))

    fun isImage(path: String?): Boolean =
        path?.substringBefore('?')?.substringAfterLast('.', "")?.lowercase() in imageExtensions

    fun mimeType(context: Context, uri: Uri): String? =
        if (uri.scheme == "content") context.contentResolver.getType(uri)
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase())

    fun fileName(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) return cursor.getString(0)
            }
        }
        return uri.path?.substringAfterLast('/')
    }

    /**
     * The path of a file on the device; content that has no file path is copied to the cache first.
     */
    fun getRealPath(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == "file") return uri.path.orEmpty()
        val target = File(context.cacheDir, fileName(context, uri) ?: "file_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(target).use { input.copyTo(it) }
        }
        return target.absolutePath
    }

    /**
     * An image is re-encoded as JPEG at 80% quality into the cache; other files are returned as they are.
     */
    fun compressFile(context: Context, uri: Uri): Uri {
        val name = fileName(context, uri)
        if (!isImage(name)) return uri
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return uri
        val target = File(context.cacheDir, "compressed_${name?.substringBeforeLast('.')}.jpg")
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return Uri.fromFile(target)
    }
}
