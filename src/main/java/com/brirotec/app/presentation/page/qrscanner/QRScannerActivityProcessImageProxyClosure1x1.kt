/*
 * Forwards each list of ML Kit barcodes it is given, unchanged, to the activity's
 * handleSuccessScan.
 */
package com.brirotec.app.presentation.page.qrscanner

import com.google.mlkit.vision.barcode.common.Barcode

internal class QRScannerActivityProcessImageProxyClosure1x1(private val activity: QRScannerActivity): (List<Barcode>) -> Unit {
    override fun invoke(barcodes: List<Barcode>) {
        activity.handleSuccessScan(barcodes)
    }
}
