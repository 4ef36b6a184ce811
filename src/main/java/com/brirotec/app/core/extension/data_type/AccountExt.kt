/*
 * Turns raw strings into account enums by uppercasing with Locale.ROOT, so the result does not
 * depend on device language, then calling valueOf: "never_married" becomes NEVER_MARRIED, while
 * unmatched text such as "never married" gives null.
 */
package com.brirotec.app.core.extension.data_type

import java.util.Locale

/**
 * Unknown or blank input yields null instead of throwing.
 */
fun String.getGender() = try {
    AccountGender.valueOf(this.uppercase(Locale.ROOT))
    } catch (_: Exception) { null }

fun String.getBloodType() = try {
    AccountBloodType.valueOf(this.uppercase(Locale.ROOT))
    } catch (_: Exception) { null }

fun String.getAccountMarital() = try {
    AccountMarital.valueOf(this.uppercase(Locale.ROOT))
    } catch (_: Exception) { null }

fun String.getAccountReligion() = try {
    AccountReligion.valueOf(this.uppercase(Locale.ROOT))
    } catch (_: Exception) { null }
