/*
 * Callback that receives the answers map, keyed by String, to submit.
 */
package com.brirotec.dynamicforms.contract.abstraction

interface DynamicFormSubmissionHandler {

    fun submit(answers: Map<String, Any>)
}
