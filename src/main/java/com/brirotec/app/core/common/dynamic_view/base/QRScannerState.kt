/*
 * Immutable scanner state: a cancel counter starting at zero and a manual-input flag off by
 * default.
 */
package com.brirotec.app.core.common.dynamic_view.base

data class QRScannerState(
    val cancelQRScanCounter: Int = 0,
    val isManualInput: Boolean = false
)
