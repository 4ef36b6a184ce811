/*
 * No-argument callback whose only action is calling the activity's
 * navigateToApplicationPermission.
 */
package com.brirotec.app.presentation.page.qrscanner

internal class QRScannerActivityShowCameraPermissionNotGrantedDialogClosure(private val activity: QRScannerActivity): () -> Unit {
    override fun invoke() {
        activity.navigateToApplicationPermission()
    }
}
