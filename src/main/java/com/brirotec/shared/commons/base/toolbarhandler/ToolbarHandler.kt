/*
 * Contract supplying an optional toolbar and whether its title is shown.
 */
package com.brirotec.shared.commons.base.toolbarhandler

import androidx.appcompat.widget.Toolbar

interface ToolbarHandler {
  fun setToolbar(): Toolbar?
  fun showToolbarTitle(): Boolean
}
