/*
 * Merges the file, location, tracker, conditional-render, loading, button and view-holder listener
 * contracts into one interface, and adds save and restore hooks that take a Bundle.
 */
package com.brirotec.dynamicforms.contract.abstraction

import android.os.Bundle
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener

interface DynamicFormActivity : DynamicFormFileHandler,
    DynamicFormLocationHandler,
    DynamicFormTrackerHandler,
    DynamicFormConditionalRenderHandler,
    DynamicFormLoadingHandler,
    DynamicFormButtonHandler,
    DynamicViewHolderListener {

    /**
     * Both take the Bundle that the activity's onSaveInstanceState/onRestoreInstanceState hand on.
     */
    fun saveInstanceState(outState: Bundle)
    fun restoreInstanceState(savedInstanceState: Bundle)
}
