package com.brirotec.app.presentation.page.account.edit.employeedata

/**
 * The receiver must be an EditEmployeeDataActivity; any other object fails the cast when an effect
 * arrives.
 */
internal class EditEmployeeDataActivityOnCreateClosure2(private val receiver: Any?) :
    suspend (EditEmployeeDataEffect) -> Unit {

    // Adapts the activity's handleEffect for use as a suspending collector.
    override suspend fun invoke(effect: EditEmployeeDataEffect) {
        (receiver as EditEmployeeDataActivity).handleEffect(effect)
    }
}
