/*
 * Default toolbar handler: it supplies no toolbar and keeps the title visible.
 */
package com.brirotec.shared.commons.base.toolbarhandler

import androidx.appcompat.widget.Toolbar

class ToolbarHandlerImpl : ToolbarHandler {
  override fun setToolbar(): Toolbar? {
    return null
  }

  override fun showToolbarTitle(): Boolean = true
}
