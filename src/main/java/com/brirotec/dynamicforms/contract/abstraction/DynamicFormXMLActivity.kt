/*
 * Declares what an XML-layout screen must implement to host a dynamic form. One setup call wires
 * the activity, view model, optional list and navigation buttons, and the handlers. Further
 * callbacks cover rendering state, showing one section and reacting to one-off effects.
 */
package com.brirotec.dynamicforms.contract.abstraction

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.dynamicforms.adapter.form.DynamicViewAdapter
import com.brirotec.dynamicforms.contract.presentation.DynamicFormEffect
import com.brirotec.dynamicforms.contract.presentation.DynamicFormState
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler

interface DynamicFormXMLActivity: DynamicFormActivity {
    /**
     * The recycler view, both buttons and the file picker handler default to null and may be left
     * out, while the validation, submission and activity-result handlers must always be passed.
     */
    fun initDynamicForm(activity: FragmentActivity, viewModel: DynamicFormViewModel, recyclerView: RecyclerView? = null, buttonPrevious: Button? = null, buttonForward: Button? = null, validationHandler: DynamicFormManualValidationHandler, submissionHandler: DynamicFormSubmissionHandler, filePickerHandler: DynamicFormFilePickerHandler? = null, activityResultHandler: ActivityResultHandler)
    fun setupRecyclerView(recyclerView: RecyclerView?, adapter: DynamicViewAdapter)
    fun setDynamicFormSessionId(value: String?)
    fun handleState(state: DynamicFormState)
    /**
     * The section may be null and is given together with its index and a version string.
     */
    fun showFormSection(selectedSection: DynamicViewSectionModel?, version: String, selectedIndex: Int)
    fun handleEffect(effect: DynamicFormEffect)
}
