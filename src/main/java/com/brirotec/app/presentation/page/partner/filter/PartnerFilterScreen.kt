/*
 * Builds the partner filter page as a stateless Compose screen. It reads everything it shows from
 * a PartnerFilterState and hands every user action to callbacks. PartnerFilterScreen places
 * FilterBodyScreen inside a Scaffold, with a top app bar and BottomBarFilter. Each field only
 * reports which PartnerFilterDialogType was tapped, so choosing values and changing the state
 * happen outside this file. The new state then flows back in as the next state argument.
 */
package com.brirotec.app.presentation.page.partner.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.atom.BrirotecEditTextDropdownStyle
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens

/**
 * Holds no state of its own. The caller must supply a fresh state after each dialog, apply or
 * clear action for the screen to change.
 */
@Composable
fun PartnerFilterScreen(
    state: PartnerFilterState,
    onBackPressed: () -> Unit,
    applyFilter: () -> Unit,
    clearFilter: () -> Unit,
    openFilterDialog: (PartnerFilterDialogType) -> Unit
) {
    // The top bar takes its loading indicator from state.isLoading. The bottom bar gets only the
    // isHaveFilter flag, not the whole state.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SimpleTopAppBar(
                onBackPressed = onBackPressed,
                title = stringResource(id = R.string.partner_filter_title),
                isLoading = state.isLoading
            )
        },
        content = { parentPaddingValues ->
            FilterBodyScreen(
                paddingValues = parentPaddingValues,
                state = state,
                openFilterDialog = openFilterDialog
            )
        },
        bottomBar = {
            BottomBarFilter(applyFilter = applyFilter, clearFilter = clearFilter, isHaveFilter = state.isHaveFilter)
        },
    )
}

/**
 * Shows ten read-only dropdown-style fields. Each tap is mapped to one SingleSelect or MultiSelect
 * dialog type.
 */
