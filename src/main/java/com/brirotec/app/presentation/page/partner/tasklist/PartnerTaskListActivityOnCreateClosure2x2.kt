/*
 * No-argument callback that starts check-out by calling the view model's checkOut.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal class PartnerTaskListActivityOnCreateClosure2x2(
    private val viewModel: PartnerTaskListViewModel,
) : () -> Unit {

    override fun invoke() = viewModel.checkOut()
}
