/*
 * Forwards a no-argument callback to the activity's view model so it retries.
 */
package com.brirotec.app.presentation.page.partner.list

internal class PartnerListActivityOnCreateClosure1x13(private val activity: PartnerListActivity) : () -> Unit {
    override fun invoke() = activity.viewModel.retry()
}
