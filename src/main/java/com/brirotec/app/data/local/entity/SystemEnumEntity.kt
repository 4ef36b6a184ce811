/*
 * Pairs an enum type key and stored value with two display labels.
 */
package com.brirotec.app.data.local.entity

data class SystemEnumEntity(
    val value: String,
    val enum_type_key: String,
    val label_en: String,
    val label_id: String
)
