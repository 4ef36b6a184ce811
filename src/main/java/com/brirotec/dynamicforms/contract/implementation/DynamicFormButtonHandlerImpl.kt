/*
 * Turns the form's page position into labels for the previous and forward buttons and applies
 * them. initButtonHandler has to run first to store the buttons. Until then showButtonAction
 * changes nothing, since every button access is null-safe.
 */
package com.brirotec.dynamicforms.contract.implementation

import android.widget.Button
import androidx.core.view.isVisible
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormButtonHandler
import com.brirotec.dynamicforms.contract.presentation.DynamicFormAction
import com.brirotec.shared.components.R

class DynamicFormButtonHandlerImpl: DynamicFormButtonHandler {
    private var buttonPrevious: Button? = null
    private var buttonForward: Button? = null

    override fun initButtonHandler(buttonPrevious: Button?, buttonForward: Button?) {
        this.buttonForward = buttonForward
        this.buttonPrevious = buttonPrevious
    }

    /**
     * The first label is null on FIRST_PAGE and SINGLE_PAGE, where no earlier page exists. The
     * second label is set in every branch, as either next or done.
     */
    override fun generateButtonAction(actionState: DynamicFormAction): Pair<Int?, Int?> {
        return when(actionState) {
            DynamicFormAction.FIRST_PAGE -> null to R.string.action_next
            DynamicFormAction.MIDDLE_PAGE -> R.string.action_previous to R.string.action_next
            DynamicFormAction.LAST_PAGE -> R.string.action_previous to R.string.text_done
            DynamicFormAction.SINGLE_PAGE -> null to R.string.text_done
        }
    }

    override fun showButtonAction(actionState: DynamicFormAction) {
        val textButtonLeft = generateButtonAction(actionState)

        // A missing label hides the previous button, so FIRST_PAGE leaves it invisible.
        buttonPrevious?.isVisible = textButtonLeft.first != null
        buttonPrevious?.text = textButtonLeft.first?.let { buttonPrevious?.context?.getString(it) }
        // The non-null assertion holds because every branch of generateButtonAction supplies a
        // second label.
        buttonForward?.text = buttonForward?.context?.getString(textButtonLeft.second!!)
    }
}
