/*
 * Callback after manual validation passes. It gets a nullable current section and the answers map
 * keyed by String.
 */
package com.brirotec.dynamicforms.contract.abstraction

import com.brirotec.dynamicforms.model.DynamicViewSectionModel

interface DynamicFormManualValidationHandler {

    fun onManualValidationSuccess(
        currentSection: DynamicViewSectionModel?,
        answers: Map<String, Any>,
    )
}
