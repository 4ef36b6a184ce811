/*
 * Sealed class with three stateless singleton cases, so instances compare by identity.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

sealed class DraftUpdated {
  object Insert : DraftUpdated()
  object Delete : DraftUpdated()
  object Submit : DraftUpdated()
}
