/*
 * Turns byte counts into the whole-number percents for one progress callback.
 */
package com.brirotec.app.core.shared.upload.multipart

/**
 * Reports one step of a multipart upload to the callback: the percent sent of the current file and
 * of all files together, and the current file's index.
 */
class ProgressUpdater(
    private val uploaded: Long,
    private val fileLength: Long,
    private val totalFileUploaded: Long,
    private val totalFileLength: Long,
    private val uploadIndex: Int,
    private val callback: MultipartUploadFile.FileUploaderCallback
) : Runnable {

    override fun run() {
        // Integer division truncates: 50 of 200 bytes gives 25. With 100 bytes sent earlier out of
        // 400, the total is (100 + 50) * 100 / 400 = 37. A zero length gives 0.
        val currentPercent = if (fileLength > 0) (100 * uploaded / fileLength).toInt() else 0
        val totalPercent =
            if (totalFileLength > 0) (100 * (totalFileUploaded + uploaded) / totalFileLength).toInt() else 0
        callback.onProgressUpdate(currentPercent, totalPercent, uploadIndex)
    }
}
