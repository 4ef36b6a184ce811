/*
 * Wraps the list of invalid leave request entries read from the JSON "data" key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class PayloadLeaveRequest(
    @Json(name = "data")
    val data: List<DataInvalidLeaveRequest>?
)
