/*
 * Supplies the tus-based uploader: this factory's set returns a TusUploadFile wrapping the shared
 * upload data, and that task later casts the data to FileUploadTusData.
 */
package com.brirotec.app.core.shared.upload.tus

import com.brirotec.app.core.shared.upload.FileUploadBaseDataImpl
import com.brirotec.app.core.shared.upload.FileUploaderFactory

@Deprecated(
    message = "this method is stated to be deprecated since @2.10.0" +
        " because we need to include the session id when uploading file",
    ReplaceWith(
        "FileMultipartMethod()",
        "com.brirotec.app.core.shared.upload.multipart.FileMultipartMethod"
    ),
    level = DeprecationLevel.WARNING
)
class FileTusMethod : FileUploaderFactory() {
    override fun set(uploadBaseData: FileUploadBaseDataImpl): TusUploadFile {
        return TusUploadFile(uploadBaseData)
    }
}
