/*
 * A component predicate that returns true for every ComponentModel it receives.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.model.ComponentModel

internal object DynamicFormViewModelGenerateViewSectionClosure : (ComponentModel) -> Boolean {
    override fun invoke(component: ComponentModel): Boolean = true
}
