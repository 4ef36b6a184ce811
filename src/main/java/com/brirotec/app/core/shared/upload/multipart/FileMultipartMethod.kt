/*
 * Multipart factory: set wraps the given base data in a MultipartUploadFile and narrows the return
 * type to that class.
 */
package com.brirotec.app.core.shared.upload.multipart

import com.brirotec.app.core.shared.upload.FileUploadBaseDataImpl
import com.brirotec.app.core.shared.upload.FileUploaderFactory

class FileMultipartMethod : FileUploaderFactory() {
  override fun set(uploadBaseData: FileUploadBaseDataImpl): MultipartUploadFile {
    return MultipartUploadFile(uploadBaseData)
  }
}
