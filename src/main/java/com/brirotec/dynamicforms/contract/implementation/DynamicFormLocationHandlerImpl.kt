/*
 * Takes a Location parcelable from a successful location-picker result and passes it to the
 * callback. Non-OK results, missing data, and absent or wrongly typed extras produce no callback.
 */
package com.brirotec.dynamicforms.contract.implementation

import android.app.Activity
import android.os.Build
import android.os.Parcelable

import androidx.activity.result.ActivityResult

import com.brirotec.dynamicforms.contract.abstraction.DynamicFormLocationHandler
import com.brirotec.dynamicforms.model.Location

class DynamicFormLocationHandlerImpl : DynamicFormLocationHandler {

    companion object {
        const val LOCATION_DATA = "LOCATION_DATA_V2"
    }

    override fun handleShowLocationResult(
        result: ActivityResult,
        locationCallBack: (location: Location) -> Unit,
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                val location =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelableExtra(LOCATION_DATA, Location::class.java)
                    } else {
                        // Before API 33 the extra is read without a type and safe-cast, so a
                        // parcelable of another type becomes null instead of throwing.
                        @Suppress("DEPRECATION")
                        (getParcelableExtra<Parcelable>(LOCATION_DATA) as? Location?)
                    }

                if (location != null) {
                    locationCallBack(location)
                }
            }
        }
    }
}
