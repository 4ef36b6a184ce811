/*
 * Suspending lookup of a JSON schema reference by URL. It may return null.
 */
package com.brirotec.dynamicforms.contract.abstraction

import com.brirotec.dynamicforms.model.JsonRefResponse

interface DynamicFormUseCase {

    suspend fun getJsonSchemaRef(refUrl: String): JsonRefResponse?
}
