/*
 * Suspend function object that hands each PartnerMapEffect it receives to the activity's
 * handleEffect, adding no filtering.
 */
package com.brirotec.app.presentation.page.partner.map

/** Effect one-shot: forward ke activity.handleEffect. */
class PartnerMapActivityOnCreateClosure3(private val activity: PartnerMapActivity) :
  suspend (PartnerMapEffect) -> Unit {
  override suspend fun invoke(effect: PartnerMapEffect) = activity.handleEffect(effect)
}
