/*
 * Reducer that lowers the requestJsonSchemaRef flag on the current state and leaves all other
 * fields unchanged.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object DynamicFormViewModelResetJsonSchemaRefClosure1x2 :
    (SimpleContext<DynamicFormState>) -> DynamicFormState {

    override fun invoke(simpleContext: SimpleContext<DynamicFormState>): DynamicFormState =
        simpleContext.state.copy(requestJsonSchemaRef = false)
}
