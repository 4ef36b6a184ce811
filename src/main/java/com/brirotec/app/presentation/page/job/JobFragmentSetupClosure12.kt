/*
 * Bridges the partner list LiveData to the fragment: every ResultState, whichever variant, reaches
 * handlePartners unfiltered, so the fragment alone branches on success or error.
 */
package com.brirotec.app.presentation.page.job

import androidx.lifecycle.Observer
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel

/**
 * Observer of the home page data set up in JobFragment.setup(); hands each value to the fragment.
 */
class JobFragmentSetupClosure12(
    private val fragment: JobFragment
) : Observer<ResultState<PartnerListUiModel>> {
    override fun onChanged(value: ResultState<PartnerListUiModel>) {
        fragment.handlePartners(value)
    }
}
