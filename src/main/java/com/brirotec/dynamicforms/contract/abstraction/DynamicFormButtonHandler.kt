/*
 * Contract for wiring the previous and forward buttons and updating them from a DynamicFormAction.
 */
package com.brirotec.dynamicforms.contract.abstraction

import android.widget.Button
import com.brirotec.dynamicforms.contract.presentation.DynamicFormAction

interface DynamicFormButtonHandler {

    /**
     * Both buttons default to null, so a caller may pass either, both or none.
     */
    fun initButtonHandler(
        buttonPrevious: Button? = null,
        buttonForward: Button? = null
    )

    fun showButtonAction(actionState: DynamicFormAction)

    fun generateButtonAction(actionState: DynamicFormAction): Pair<Int?, Int?>
}
