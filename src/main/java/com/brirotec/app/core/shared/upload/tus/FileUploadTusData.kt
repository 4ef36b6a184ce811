/*
 * Holds a tus upload's inputs: the context used to read the file and preferences, the file's
 * content Uri, and a callback receiving percent progress, the final upload URL or null, and any
 * error.
 */
package com.brirotec.app.core.shared.upload.tus

import android.content.Context
import android.net.Uri
import com.brirotec.app.core.shared.upload.FileUploadBaseDataImpl
import java.net.URL

@Deprecated(
    message = "this method is stated to be deprecated since @2.10.0" +
        " because we need to include the session id when uploading file",
    ReplaceWith(
        "FileUploadMultipartData()",
        "com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData"
    ),
    level = DeprecationLevel.WARNING
)
data class FileUploadTusData(
    val context: Context,
    val fileUri: Uri,
    val callback: (Double, URL?, Exception?) -> Unit
) : FileUploadBaseDataImpl()
