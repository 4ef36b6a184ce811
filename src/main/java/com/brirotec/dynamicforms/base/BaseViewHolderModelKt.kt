@file:JvmName("BaseViewHolderModelKt")

package com.brirotec.dynamicforms.base

/**
 * A null state becomes a freshly constructed QRScannerState.
 */
fun QRScannerState?.orEmpty() = this ?: QRScannerState()
