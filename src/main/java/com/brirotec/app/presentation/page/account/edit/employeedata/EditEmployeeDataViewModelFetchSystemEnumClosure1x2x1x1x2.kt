/*
 * Exposes provideFallbackContractTypes as a delegated () -> List<SystemEnum> object, so it can be
 * passed as a function value.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import com.brirotec.app.data.remote.model.general.SystemEnum
import com.brirotec.app.data.remote.model.general.provideFallbackContractTypes

internal object EditEmployeeDataViewModelFetchSystemEnumClosure1x2x1x1x2 :
    (() -> List<SystemEnum>) by ::provideFallbackContractTypes
