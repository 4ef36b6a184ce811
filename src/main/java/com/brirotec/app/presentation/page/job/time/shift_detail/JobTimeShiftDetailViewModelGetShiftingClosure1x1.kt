/*
 * Maps each shift-list Resource status onto view-model state. On success it stores the data,
 * advances the week and stops the loader. On error it re-enables load-more, posts an error result
 * and stops the loader. While loading it stores any data already present.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Shifts
import com.brirotec.app.data.remote.model.Status

internal class JobTimeShiftDetailViewModelGetShiftingClosure1x1(
    private val viewModel: JobTimeShiftDetailViewModel,
    private val requestCode: Int,
): ((Resource<Shifts>) -> Unit) {
    override fun invoke(resource: Resource<Shifts>) {
        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.setShiftsValue(resource.data)
                // The week advances only after success, so an error leaves the week unchanged.
                viewModel.increaseWeekOfYear()
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }

            Status.ERROR -> {
                viewModel._buttonLoadMore.value = true
                // postValue queues the update for the main thread. The error carries requestCode
                // so observers can tell which request failed. Its code is null when resource.error
                // is null.
                viewModel._project.postValue(
                    ResultState.Error(requestCode,
                        resource.error?.code(),
                        resource.exception
                    )
                )
                viewModel.loaderState.value = LoaderState.OnLoading(false)
            }

            Status.LOADING -> {
                // The loader state is left as it is while loading.
                viewModel.setShiftsValue(resource.data)
            }

            else -> {}
        }
    }

}
