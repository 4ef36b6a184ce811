/*
 * Forwards each observed current date, possibly null, to handleCurrentDate; the observer keeps
 * nothing between emissions.
 */
package com.brirotec.app.presentation.page.job

import androidx.lifecycle.Observer
import java.util.Date

/**
 * Observer of the home page data set up in JobFragment.setup(); hands each value to the fragment.
 */
class JobFragmentSetupClosure11(
    private val fragment: JobFragment
) : Observer<Date?> {
    override fun onChanged(value: Date?) {
        fragment.handleCurrentDate(value)
    }
}
