package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// dirty and dirty1 are the screen's Compose change flags, handed on to the item content.
internal class EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1(
    private val externalId: @Composable () -> Unit,
    private val dirty: Int,
    private val company: @Composable () -> Unit,
    private val supervisor: @Composable () -> Unit,
    private val jobPosition: @Composable () -> Unit,
    private val employmentStatus: @Composable () -> Unit,
    private val digitalSignatureId: @Composable () -> Unit,
    private val contractStatus: @Composable () -> Unit,
    private val contractStartDate: @Composable () -> Unit,
    private val contractEndDate: @Composable () -> Unit,
    private val assignmentProvince: @Composable () -> Unit,
    private val dirty1: Int,
    private val assignmentCity: @Composable () -> Unit,
    private val assignmentDistrict: @Composable () -> Unit,
    private val assignmentGroup: @Composable () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Adds one list item per field, in display order, so reordering these calls reorders the form.
     * Each item is its own lazy entry, so only visible rows are composed.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x1(externalId, dirty))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x2(company, dirty))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x3(supervisor, dirty))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x4(jobPosition, dirty))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x5(employmentStatus, dirty))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x6(digitalSignatureId, dirty))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x7(contractStatus, dirty))
        // The two contract date rows are plain lambdas and are not given the change flags, unlike
        // the other rows.
        lazyColumn.item { contractStartDate() }
        lazyColumn.item { contractEndDate() }
        // The assignment rows take dirty1 rather than dirty, because their change flags are
        // carried in the second flag word.
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x10(assignmentProvince, dirty1))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x11(assignmentCity, dirty1))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x12(assignmentDistrict, dirty1))
        lazyColumn.item(content = EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1x13(assignmentGroup, dirty1))
    }
}
