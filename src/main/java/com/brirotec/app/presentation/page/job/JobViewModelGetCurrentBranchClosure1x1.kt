/*
 * Turns each current-branch Resource into a _currentBranch update. When the request finishes with
 * success or error, it clears the loader, marks the branch as loaded and lets the view model check
 * whether the whole page has loaded. Errors become either an empty success or a ResultState.Error
 * tagged with requestCode.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status

class JobViewModelGetCurrentBranchClosure1x1(
    private val model: JobViewModel,
    private val requestCode: Int
) : (Resource<CurrentBranch>) -> Unit {

    override fun invoke(resource: Resource<CurrentBranch>) {
        when (resource.status) {
            // Loading may already carry data, which is shown early as a success without touching
            // the loader or the loaded flag.
            Status.LOADING -> resource.data?.let {
                model._currentBranch.postValue(ResultState.Success(it))
            }

            Status.SUCCESS -> {
                resource.data?.let {
                    model._currentBranch.postValue(ResultState.Success(it))
                }

                model.loaderState.value = LoaderState.OnLoading(false)
                // The flag is set before checkProjectLoaded so that the check counts this request
                // as finished.
                model.isLoadedCurrentBranch = true
                model.checkProjectLoaded()
            }

            Status.ERROR -> {
                // An error with HTTP 200 means there is no current branch
                if (resource.error?.code() == 200) {
                    // A null branch is published as a success, so observers see no branch rather
                    // than an error.
                    model._currentBranch.postValue(ResultState.Success(null))
                } else {
                    model._currentBranch.postValue(
                        ResultState.Error(
                            requestCode = requestCode,
                            errorCode = resource.error?.code(),
                            exception = resource.exception
                        )
                    )
                }

                model.loaderState.value = LoaderState.OnLoading(false)
                model.isLoadedCurrentBranch = true
                model.checkProjectLoaded()
            }

            else -> Unit
        }
    }
}
