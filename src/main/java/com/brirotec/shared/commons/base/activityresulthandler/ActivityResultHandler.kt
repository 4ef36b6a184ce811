/*
 * Launches an activity and hands its result to a callback.
 */
package com.brirotec.shared.commons.base.activityresulthandler

import android.content.Intent
import androidx.activity.result.ActivityResult

interface ActivityResultHandler {
    fun startActivity(intent: Intent, result: (ActivityResult) -> Unit)
}
