/*
 * Holds three nullable flags saying whether a mask, sunglasses or veil is on.
 */
package com.brirotec.app.data.remote.model

data class Attributes(
    val mask_on: Boolean?,
    val sunglasses_on: Boolean?,
    val veil_on: Boolean?,
)
