/*
 * Observer of the task report list; every value, null included, goes unchanged to
 * handleTaskReport, which must cope with an absent list.
 */
package com.brirotec.app.presentation.page.job

import androidx.lifecycle.Observer
import com.brirotec.app.domain.model.TaskReport

/**
 * Observer of the home page data set up in JobFragment.setup(); hands each value to the fragment.
 */
class JobFragmentSetupClosure10(
    private val fragment: JobFragment
) : Observer<List<TaskReport>?> {
    override fun onChanged(value: List<TaskReport>?) {
        fragment.handleTaskReport(value)
    }
}
