package com.brirotec.app.presentation.component.molecule

import com.brirotec.app.presentation.widget.BrirotecDropdownModel

/**
 * Item selection listener used by the spinner preview; ignores the selection.
 */
internal object BrirotecSpinnerBrirotecSpinnerPreviewClosure: (BrirotecDropdownModel, Int) -> Unit {
    /**
     * Selection is ignored, so the preview spinner shows items but never reacts to a choice.
     */
    override fun invoke(value: BrirotecDropdownModel, position: Int) {
        /** NO-OP **/
    }
}
