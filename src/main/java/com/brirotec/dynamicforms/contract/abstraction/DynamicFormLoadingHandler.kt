/*
 * Contract to bind a loading dialog to an activity and toggle it.
 */
package com.brirotec.dynamicforms.contract.abstraction

import android.app.Activity

interface DynamicFormLoadingHandler {

    fun initLoadingHandler(activity: Activity)

    fun handleLoadingDialog(isLoading: Boolean)
}
