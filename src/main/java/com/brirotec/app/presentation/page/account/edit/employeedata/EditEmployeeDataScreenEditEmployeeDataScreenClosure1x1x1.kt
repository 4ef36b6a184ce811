/*
 * Adds one lazy list row per composable slot, turning the thirteen slots given at construction
 * into thirteen items in a fixed order. The object is itself a function over LazyListScope, so it
 * can be passed as a lazy column's content block, and each invoke appends all thirteen items to
 * the scope it receives. Eleven slots are handed to a matching per-row class as item content,
 * while the two contract dates are called from inline lambdas.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Each parameter is one row's content, and the order of the item calls sets the on-screen order,
 * which here matches the parameter order.
 */
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1(
    private val externalId: @Composable () -> Unit,
    private val company: @Composable () -> Unit,
    private val supervisor: @Composable () -> Unit,
    private val jobPosition: @Composable () -> Unit,
    private val employmentStatus: @Composable () -> Unit,
    private val digitalSignatureId: @Composable () -> Unit,
    private val contractStatus: @Composable () -> Unit,
    private val contractStartDate: @Composable () -> Unit,
    private val contractEndDate: @Composable () -> Unit,
    private val assignmentProvince: @Composable () -> Unit,
    private val assignmentCity: @Composable () -> Unit,
    private val assignmentDistrict: @Composable () -> Unit,
    private val assignmentGroup: @Composable () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * No item has a key, so rows are identified by position, and adding or removing a call shifts
     * the identity of every later row.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x1(externalId))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x2(company))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x3(supervisor))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x4(jobPosition))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x5(employmentStatus))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x6(digitalSignatureId))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x7(contractStatus))
        // The two contract date rows are plain lambdas.
        lazyColumn.item { contractStartDate() }
        lazyColumn.item { contractEndDate() }
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x10(assignmentProvince))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x11(assignmentCity))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x12(assignmentDistrict))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x13(assignmentGroup))
    }
}
