/*
 * Extends DynamicFormActivity for activities that pass the view model, the validation and
 * submission handlers, an optional file picker and the result handler in one initDynamicForm call.
 */
package com.brirotec.dynamicforms.contract.abstraction

import androidx.activity.ComponentActivity
import com.brirotec.dynamicforms.contract.presentation.DynamicFormEffect
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler

/**
 * Adds form setup, a session id and effect handling to the combined contract.
 */
interface DynamicFormComposeActivity: DynamicFormActivity {

    /**
     * Begin Crucial Points
     * Need to be init from implementation
     */
    fun initDynamicForm(
        activity: ComponentActivity,
        viewModel: DynamicFormViewModel,
        validationHandler: DynamicFormManualValidationHandler,
        submissionHandler: DynamicFormSubmissionHandler,
        filePickerHandler: DynamicFormFilePickerHandler? = null,
        activityResultHandler: ActivityResultHandler
    )

    /**
     * Takes a nullable String, so the session id may be set to null.
     */
    fun setDynamicFormSessionId(value: String?)

    /**
     * Takes each DynamicFormEffect given to it, one at a time.
     */
    fun handleEffect(effect: DynamicFormEffect)
    /**
     * End Crucial Points
     */
}
