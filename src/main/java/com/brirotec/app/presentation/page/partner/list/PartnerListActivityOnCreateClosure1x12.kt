/*
 * Forwards a no-argument callback to the activity's view model so it loads the next page.
 */
package com.brirotec.app.presentation.page.partner.list

internal class PartnerListActivityOnCreateClosure1x12(private val activity: PartnerListActivity) : () -> Unit {
    override fun invoke() = activity.viewModel.loadNextPage()
}
