package com.brirotec.app.data.remote.model.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemEnum(
    @Json(name = "value") val value: String = "",
    @Json(name = "label") val label: SystemEnumLabel = SystemEnumLabel(),
){
    /**
     * Shortcut to the nested label's id, which may be null even though label itself defaults to an
     * empty SystemEnumLabel.
     */
    val labelId: String?
        get() = label.id
}
