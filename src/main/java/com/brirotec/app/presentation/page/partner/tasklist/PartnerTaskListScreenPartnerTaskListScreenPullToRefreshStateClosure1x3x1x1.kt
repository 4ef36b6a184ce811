/*
 * Turns the load callback into a no-argument action that always passes true for pull-to-refresh.
 */
package com.brirotec.app.presentation.page.partner.tasklist

class PartnerTaskListScreenPartnerTaskListScreenPullToRefreshStateClosure1x3x1x1(
    private val onLoadTaskReport: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onLoadTaskReport(true)
    }
}
