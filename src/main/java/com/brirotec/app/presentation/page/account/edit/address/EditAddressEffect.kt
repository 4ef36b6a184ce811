/*
 * Results of an address edit: success, or a failure carrying its Throwable.
 */
package com.brirotec.app.presentation.page.account.edit.address

sealed interface EditAddressEffect {

    object SuccessUpdateAddress: EditAddressEffect

    data class ErrorGeneral(
        val error: Throwable
    ): EditAddressEffect
}
