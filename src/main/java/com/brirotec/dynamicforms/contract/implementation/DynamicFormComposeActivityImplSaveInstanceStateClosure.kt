/*
 * Serializes the activity's view-model state to JSON with Gson and writes it into the given Bundle
 * together with the last section index, running as a suspend function on a coroutine scope.
 */
package com.brirotec.dynamicforms.contract.implementation

import android.os.Bundle
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

internal class DynamicFormComposeActivityImplSaveInstanceStateClosure(
    private val outState: Bundle,
    private val activityImpl: DynamicFormComposeActivityImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currState = activityImpl.viewModel.state
        val gson = Gson().toJson(currState)

        outState.apply {
            // Stored as a JSON string so that restoring it means reading this key back and parsing
            // it with Gson.
            putString("SAVE_STATE", gson)
            putInt("SAVE_LAST_SECTION", activityImpl.lastSectionIndex)
        }
    }
}
