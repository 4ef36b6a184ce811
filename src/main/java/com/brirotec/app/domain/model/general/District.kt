/*
 * A district record, tied to its city by cityId.
 */
package com.brirotec.app.domain.model.general

data class District(
    val cityId: Int,
    val id: Int,
    val name: String
)
