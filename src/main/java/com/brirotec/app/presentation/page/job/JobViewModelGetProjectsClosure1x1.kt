/*
 * Handles each project list Resource. A successful page goes through getJobBatch and is merged
 * into projectData, and the merged list is published on _projects. Success and error both clear
 * the loader, set isLoadedProject and call checkProjectLoaded, while a loading result with data is
 * published unchanged.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.core.extension.data_type.addOrUpdate
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status

class JobViewModelGetProjectsClosure1x1(
    private val model: JobViewModel,
    private val requestCode: Int,
    private val isOfflineState: Boolean
) : (Resource<Projects>) -> Unit {

    override fun invoke(resource: Resource<Projects>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.data?.let {
                    model.getJobBatch(it, isOfflineState)

                    // This page is folded into projectData, and the response's data is then
                    // replaced by projectData. Observers therefore receive the accumulated list
                    // rather than only this page.
                    model.projectData.addOrUpdate(it)
                    resource.data?.data = model.projectData

                    model._projects.postValue(ResultState.Success(resource.data))
                }

                model.loaderState.value = LoaderState.OnLoading(false)
                model.isLoadedProject = true
                model.checkProjectLoaded()
            }

            Status.ERROR -> {
                model._projects.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        errorCode = resource.error?.code(),
                        exception = resource.exception
                    )
                )

                model.loaderState.value = LoaderState.OnLoading(false)
                model.isLoadedProject = true
                model.checkProjectLoaded()
            }

            Status.LOADING -> {
                // Data that arrives while loading is published without being merged into
                // projectData and without clearing the loader.
                resource.data?.let {
                    model._projects.postValue(ResultState.Success(it))
                }
            }

            else -> Unit
        }
    }
}
