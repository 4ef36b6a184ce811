/*
 * Pairs a server message with the full Reimbursement record it refers to.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class ReimbursementPostResponse(
    @Json(name = "message") val message: String,
    @Json(name = "reimbursement") val reimbursement: Reimbursement
)
