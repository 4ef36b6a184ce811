package com.brirotec.app.presentation.page.attendance_report

import android.app.Activity
import android.content.Intent

/**
 * Runs after a dialog, choosing the next step from the order and error flags.
 */
internal class AttendanceReportActivityShowDialogClosure(
    private val isOrdered:Boolean,
    private val isError:Boolean,
    private val activity: AttendanceReportActivity
) : () -> Unit {
    /**
     * When isError is true neither branch runs, so the screen stays open and nothing is uploaded.
     */
    override fun invoke() {
        // Without an order the screen closes with an OK result; with one the images get uploaded
        if (!isOrdered && !isError){
            val returnIntent = Intent()
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }else if (isOrdered && !isError){
            activity.postUploadImages()
        }
    }

}
