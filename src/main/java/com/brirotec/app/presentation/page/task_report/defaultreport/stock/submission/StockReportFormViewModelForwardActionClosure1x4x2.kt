/*
 * Error handler for a flow of ExistSkuNameResponse that ignores the collector and posts an Error
 * side effect carrying the thrown error, leaving the form state untouched.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse

import kotlinx.coroutines.flow.FlowCollector

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportFormViewModelForwardActionClosure1x4x2(
  private val syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>
) : suspend (FlowCollector<ExistSkuNameResponse>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ExistSkuNameResponse>, throwable: Throwable) {
    syntax.postSideEffect(StockReportFormEffect.Error(throwable))
  }
}
