/*
 * Queues a file download with the system DownloadManager, optionally sending an Authorization
 * header.
 */
package com.brirotec.app.core.common.util

import android.app.DownloadManager
import android.net.Uri

object DownloadManagerUtil {
    fun downloadFile(
        downloadManager: DownloadManager,
        url: String,
        title: String,
        token: String? = null
    ): Long {
        // The notification stays visible while the download runs, and metered and roaming networks
        // are both allowed.
        val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setTitle(title)
            .setDescription("Downloading")
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // The token is sent as the whole header value, with no scheme prefix added.
        token?.let {
            request.addRequestHeader("Authorization", it)
        }

        // Returns the download id that DownloadManager gives the queued request.
        return downloadManager.enqueue(request)
    }
}
