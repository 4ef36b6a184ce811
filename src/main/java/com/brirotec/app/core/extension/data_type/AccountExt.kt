package com.brirotec.app.core.extension.data_type

import java.util.Locale

/**
 * Unknown or blank input yields null instead of throwing; uppercase uses the device locale, so
 * names containing "i" can fail under a Turkish locale.
 */
fun String.getGender() = try {
    AccountGender.valueOf(this.uppercase(Locale.getDefault()))
    } catch (_: Exception) { null }

fun String.getBloodType() = try {
    AccountBloodType.valueOf(this.uppercase(Locale.getDefault()))
    } catch (_: Exception) { null }

fun String.getAccountMarital() = try {
    AccountMarital.valueOf(this.uppercase(Locale.getDefault()))
    } catch (_: Exception) { null }

fun String.getAccountReligion() = try {
    AccountReligion.valueOf(this.uppercase(Locale.getDefault()))
    } catch (_: Exception) { null }
