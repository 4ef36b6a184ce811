/*
 * Lets a screen hand over its toolbar and say whether the title shows.
 */
package com.brirotec.app.core.base

import androidx.appcompat.widget.Toolbar

interface BaseToolbarInterface {
    /** The toolbar to install as the action bar, or null for none. */
    fun setToolbar(): Toolbar?
    fun showToolbarTitle(): Boolean
}
