/*
 * Models a three-way checkbox state; the helpers match exactly Checked or Unchecked, so
 * Indeterminate satisfies neither.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft

sealed interface CheckboxState {
    object Checked : CheckboxState
    object Unchecked : CheckboxState
    object Indeterminate : CheckboxState

    companion object {
        fun CheckboxState.isChecked() = this == Checked
        fun CheckboxState.isUnchecked() = this == Unchecked
    }
}
