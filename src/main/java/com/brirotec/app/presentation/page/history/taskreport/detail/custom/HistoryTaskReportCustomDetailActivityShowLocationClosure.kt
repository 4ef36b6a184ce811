/*
 * Turns an activity result into a Location for the callback. The parcelable under "locationData"
 * is read only when the result is RESULT_OK.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import com.brirotec.app.data.remote.model.Location

internal class HistoryTaskReportCustomDetailActivityShowLocationClosure(
    private val locationCallBack: (Location) -> Unit
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // API 33 and above ask for a Location directly. Lower levels read a plain Parcelable and
        // cast it with as?, so an extra of another type becomes null.
        val data: Location? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("locationData", Location::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.data?.getParcelableExtra<Parcelable>("locationData") as? Location
        }
        // A null location, whether from no intent, no extra or a failed cast, means the callback
        // is not called.
        data?.let(locationCallBack)
    }
}
