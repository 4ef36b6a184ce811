/*
 * Input for a multipart upload: the use case, the files, the progress callback, an optional key
 * pair and a session id.
 */
package com.brirotec.app.core.shared.upload.multipart

import com.brirotec.app.core.shared.upload.FileUploadBaseDataImpl
import java.io.File

data class FileUploadMultipartData(
  val uploadFileUseCase: UploadFileUseCase,
  val files: Array<File>,
  val multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback,
  val key: Pair<String, String>?,
  val sessionId: String? = null
) : FileUploadBaseDataImpl()
