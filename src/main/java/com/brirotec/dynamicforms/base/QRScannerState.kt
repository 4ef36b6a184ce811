/*
 * Holds QR scanner state: a cancel counter and a manual-input flag.
 */
package com.brirotec.dynamicforms.base

data class QRScannerState(
    val cancelQRScanCounter: Int = 0,
    val isManualInput: Boolean = false
)
