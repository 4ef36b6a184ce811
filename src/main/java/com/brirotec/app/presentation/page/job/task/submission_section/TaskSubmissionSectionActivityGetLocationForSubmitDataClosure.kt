/*
 * Location callback that forwards only the first delivery to the activity, using a shared
 * AtomicReference counter that must start at zero. Later calls see a nonzero count and do nothing,
 * and a null counter forwards nothing.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import android.location.Location

import java.util.concurrent.atomic.AtomicReference

internal class TaskSubmissionSectionActivityGetLocationForSubmitDataClosure(
  private val count: AtomicReference<Int?>,
  private val activity: TaskSubmissionSectionActivity
): (Location?, String?) -> Unit {
  override fun invoke(location: Location?, address: String?) {
    // Only the first received location is forwarded
    if (count.get() == 0) {
      count.set((count.get() ?: 0) + 1)
      activity.onReceivedLocation(location, address)
    }
  }
}
