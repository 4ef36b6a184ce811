/*
 * Supplies a new MutableStateFlow that starts at null on every call, typed to hold a
 * ResultState.Error.
 */
package com.brirotec.app.presentation.page.qrscanner

import com.brirotec.app.data.remote.model.ResultState

import kotlinx.coroutines.flow.MutableStateFlow

internal object QRScannerActivityGeneralErrorEventClosure2: () -> MutableStateFlow<ResultState.Error?> {
    override fun invoke(): MutableStateFlow<ResultState.Error?> {
        return MutableStateFlow(null)
    }
}
