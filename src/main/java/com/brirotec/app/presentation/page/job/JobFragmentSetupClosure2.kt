/*
 * Forwards each ResultState of the project list to handleProjectList unchanged; the observer only
 * bridges LiveData to the fragment, and all branching happens there.
 */
package com.brirotec.app.presentation.page.job

import androidx.lifecycle.Observer
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState

/**
 * Observer of the home page data set up in JobFragment.setup(); hands each value to the fragment.
 */
class JobFragmentSetupClosure2(
    private val fragment: JobFragment
) : Observer<ResultState<List<Project>>> {
    override fun onChanged(value: ResultState<List<Project>>) {
        fragment.handleProjectList(value)
    }
}
