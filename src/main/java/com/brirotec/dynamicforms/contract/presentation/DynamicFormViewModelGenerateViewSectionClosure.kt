package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.model.ComponentModel

/**
 * Predicate that accepts every component, so no component is filtered out.
 */
internal object DynamicFormViewModelGenerateViewSectionClosure : (ComponentModel) -> Boolean {
    override fun invoke(p1: ComponentModel): Boolean = true
}
