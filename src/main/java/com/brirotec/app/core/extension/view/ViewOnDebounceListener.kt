/*
 * Callback for taps that pass the debouncedListener interval check.
 */
package com.brirotec.app.core.extension.view

import android.view.View

interface ViewOnDebounceListener {
    fun onClickDebounce(view: View)
}
