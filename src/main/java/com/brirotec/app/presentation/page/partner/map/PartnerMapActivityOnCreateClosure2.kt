/*
 * Suspend function object that passes each PartnerMapState it receives, unchanged, to the
 * activity's handleState.
 */
package com.brirotec.app.presentation.page.partner.map

/** State render: forward ke activity.handleState. */
class PartnerMapActivityOnCreateClosure2(private val activity: PartnerMapActivity) :
  suspend (PartnerMapState) -> Unit {
  override suspend fun invoke(state: PartnerMapState) = activity.handleState(state)
}
