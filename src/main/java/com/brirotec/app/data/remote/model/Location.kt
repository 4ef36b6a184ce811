/*
 * Converts Location to LocationV2, turning null addressName and key into empty strings.
 */
package com.brirotec.app.data.remote.model

import com.brirotec.dynamicforms.model.Location as LocationV2

fun Location.toLocationV2() = LocationV2(
    this.addressName.orEmpty(),
    this.lat,
    this.long,
    this.key.orEmpty()
)
