package com.brirotec.dynamicforms.widget

/**
 * How a dropdown shows its options: inline as a spinner or in a dialog.
 */
enum class DropdownType {
    SPINNER,
    DIALOG
}
