/*
 * A reducer that marks the form as loading by setting isLoadingGeneral to true, copying every
 * other field unchanged.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object DynamicFormViewModelGetJsonSchemaRefClosure1x1x1 : (SimpleContext<DynamicFormState>) -> DynamicFormState {
    override fun invoke(it: SimpleContext<DynamicFormState>): DynamicFormState {
        return it.state.copy(isLoadingGeneral = true)
    }

}
