@file:JvmName("DistrictResponseKt")

package com.brirotec.app.data.remote.model.general

import com.brirotec.app.domain.model.general.District

/**
 * Null id and cityId become -1 and a null name becomes an empty string, so District never receives
 * null.
 */
fun DistrictResponse.toDistrict(): District {
    return District(
        cityId = cityId ?: -1,
        id = id ?: -1,
        name = name ?: ""
    )
}
