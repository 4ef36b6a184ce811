/*
 * Cancels all work enqueued with WorkManager, using the singleton instance obtained from the given
 * context.
 */
package com.brirotec.shared.commons.base.workmanagerhandler

import android.content.Context
import androidx.work.WorkManager

class WorkManagerHandlerImpl(
  private val context: Context
) : WorkManagerHandler {
  override fun disableWorkManager() {
    val workManager = WorkManager.getInstance(context)
    workManager.cancelAllWork()
  }
}
