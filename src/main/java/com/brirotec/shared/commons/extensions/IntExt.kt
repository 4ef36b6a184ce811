/*
 * Null fallbacks for Int: toDefault defaults to -1, getDefault to 0.
 */
package com.brirotec.shared.commons.extensions

/**
Extension
Int
 */
fun Int?.toDefault(default: Int = -1): Int = this ?: default

fun Int?.getDefault(): Int = this ?: 0
