/*
 * Holds the integers and strings split out of a list, each possibly null.
 */
package com.brirotec.shared.commons.extensions

data class ListItemStringOrInt(
    val listInt: List<Int>? = null,
    val listString: List<String>? = null
)
