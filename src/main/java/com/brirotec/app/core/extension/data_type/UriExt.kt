/*
 * Reads and writes a free-text note stored inside a file's own metadata, and builds thumbnail
 * files for media. Images keep the note in the EXIF image description tag and PDFs in a custom
 * "description" document-information entry; audio, video and other types are reported as failures.
 * Writes go through File.writeNotesFile, which picks a writer by MIME type and reports through
 * success or failure callbacks. Reads return "-" when there is no note. Video and PDF thumbnails
 * are drawn to a bitmap and saved as a PNG in the app's private files directory.
 */
package com.brirotec.app.core.extension.data_type

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap

import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.core.common.util.FileUtil
import com.tom_roush.pdfbox.pdmodel.PDDocument

import java.io.File
import java.io.FileInputStream

/**
 * Strips every leading slash from the encoded path, and returns null when the Uri has no path.
 */
fun Uri.trimEncodedPath(): String?{
    return this.encodedPath?.trimStart('/')
}

fun Uri.writeNotesFile(context: Context, notes: String, onSuccess: (Uri) -> Unit, onFailure: (Uri) -> Unit){
    // Uses the whole Uri string when the Uri has no path, and turns the callback File back into a
    // Uri.
    this.path.let {
        File(it ?: this.toString()).writeNotesFile(context, notes, { file ->
            onSuccess(Uri.fromFile(file))
        }, { file ->
            onFailure(Uri.fromFile(file))
        })
    }
}

fun Uri.getNotesFile(): String{
    // The MIME type is guessed from the extension in the Uri text, so if no type is found the
    // result is "-".
    val extension = MimeTypeMap.getFileExtensionFromUrl(this.toString())
    val mimeType = FileUtil.mimeType(extension)

    return when{
        mimeType?.contains("image/") == true -> {
            this.getImageNotesFile()
        }
        mimeType?.contains("application/pdf") == true -> {
            this.getPdfNotesFile()
        }
        else -> "-"
    }
}

fun Uri.createThumbnail(mimeType: String, context: Context): String?{
    return when{
        mimeType.contains("image/") -> {
            // Images are compressed through FileUtil with factor 0.25, and the path of the
            // compressed file is returned.
            FileUtil.compressFile(context, this, 0.25f).path
        }
        mimeType.contains("video/") -> {
            videoGetThumbnail(context)
        }
        mimeType.contains("application/pdf") -> {
            pdfGetThumbnail(context)
        }
        else -> {
            null
        }
    }
}

fun Uri.videoGetThumbnail(context: Context): String{
    val mediaMetadataReceiver = MediaMetadataRetriever()
    mediaMetadataReceiver.setDataSource(context, this)
    // The frame may be null, and then an empty string is returned instead of a path.
    val thumbFile = mediaMetadataReceiver.frameAtTime
    return (thumbFile?.let {
        // toFile needs a file-scheme Uri, and the thumbnail is named after the source file without
        // its extension.
        writeBitmapToFile(it, context, this.toFile().nameWithoutExtension)
    }).orEmpty().also {
        // The retriever and the bitmap are released only after the PNG is written, because the
        // bitmap is still in use until then.
        mediaMetadataReceiver.release()
        thumbFile?.recycle()
    }
}

fun Uri.pdfGetThumbnail(context: Context): String{
    val pdfRenderer = PdfRenderer(ParcelFileDescriptor.open(this.toFile(), ParcelFileDescriptor.MODE_READ_ONLY))
    // Only the first page is rendered, and its size in points becomes the bitmap size, so a
    // 612x792 page gives a 612x792 bitmap.
    val page = pdfRenderer.openPage(0)
    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    // The page must be closed before the renderer is closed.
    page.close()
    return (bitmap?.let {
        writeBitmapToFile(bitmap, context, this.toFile().nameWithoutExtension)
    }).orEmpty().also {
        pdfRenderer.close()
    }
}

@Suppress("SameParameterValue")
private fun writeBitmapToFile(bitmap: Bitmap, context: Context, fileName: String): String{
    // MODE_PRIVATE overwrites any earlier thumbnail with the same name, and PNG is lossless, so
    // the quality value of 100 has no effect.
    val fileOutputStream = context.openFileOutput("$fileName.png", Context.MODE_PRIVATE)
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
    fileOutputStream.close()
    // Resolves the same private-file name that openFileOutput wrote to, and gives callers an
    // absolute path.
    return context.getFileStreamPath("$fileName.png").absolutePath
}

fun Uri.getImageNotesFile(): String{
    val exif = ExifInterface(this.toFile())
    return exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION) ?: "-"
}

fun Uri.getPdfNotesFile(): String {
    val document = PDDocument.load(FileInputStream(this.toFile()))
    // The entry is read before the document is closed, and a missing entry becomes "-".
    return document.documentInformation.getCustomMetadataValue("description").also {
        document.close()
    } ?: "-"
}

private fun writeImageNotesFile(file: File, notes: String, onSuccessWriteNotes: (File) -> Unit, onFailureWriteNotes: (File) -> Unit) {
    try {
        val exif = ExifInterface(file).apply {
            // saveAttributes rewrites the file in place, and the tag is then read back so that a
            // write that silently fails is reported as a failure.
            setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, notes)
            saveAttributes()
        }
        val read = exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION)
        if (read == notes) {
            onSuccessWriteNotes(file)
        }
        else {
            onFailureWriteNotes(file)
        }
    }
    catch (e: Exception){
        // Any exception is recorded to Crashlytics and reported only through the failure callback.
        FirebaseCrashlytics.getInstance().recordException(e)
        onFailureWriteNotes(file)
    }
}

private fun writePdfNotesFile(file: File, notes: String, onSuccessWriteNotes: (File) -> Unit, onFailureWriteNotes: (File) -> Unit) {
    try {
        PDDocument.load(FileInputStream(file)).apply {
            documentInformation.setCustomMetadataValue("description", notes)
            save(file)
            close()
        }
    }
    catch (e: Exception){
        FirebaseCrashlytics.getInstance().recordException(e)
        onFailureWriteNotes(file)
        return
    }
    // Success is signalled outside the try, so an exception thrown by the callback is not caught
    // and turned into a write failure.
    onSuccessWriteNotes(file)
}

// Notes cannot be stored in audio or video files, so this always reports failure.
private fun writeAudioVideoNotesFile(file: File, notes: String, onSuccessWriteNotes: (File) -> Unit, onFailureWriteNotes: (File) -> Unit) {
    onFailureWriteNotes(file)
}

fun File.writeNotesFile(context: Context, notes: String, onSuccess: (File) -> Unit, onFailure: (File) -> Unit){
    val uri: Uri = Uri.fromFile(this)
    // Unlike getNotesFile, the type here comes from FileUtil with a Context, and an unknown type
    // becomes empty and falls through to the failure branch.
    val mimeType = FileUtil.mimeType(context, uri).orEmpty()

    when{
        mimeType.contains("image/") -> {
            writeImageNotesFile(this, notes, {
                onSuccess(it)
            }, {
                onFailure(it)
            })
        }
        mimeType.contains("audio/") || mimeType.contains("video/") -> {
            writeAudioVideoNotesFile(uri.toFile(), notes, {
                onSuccess(it)
            }, {
                onFailure(it)
            })
        }
        mimeType.contains("application/pdf") -> {
            writePdfNotesFile(uri.toFile(), notes, {
                onSuccess(it)
            }, {
                onFailure(it)
            })
        }
        else -> {
            onFailure(this)
        }
    }
}
