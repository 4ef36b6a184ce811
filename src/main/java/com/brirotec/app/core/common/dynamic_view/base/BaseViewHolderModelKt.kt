@file:JvmName("BaseViewHolderModelKt")

package com.brirotec.app.core.common.dynamic_view.base

/**
 * Lets callers treat a missing scanner state as a default one instead of null.
 */
fun QRScannerState?.orEmpty() = this ?: QRScannerState()
