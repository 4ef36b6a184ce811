package com.brirotec.app.core.shared.upload.tus

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.core.common.util.fileName
import io.tus.java.client.TusUpload
import java.io.FileNotFoundException
import java.io.IOException

/**
 * A TusAndroidUpload works just like a regular [TusUpload], the only difference being that it
 * supports [Uri]s referring to files on an Android device.
 */
class TusAndroidUpload @Throws(FileNotFoundException::class) constructor(uri: Uri, context: Context) : TusUpload() {
    init {
        val resolver = context.contentResolver

        // The descriptor is opened only to read the byte size, then closed; a null from the
        // resolver is reported as FileNotFoundException.
        val fd = resolver.openFileDescriptor(uri, "r")
            ?: throw FileNotFoundException()
        val size = fd.statSize
        // A failed close is logged and recorded but does not abort the upload, since the size was
        // already read.
        try {
            fd.close()
        } catch (e: IOException) {
            Log.e(TAG, "unable to close ParcelFileDescriptor", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        this.size = size
        // The stream is opened separately after the size is taken, so the upload reads from a
        // fresh stream.
        inputStream = resolver.openInputStream(uri)

        // Create a fingerprint based on the uri and the file's size.
        fingerprint = String.format("%s-%d", uri.toString(), size)

        // Include file metadata
        val metadata: MutableMap<String, String> = HashMap()
        metadata["filename"] = uri.fileName()
        this.metadata = metadata
    }

    companion object {
        private const val TAG = "TusAndroidUpload"
    }
}
