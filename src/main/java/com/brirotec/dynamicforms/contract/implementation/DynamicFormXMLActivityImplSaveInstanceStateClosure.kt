package com.brirotec.dynamicforms.contract.implementation

import android.os.Bundle

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope

// Writes the current form state as JSON and the last section index into the bundle.
internal class DynamicFormXMLActivityImplSaveInstanceStateClosure(
  private val outState: Bundle,
  private val activity: DynamicFormXMLActivityImpl
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The whole state goes to Gson, so every field type here must be serializable by Gson for the
    // bundle entry to hold a usable form.
    val state = Gson().toJson(activity.viewModel.state)
    outState.putString("SAVE_STATE", state)
    // The section index is stored separately from the JSON state under its own key.
    outState.putInt("SAVE_LAST_SECTION", activity.lastSectionIndex)
  }
}