@Composable
fun FilterBodyScreen(
    paddingValues: PaddingValues,
    state: PartnerFilterState,
    openFilterDialog: (PartnerFilterDialogType) -> Unit
) {
    // Scrolls vertically because the fields together can be taller than the screen. The scroll
    // position is remembered across recompositions.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Single-select text fields show their value directly. A null selection becomes an empty
        // string, which leaves room for the placeholder text.
        BrirotecEditTextDropdownStyle(
            value = state.selectedChannelType.orEmpty(),
            onTrigger = { openFilterDialog(PartnerFilterDialogType.SingleSelect.ChannelType) },
            title = stringResource(id = R.string.channel_type_title),
            placeholder = stringResource(id = R.string.channel_type_placeholder)
        )
        BrirotecEditTextDropdownStyle(
            value = state.selectedStage.orEmpty(),
            onTrigger = { openFilterDialog(PartnerFilterDialogType.SingleSelect.Stage) },
            title = stringResource(id = R.string.step_title),
            placeholder = stringResource(id = R.string.step_placeholder)
        )
        // Multi-select fields all follow one summary pattern: the first item, then a suffix with
        // the count of the remaining items. For example, three agents with the first being id 7
        // and name A display as "7 - A, +2 lainnya".
        BrirotecEditTextDropdownStyle(
            value = buildString {
                // A null list skips the let block and leaves the value empty. An empty list also
                // stays empty, because firstOrNull returns null and the size check fails.
                state.selectedAgents?.let {
                    it.firstOrNull()?.also { agent -> append("${agent.id} - ${agent.name}") }

                    // The suffix appears only when there is more than one item, so a single
                    // selection shows just that item.
                    if (it.size > 1) {
                        append(", +${it.size - 1} lainnya")
                    }
                }
            },
            onTrigger = { openFilterDialog(PartnerFilterDialogType.MultiSelect.Agent) },
            title = stringResource(id = R.string.agent_title),
            placeholder = stringResource(id = R.string.agent_placeholder)
        )
        BrirotecEditTextDropdownStyle(
            value = buildString {
                // External ids are plain strings, so the first one is appended as is. orEmpty
                // covers an empty list.
                state.selectedExternalId?.let {
                    append(it.firstOrNull().orEmpty())

                    if (it.size > 1) {
                        append(", +${it.size - 1} lainnya")
                    }
                }
            },
            onTrigger = { openFilterDialog(PartnerFilterDialogType.MultiSelect.ExternalId) },
            title = stringResource(id = R.string.id_external_partner_title),
            placeholder = stringResource(id = R.string.id_external_partner_placeholder)
        )
        BrirotecEditTextDropdownStyle(
            value = buildString {
                // Only the phoneNumber of the first selected entry is shown. Its other fields are
                // not shown here.
                state.selectedPicPhoneNumbers?.let {
                    append(it.firstOrNull()?.phoneNumber.orEmpty())

                    if (it.size > 1) {
                        append(", +${it.size - 1} lainnya")
                    }
                }
            },
            onTrigger = { openFilterDialog(PartnerFilterDialogType.MultiSelect.PicPhoneNumber) },
            title = stringResource(id = R.string.phone_number_pic_partner_title),
            placeholder = stringResource(id = R.string.phone_number_pic_partner_placeholder)
        )
        BrirotecEditTextDropdownStyle(
            value = buildString {
                // Unlike the other lists, this branch appends the first id through also. An empty
                // list therefore appends nothing, not an empty string.
                state.selectedInternalId?.let {
                    it.firstOrNull()?.also { id -> append(id) }

                    if (it.size > 1) {
                        append(", +${it.size - 1} lainnya")
                    }
                }
            },
            onTrigger = { openFilterDialog(PartnerFilterDialogType.MultiSelect.InternalId) },
            title = stringResource(id = R.string.id_internal_partner_title),
            placeholder = stringResource(id = R.string.id_internal_partner_placeholder)
        )
        // Province and city store a single object, and only its name is displayed.
        BrirotecEditTextDropdownStyle(
            value = state.selectedProvince?.name.orEmpty(),
            onTrigger = { openFilterDialog(PartnerFilterDialogType.SingleSelect.Province) },
            title = stringResource(id = R.string.province_title),
            placeholder = stringResource(id = R.string.province_placeholder)
        )
        // The city field is disabled until a province is selected. This keeps City selection
        // dependent on a chosen Province.
        BrirotecEditTextDropdownStyle(
            value = state.selectedCity?.name.orEmpty(),
            onTrigger = { openFilterDialog(PartnerFilterDialogType.SingleSelect.City) },
            title = stringResource(id = R.string.city_title),
            placeholder = stringResource(id = R.string.city_placeholder),
            enabled = state.selectedProvince.run { this != null }
        )
        // The district field is enabled only once a city is set, and district allows several
        // selections. Together these make a province, city, district chain.
        BrirotecEditTextDropdownStyle(
            value = buildString {
                state.selectedDistrict?.let {
                    append(it.firstOrNull()?.name.orEmpty())

                    if (it.size > 1) {
                        append(", +${it.size - 1} lainnya")
                    }
                }
            },
            onTrigger = { openFilterDialog(PartnerFilterDialogType.MultiSelect.Districts) },
            title = stringResource(id = R.string.district_title),
            placeholder = stringResource(id = R.string.district_placeholder),
            enabled = state.selectedCity.run { this != null }
        )
        // The last-visit value is shown through its toString form. Any formatting therefore
        // depends on the type of selectedLastVisit.
        BrirotecEditTextDropdownStyle(
            value = state.selectedLastVisit?.toString().orEmpty(),
            onTrigger = { openFilterDialog(PartnerFilterDialogType.SingleSelect.LastVisits) },
            title = stringResource(id = R.string.not_visited_since_title),
            placeholder = stringResource(id = R.string.not_visited_since_placeholder),
        )
        // Adds 65 dp of empty space after the last field, so the scrolled content ends with a gap
        // above the bottom bar.
        Spacer(modifier = Modifier.height(65.dp))
    }
}

/**
 * Shows two stacked full-width buttons on a white background, separated from the body by a
 * divider.
 */
@Composable
fun BottomBarFilter(
    applyFilter: () -> Unit,
    clearFilter: () -> Unit,
    isHaveFilter: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth().background(Colors.white)) {
        Divider(
            color = Colors.neutral5,
            modifier = Modifier.fillMaxWidth(),
        )

        // The apply button is enabled only when isHaveFilter is true. When no filter is set,
        // applyFilter cannot be triggered from here.
        BrirotecButton(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
                .height(Dimens.Size.BUTTON_HEIGHT)
                .fillMaxWidth(),
            text = stringResource(R.string.partner_filter_title),
            enabled = isHaveFilter,
            onClick = { applyFilter() }
        )
        // The clear button is always enabled, so clearFilter can be called even when no filter is
        // present. It uses neutral colours to set it apart from the apply button.
        BrirotecButton(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
                .height(Dimens.Size.BUTTON_HEIGHT)
                .fillMaxWidth(),
            text = stringResource(R.string.button_delete_filter),
            enabled = true,
            backgroundColor = Colors.neutral5,
            textColor = Colors.neutral80,
            onClick = { clearFilter() }
        )
    }
}

/**
 * Renders the screen with a default PartnerFilterState and no-op closures, for design-time preview
 * only.
 */
@Preview
@Composable
private fun PartnerFilterPreview() {
    PartnerFilterScreen(
        state = PartnerFilterState(),
        applyFilter = PartnerFilterScreenPartnerFilterPreviewClosure2,
        clearFilter = PartnerFilterScreenPartnerFilterPreviewClosure3,
        openFilterDialog = PartnerFilterScreenPartnerFilterPreviewClosure4,
        onBackPressed = PartnerFilterScreenPartnerFilterPreviewClosure
    )
}
