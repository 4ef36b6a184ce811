/*
 * Checks for and adds the "Bearer " prefix; a null value counts as unprefixed.
 */
package com.brirotec.app.core.shared.refreshtoken

@Deprecated("duplicate with :shared:driver")
fun String?.hasBearer() = this?.startsWith("Bearer ") ?: false

@Deprecated("duplicate with :shared:driver")
fun String.withBearer() = if (hasBearer()) this else "Bearer $this"
