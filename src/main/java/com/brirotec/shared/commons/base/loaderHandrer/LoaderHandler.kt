/*
 * Exposes loader state as read-only LiveData backed by the mutable field that implementers supply.
 */
package com.brirotec.shared.commons.base.loaderHandrer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirotec.shared.commons.state.LoaderState

interface LoaderHandler {
    val loaderState: MutableLiveData<LoaderState>
    val loader: LiveData<LoaderState>
        get() = loaderState
}
