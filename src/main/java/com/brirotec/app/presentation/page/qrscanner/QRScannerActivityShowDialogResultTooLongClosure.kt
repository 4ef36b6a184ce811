/*
 * No-argument callback that sends the user to the activity's manualInput.
 */
package com.brirotec.app.presentation.page.qrscanner

internal class QRScannerActivityShowDialogResultTooLongClosure(private val activity: QRScannerActivity): () -> Unit {
    override fun invoke() {
        activity.manualInput()
    }
}
