/*
 * Replaces only the additional-question answers in the sales report state through an Orbit reduce.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelSetAdditionalQuestionsAnswersClosure(
  private val additionalQuestionsAnswers: Map<String, Any>?
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
    // A null map is copied into the state as null, not turned into an empty map.
    syntax.reduce { state.copy(additionalQuestionsAnswers = additionalQuestionsAnswers) }
  }
}
