/*
 * Shows or hides the form's loading dialog by delegating to a LoadingHandlerImpl bound to the
 * activity given in initLoadingHandler.
 */
package com.brirotec.dynamicforms.contract.implementation

import android.app.Activity

import com.brirotec.dynamicforms.contract.abstraction.DynamicFormLoadingHandler
import com.brirotec.shared.commons.base.loadinghandler.LoadingHandler
import com.brirotec.shared.commons.base.loadinghandler.LoadingHandlerImpl

class DynamicFormLoadingHandlerImpl : DynamicFormLoadingHandler {

    private lateinit var activity: Activity
    /**
     * Built lazily on first use, so initLoadingHandler must run before handleLoadingDialog, or
     * reading the lateinit activity throws.
     */
    private val loadingHandler: LoadingHandler by lazy { LoadingHandlerImpl(activity) }

    override fun handleLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            loadingHandler.showLoadingDialog()
        } else {
            loadingHandler.hideLoadingDialog()
        }
    }

    override fun initLoadingHandler(activity: Activity) {
        this.activity = activity
    }
}
