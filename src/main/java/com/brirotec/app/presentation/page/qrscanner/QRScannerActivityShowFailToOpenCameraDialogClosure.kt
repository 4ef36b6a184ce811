/*
 * No-argument callback that also leads to the activity's manualInput.
 */
package com.brirotec.app.presentation.page.qrscanner

internal class QRScannerActivityShowFailToOpenCameraDialogClosure(private val activity: QRScannerActivity): () -> Unit {
    override fun invoke() {
        activity.manualInput()
    }
}
