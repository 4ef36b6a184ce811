package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

// --- Request ---
data class ReimbursementRequest(
    @Json(name = "client_id") val client_id: Int,
    @Json(name = "notes") val notes: String,
    @Json(name = "amount") val amount: Long,
    @Json(name = "documents") val documents: List<String>
)
