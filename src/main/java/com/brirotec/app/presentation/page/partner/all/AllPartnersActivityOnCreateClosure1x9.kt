package com.brirotec.app.presentation.page.partner.all

// Loads the next page of partners.
internal class AllPartnersActivityOnCreateClosure1x9(
    private val activity: AllPartnersActivity,
) : () -> Unit {
    /**
     * Every call requests a page; any deduplication must happen in loadNextPage.
     */
    override fun invoke() {
        activity.viewModel.loadNextPage()
    }
}
