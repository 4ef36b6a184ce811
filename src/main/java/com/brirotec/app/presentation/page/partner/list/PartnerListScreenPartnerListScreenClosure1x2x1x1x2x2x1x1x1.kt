/*
 * Holds the page-loading callback and forwards each invocation to it unchanged, once per call.
 */
package com.brirotec.app.presentation.page.partner.list

/** Asks for the next page once one of the last rows is shown. */
internal class PartnerListScreenPartnerListScreenClosure1x2x1x1x2x2x1x1x1(
    private val loadNextPage: () -> Unit
) : () -> Unit {
    override fun invoke() = loadNextPage()
}
