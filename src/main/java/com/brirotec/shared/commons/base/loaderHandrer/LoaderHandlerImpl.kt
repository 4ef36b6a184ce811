/*
 * Holds a new MutableLiveData with no initial value until something sets one.
 */
package com.brirotec.shared.commons.base.loaderHandrer

import androidx.lifecycle.MutableLiveData
import com.brirotec.shared.commons.state.LoaderState

class LoaderHandlerImpl : LoaderHandler {
    override val loaderState: MutableLiveData<LoaderState> = MutableLiveData()
}
