/*
 * Callback that asks the view model to fetch task reports, passing through the refresh flag it
 * receives.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal class PartnerTaskListActivityOnCreateClosure2x6(
    private val viewModel: PartnerTaskListViewModel,
) : (Boolean) -> Unit {

    override fun invoke(refresh: Boolean) = viewModel.fetchTaskReport(refresh)
}
