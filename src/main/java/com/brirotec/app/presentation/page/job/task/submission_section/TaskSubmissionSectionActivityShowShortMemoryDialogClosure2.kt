/*
 * Stateless singleton callback whose invocation has no effect.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

internal object TaskSubmissionSectionActivityShowShortMemoryDialogClosure2: () -> Unit {
  override fun invoke() {}
}
