/*
 * Streams a file into the request in 2048-byte chunks. Before each chunk it posts a
 * ProgressUpdater to the main looper. The updater holds this file's offset and length, plus the
 * totals and the index the body was built with, for the callback.
 */
package com.brirotec.app.core.shared.upload.multipart

import android.os.Handler
import android.os.Looper
import com.brirotec.app.core.common.util.FileUtil
import java.io.File
import java.io.IOException
import kotlin.io.use
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class MultiPartImageRequestBody (
  private val file: File,
  private val totalFileUploaded: Long,
  private val totalFileLength: Long,
  private val uploadIndex: Int,
  private val multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
) : RequestBody() {

  companion object {
    private const val DEFAULT_BUFFER_SIZE = 2048
  }

  override fun contentType(): MediaType? {
    // An extension that FileUtil cannot map gives a null content type.
    return FileUtil.mimeType(file.extension)?.let {
        it.toMediaTypeOrNull()
    }
  }

  @Throws(IOException::class)
  override fun writeTo(sink: BufferedSink) {
    val fileLength = file.length()
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

    file.inputStream().use {
      val mainHandler = Handler(Looper.getMainLooper())
      var uploaded = 0L

      while (true) {
        var read = it.read(buffer)
        if (read == -1) break

        // uploaded is read before read is added to it, so a 5000-byte file reports 0, 2048 and
        // 4096, and never 5000.
        val progressUpdater = ProgressUpdater(
          uploaded,
          fileLength,
          totalFileUploaded,
          totalFileLength,
          uploadIndex,
          multipartUploadFileCallback
        )
        mainHandler.post(progressUpdater)

        uploaded += read
        sink.write(buffer, 0, read)
      }
    }
  }

  override fun contentLength(): Long {
    // A known length lets OkHttp send a Content-Length header instead of chunked encoding.
    return file.length()
  }

}
