/*
 * Hands each Int it receives, together with the camera given at construction, to the activity's
 * handleTorchState.
 */
package com.brirotec.app.presentation.page.qrscanner

import androidx.camera.core.Camera

internal class QRScannerActivityBindCameraUseCasesClosure1x1(private val activity: QRScannerActivity, private val camera: Camera): (Int) -> Unit {
    override fun invoke(state: Int) {
        activity.handleTorchState(camera, state)
    }
}
