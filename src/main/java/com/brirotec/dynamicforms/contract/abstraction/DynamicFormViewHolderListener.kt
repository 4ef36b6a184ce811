/*
 * Extends DynamicViewHolderListener with setup methods that inject the activity, the view model,
 * the file, conditional-render and location handlers, and the activity result handler.
 */
package com.brirotec.dynamicforms.contract.abstraction

import androidx.activity.ComponentActivity
import com.brirotec.dynamicforms.adapter.form.DynamicViewAdapter
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler

interface DynamicFormViewHolderListener : DynamicViewHolderListener {

    /**
     * Setup without an adapter. Its parameters match the next overload except that it takes no
     * DynamicViewAdapter.
     */
    fun initViewHolderListener(
        activity: ComponentActivity,
        viewModel: DynamicFormViewModel,
        fileHandler: DynamicFormFileHandler,
        conditionalRenderHandler: DynamicFormConditionalRenderHandler,
        locationHandler: DynamicFormLocationHandler,
        activityResultHandler: ActivityResultHandler
    )

    /**
     * Same as the previous overload, but it also takes the DynamicViewAdapter, placed after the
     * view model.
     */
    fun initViewHolderListener(
        activity: ComponentActivity,
        viewModel: DynamicFormViewModel,
        adapter: DynamicViewAdapter,
        fileHandler: DynamicFormFileHandler,
        conditionalRenderHandler: DynamicFormConditionalRenderHandler,
        locationHandler: DynamicFormLocationHandler,
        activityResultHandler: ActivityResultHandler
    )
}
