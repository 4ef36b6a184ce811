/*
 * On tap it calls previousAction on the activity's form view model, which it reaches through the
 * public viewModel property.
 */
package com.brirotec.app.presentation.page.dynamicform.compose

/** The previous button of the sample's button row: back to the page before. */
internal class DynamicFormSampleComposeActivityOnCreateClosure1x2x1x1(
    private val activity: DynamicFormSampleComposeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.previousAction()
    }
}
