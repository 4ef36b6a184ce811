/*
 * Observer for the project LiveData that ignores the emitted resource. It hands both the project
 * and shift LiveData, plus the request code, to responseHandling, so the view model can judge both
 * sources together.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import androidx.lifecycle.LiveData
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Shifts

internal class JobTimeShiftDetailViewModelGetProjectClosure1x1(
    private val viewModel: JobTimeShiftDetailViewModel,
    private val projects: LiveData<Resource<Project>>,
    private val shifts: LiveData<Resource<Shifts>>,
    private val requestCode: Int,
): ((Resource<Project>) -> Unit) {
    /**
     * The resource argument is unused; responseHandling reads the current values from the LiveData
     * it is given.
     */
    override fun invoke(resource: Resource<Project>) {
        viewModel.responseHandling(projects, shifts,requestCode)
    }

}
