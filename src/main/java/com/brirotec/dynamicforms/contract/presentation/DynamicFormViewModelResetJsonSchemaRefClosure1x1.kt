/*
 * Reducer that raises the requestJsonSchemaRef flag on the current state and leaves every other
 * field unchanged.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object DynamicFormViewModelResetJsonSchemaRefClosure1x1 :
    (SimpleContext<DynamicFormState>) -> DynamicFormState {

    override fun invoke(simpleContext: SimpleContext<DynamicFormState>): DynamicFormState =
        simpleContext.state.copy(requestJsonSchemaRef = true)
}
