package com.brirotec.app.presentation.page.partner.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.Companion.toDistance

/** One partner's data, with contact, maps, check-in and "request update" actions. */
@Composable
fun PartnerDetailScreen(
    state: PartnerDetailState,
    onBackPressed: () -> Unit,
    onContactClick: (PartnerItemUiModel.PartnerContact) -> Unit,
    onLocationClick: (Double?, Double?) -> Unit,
    onCheckInClick: (PartnerItemUiModel) -> Unit,
    onRequestUpdate: () -> Unit,
) {
    val partner = state.partnerItemUiModel
    Column(modifier = Modifier.fillMaxSize()) {
        SimpleTopAppBar(onBackPressed = onBackPressed, title = stringResource(R.string.partner_detail_title), isLoading = state.isLoading)
        if (partner == null) return@Column
        val rows = listOf(
            stringResource(R.string.partner_detail_name) to partner.buildNameWithId(),
            stringResource(R.string.partner_detail_status) to partner.detail?.status?.text.toDashIfEmpty,
            stringResource(R.string.partner_detail_pic) to partner.detail?.partnerPICName.toDashIfEmpty,
            stringResource(R.string.partner_detail_phone) to partner.picPhoneNumber.toDashIfEmpty,
            stringResource(R.string.partner_detail_address) to partner.address.toDashIfEmpty,
            stringResource(R.string.partner_detail_region) to partner.buildLocation(),
            stringResource(R.string.partner_detail_radius) to (partner.detail?.radius ?: partner.geofenceRadius ?: 0.0).toDistance(),
        )
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            rows.forEach { (label, value) ->
                item {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = label, color = Colors.neutral60)
                        Text(text = value, color = Colors.neutral80)
                    }
                }
                item(content = ComposableSingletonsPartnerDetailScreenKt.divider)
            }
        }
        Column(modifier = Modifier.padding(16.dp)) {
            BrirotecButton(modifier = Modifier.fillMaxWidth().testTag("contact"), text = stringResource(R.string.partner_detail_contact)) {
                onContactClick(partner.buildContact())
            }
            BrirotecButton(modifier = Modifier.fillMaxWidth().testTag("location"), text = stringResource(R.string.partner_detail_open_map), enabled = partner.geoLocation != null) {
                onLocationClick(partner.geoLocation?.latitude, partner.geoLocation?.longitude)
            }
            BrirotecButton(modifier = Modifier.fillMaxWidth().testTag("requestUpdate"), text = stringResource(R.string.partner_detail_request_update), onClick = onRequestUpdate)
            BrirotecButton(modifier = Modifier.fillMaxWidth().testTag("checkIn"), text = stringResource(R.string.partner_detail_check_in)) {
                onCheckInClick(partner)
            }
        }
    }
}
