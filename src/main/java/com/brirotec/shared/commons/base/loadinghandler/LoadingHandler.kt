/*
 * Declares showing and hiding a loading dialog driven by LoaderState updates.
 */
package com.brirotec.shared.commons.base.loadinghandler

import com.brirotec.shared.commons.state.LoaderState

interface LoadingHandler {
    fun handleLoader(it: LoaderState)
    fun showLoadingDialog()
    fun hideLoadingDialog()

}
