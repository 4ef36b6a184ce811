/*
 * Observer for the shift LiveData that mirrors the project observer. Any shift emission runs the
 * same responseHandling call with both LiveData sources, so a change to either source leads to one
 * combined check.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import androidx.lifecycle.LiveData
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Shifts

internal class JobTimeShiftDetailViewModelGetProjectClosure1x2(
    private val viewModel: JobTimeShiftDetailViewModel,
    private val projects: LiveData<Resource<Project>>,
    private val shifts: LiveData<Resource<Shifts>>,
    private val requestCode: Int,
): ((Resource<Shifts>) -> Unit) {
    override fun invoke(resource: Resource<Shifts>) {
        viewModel.responseHandling(projects, shifts,requestCode)
    }

}
