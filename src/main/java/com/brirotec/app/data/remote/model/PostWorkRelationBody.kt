/*
 * Request body holding one digital signature id, sent as digital_signature_id.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class PostWorkRelationBody(
    @Json(name = "digital_signature_id")
    val digitalSignatureId: String
)
