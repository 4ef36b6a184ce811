/*
 * Request body listing contract files, which Moshi maps to the file_urls key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class UpdateContractFileBody(
    @Json(name = "file_urls")
    val files: List<FileContractBody>?,
)
