/*
 * Maps an upload type to a factory subclass, and that subclass's set method builds the matching
 * FileUploader from base data. Callers pick the type first, then call set.
 */
package com.brirotec.app.core.shared.upload

import com.brirotec.app.core.shared.upload.multipart.FileMultipartMethod
import com.brirotec.app.core.shared.upload.tus.FileTusMethod

abstract class FileUploaderFactory {
  abstract fun set(uploadBaseData: FileUploadBaseDataImpl): FileUploader

  companion object {
    fun setFileUploaderType(type: FileUploaderType): FileUploaderFactory {
      // The when is exhaustive over the enum, so a new type will not compile until it is mapped
      // here.
      return when (type) {
        FileUploaderType.MULTIPART -> FileMultipartMethod()
        FileUploaderType.TUS_IO -> FileTusMethod()
      }
    }
  }
}
