/*
 * Models a three-way checkbox as singleton states; Indeterminate makes both helper checks return
 * false.
 */
package com.brirotec.app.presentation.page.task_report.draft

sealed interface CheckboxState {
    object Checked : CheckboxState
    object Unchecked : CheckboxState
    object Indeterminate : CheckboxState

    companion object {
        /**
         * Equality works here because each state is a single object instance.
         */
        fun CheckboxState.isChecked(): Boolean = this == Checked
        fun CheckboxState.isUnchecked(): Boolean = this == Unchecked
    }
}
