/*
 * Contract that turns an activity result into a Location handed to the callback.
 */
package com.brirotec.dynamicforms.contract.abstraction

import androidx.activity.result.ActivityResult
import com.brirotec.dynamicforms.model.Location

interface DynamicFormLocationHandler {

    fun handleShowLocationResult(
        result: ActivityResult,
        locationCallBack: (Location) -> Unit
    )
}
