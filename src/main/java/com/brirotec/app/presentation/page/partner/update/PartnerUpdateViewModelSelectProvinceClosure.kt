/*
 * Orbit intent body that hands the stored (Int, String) pair to
 * PartnerUpdateViewModelSelectProvinceClosure1x1 and applies the state it builds as a reducer.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectProvinceClosure(
  private val data: Pair<Int, String>,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
    syntax.reduce(PartnerUpdateViewModelSelectProvinceClosure1x1(data))
  }
}
