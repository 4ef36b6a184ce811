/*
 * Suspending callback that passes every ResultState.Error it gets to the activity's
 * handleGeneralErrorEvent, holding no state of its own.
 */
package com.brirotec.app.presentation.page.qrscanner

import com.brirotec.app.data.remote.model.ResultState

internal class QRScannerActivityOnCreateClosure3x1(private val activity: QRScannerActivity): suspend (ResultState.Error) -> Unit {
    override suspend fun invoke(e: ResultState.Error) {
        activity.handleGeneralErrorEvent(e)
    }
}
