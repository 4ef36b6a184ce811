/*
 * Side effects of the all-partners page; its one case carries a Throwable.
 */
package com.brirotec.app.presentation.page.partner.all

sealed class AllPartnersEffect {
    data class Error(val throwable: Throwable) : AllPartnersEffect()
}
