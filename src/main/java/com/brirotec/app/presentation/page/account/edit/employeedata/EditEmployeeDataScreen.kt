package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.BrirotecEditText
import com.brirotec.app.presentation.component.atom.ProgressBarStyle
import com.brirotec.app.presentation.component.atom.StaffincProgressBar
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens

/**
 * Lays out the employee data form from caller-supplied slots. This screen holds no state and reads
 * no data; each slot decides its own content, enabled state and callbacks.
 */
@Composable
fun EditEmployeeDataScreen(
    topAppBar: @Composable () -> Unit,
    externalId: @Composable () -> Unit,
    company: @Composable () -> Unit,
    supervisor: @Composable () -> Unit,
    jobPosition: @Composable () -> Unit,
    employmentStatus: @Composable () -> Unit,
    digitalSignatureId: @Composable () -> Unit,
    contractStatus: @Composable () -> Unit,
    contractStartDate: @Composable () -> Unit,
    contractEndDate: @Composable () -> Unit,
    assignmentProvince: @Composable () -> Unit,
    assignmentCity: @Composable () -> Unit,
    assignmentDistrict: @Composable () -> Unit,
    assignmentGroup: @Composable () -> Unit,
    saveButton: @Composable () -> Unit,
) {
    // The save button sits in the bottom bar, outside the scrolling list, so it stays visible
    // while the fields scroll.
    Scaffold(
        topBar = topAppBar,
        bottomBar = saveButton
    ) {
        LazyColumn(
            // leaves room at the bottom so the last field is not hidden behind the save button
            modifier = Modifier
                .padding(bottom = Dimens.Size.BUTTON_HEIGHT + 32.dp),
            content = remember(
                externalId,
                company,
                supervisor,
                jobPosition,
                employmentStatus,
                digitalSignatureId,
                contractStatus,
                contractStartDate,
                contractEndDate,
                assignmentProvince,
                assignmentCity,
                assignmentDistrict,
                assignmentGroup
            ) {
                // The content lambda is built once per set of field slots and rebuilt only when
                // one of these thirteen slot instances changes. A slot left out of the remember
                // keys would keep rendering its old lambda.
                EditEmployeeDataScreenEditEmployeeDataScreenClosure1x1x1(
                    externalId,
                    company,
                    supervisor,
                    jobPosition,
                    employmentStatus,
                    digitalSignatureId,
                    contractStatus,
                    contractStartDate,
                    contractEndDate,
                    assignmentProvince,
                    assignmentCity,
                    assignmentDistrict,
                    assignmentGroup
                )
            }
        )
    }
}

// Previews

@Preview
@Composable
private fun TopAppBarPreview() {
    SimpleTopAppBar(
        EditEmployeeDataScreenTopAppBarPreviewClosure,
        stringResource(R.string.account_work_relation),
    )
}

@Preview
@Composable
private fun TextFieldDisabledPreview() {
    // The default material colors are passed here so the disabled look can be compared with the
    // component's own styling in the enabled preview.
    BrirotecEditText(
        modifier = Modifier.padding(16.dp),
        label = "title",
        value = "value",
        enabled = false,
        colors = TextFieldDefaults.textFieldColors(),
        onValueChange = EditEmployeeDataScreenTextFieldDisabledPreviewClosure
    )
}

@Preview
@Composable
private fun TextFieldEnabledPreview() {
    BrirotecEditText(
        modifier = Modifier.padding(16.dp),
        label = "title",
        value = "value",
        enabled = true,
        onValueChange = EditEmployeeDataScreenTextFieldEnabledPreviewClosure
    )
}

@Preview
@Composable
private fun SaveButtonPreview() {
    SaveButton(
        isLoading = false, isEnable = true, onClick = EditEmployeeDataScreenSaveButtonPreviewClosure
    )
}

@Preview
@Composable
private fun SaveButtonDisabledPreview() {
    SaveButton(
        isLoading = false, isEnable = false, onClick = EditEmployeeDataScreenSaveButtonDisabledPreviewClosure
    )
}

@Preview(showBackground = true)
@Composable
private fun SaveButtonLoading() {
    SaveButton(
        isLoading = true, isEnable = true, onClick = EditEmployeeDataScreenSaveButtonLoadingClosure
    )
}

@Preview(showBackground = true)
@Composable
private fun EditEmployeeDataScreenPreview() {
    // This preview shows the external ID field as disabled and all other fields as enabled, to
    // show both field states on one screen.
    EditEmployeeDataScreen(
        topAppBar = { TopAppBarPreview() },
        externalId = { TextFieldDisabledPreview() },
        company = { TextFieldEnabledPreview() },
        supervisor = { TextFieldEnabledPreview() },
        jobPosition = { TextFieldEnabledPreview() },
        employmentStatus = { TextFieldEnabledPreview() },
        digitalSignatureId = { TextFieldEnabledPreview() },
        contractStatus = { TextFieldEnabledPreview() },
        contractStartDate = { TextFieldEnabledPreview() },
        contractEndDate = { TextFieldEnabledPreview() },
        assignmentProvince = { TextFieldEnabledPreview() },
        assignmentCity = { TextFieldEnabledPreview() },
        assignmentDistrict = { TextFieldEnabledPreview() },
        assignmentGroup = { TextFieldEnabledPreview() },
        saveButton = { SaveButtonPreview() }
    )
}

// Component

@Composable
fun SaveButton(
    isLoading: Boolean,
    isEnable: Boolean,
    onClick: () -> Unit,
) {
    // The white background keeps list content from showing through behind the button area.
    Box(
        modifier = Modifier
            .background(Colors.white)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // While loading, the button is replaced by a spinner, so no click can arrive until loading
        // ends. The Box keeps the full width and white background in both states.
        if (isLoading) {
            StaffincProgressBar(
                modifier = Modifier
                    .padding(16.dp), progressBarStyle = ProgressBarStyle.CircularSmall
            )
        } else {
            // The button height plus its 16.dp padding on top and bottom is 32.dp more than
            // BUTTON_HEIGHT. That sum matches the bottom padding the list reserves.
            BrirotecButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(Dimens.Size.BUTTON_HEIGHT),
                text = stringResource(R.string.action_simpan),
                enabled = isEnable,
                onClick = onClick
            )
        }
    }
}
