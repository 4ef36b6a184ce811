/*
 * Bridges the partner settings LiveData to the fragment: every ResultState, whichever variant,
 * reaches handleSettingsPartners unfiltered, so the fragment alone branches on success or error.
 */
package com.brirotec.app.presentation.page.job

import androidx.lifecycle.Observer
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.partner.SettingsPartnerResponse

/**
 * Observer of the home page data set up in JobFragment.setup(); hands each value to the fragment.
 */
class JobFragmentSetupClosure13(
    private val fragment: JobFragment
) : Observer<ResultState<SettingsPartnerResponse>> {
    override fun onChanged(value: ResultState<SettingsPartnerResponse>) {
        fragment.handleSettingsPartners(value)
    }
}
