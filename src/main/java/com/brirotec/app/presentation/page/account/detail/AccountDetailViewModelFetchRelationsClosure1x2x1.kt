/*
 * Routes one fetched list of system enum values to the view model: success goes to the success
 * handler, error goes to the error handler, and any other status, such as loading, is ignored.
 */
package com.brirotec.app.presentation.page.account.detail

import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import com.brirotec.app.data.remote.model.general.SystemEnumType

class AccountDetailViewModelFetchRelationsClosure1x2x1(
    private val viewModel: AccountDetailViewModel,
    private val type: SystemEnumType,
    private val emergencyContact: EmergencyContact?,
) : suspend (Resource<List<SystemEnumModel>>) -> Unit {

    override suspend fun invoke(resource: Resource<List<SystemEnumModel>>) {
        when (resource.status) {
            // The enum type and optional emergency contact are fixed when this object is built, so
            // each instance reports for one type and contact pair.
            Status.SUCCESS -> viewModel.handleSuccessFetchRelations(resource, type, emergencyContact)
            Status.ERROR -> viewModel.handleErrorFetchRelations(resource)
            else -> {}
        }
    }
}
