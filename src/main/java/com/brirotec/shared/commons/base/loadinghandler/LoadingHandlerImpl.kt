/*
 * Maps LoaderState values onto one LoadingDialog bound to the given Activity.
 */
package com.brirotec.shared.commons.base.loadinghandler

import android.app.Activity
import com.brirotec.shared.commons.state.LoaderState
import com.brirotec.app.presentation.dialog.LoadingDialog

class LoadingHandlerImpl(private val activity: Activity) : LoadingHandler {

    /**
     * Built on the first show or hide call, and the same instance is reused for every later call.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(activity = activity)
    }

    override fun handleLoader(it: LoaderState) {
        // Only OnLoading states act here; any other state leaves the dialog as it is.
        if(it is LoaderState.OnLoading) {
            if (it.isLoading) showLoadingDialog() else hideLoadingDialog()
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.showDialog()
    }

    override fun hideLoadingDialog() {
        loadingDialog.hideDialog()
    }

}
