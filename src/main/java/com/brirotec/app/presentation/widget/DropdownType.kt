/*
 * Lists two dropdown modes, spinner and dialog, that callers choose between.
 */
package com.brirotec.app.presentation.widget

enum class DropdownType {
    SPINNER,
    DIALOG
}
