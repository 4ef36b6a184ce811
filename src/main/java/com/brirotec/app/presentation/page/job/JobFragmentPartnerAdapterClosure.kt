/*
 * Forwards the tap to the fragment's navigateToPartnerList, so the navigation rules stay in the
 * fragment.
 */
package com.brirotec.app.presentation.page.job

/**
 * The partner section's "see all": the partner list.
 */
internal class JobFragmentPartnerAdapterClosure(
    private val fragment: JobFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToPartnerList()
    }
}
