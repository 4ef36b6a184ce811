/*
 * Exposes an optional selected benefit id, null when none, plus a call that clears it.
 */
package com.brirotec.app.presentation.page.benefit

@Deprecated(
    message = "this class is unused since v2.9 because now benefit is migrated to EWA",
    level = DeprecationLevel.WARNING
)
interface BenefitParent {

    val selectedBenefitId: Int?

    fun resetSelectedBenefitId()

}
