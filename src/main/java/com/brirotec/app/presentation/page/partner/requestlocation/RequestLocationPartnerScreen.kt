/*
 * Lays out a form for moving a partner to a new location: the current address as text, a map-pick
 * button, an address field, a reason field and an apply button. It keeps no state of its own;
 * every value comes in as a parameter and every edit or click goes out through a callback.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors

/** The partner's current address, a new point picked on the map, its address and a reason. */
@Composable
fun RequestLocationPartnerScreen(
    onNavigationButtonClicked: () -> Unit,
    currentLocation: String,
    onMapClick: () -> Unit,
    onAddressChange: (String) -> Unit,
    onReasonChange: (String) -> Unit,
    onButtonApplyClick: () -> Unit,
    isEnableButtonApply: Boolean,
    isLoadingButtonApply: Boolean,
    newLocationAddress: String?,
    newLocationDetail: String?,
    newLocationReason: String?,
) {
    // The outer column fills the screen, so the apply button sits at the bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        // The app bar shows loading from the same flag that disables the apply button.
        SimpleTopAppBar(
            onBackPressed = onNavigationButtonClicked,
            title = stringResource(R.string.request_location_partner_title),
            isLoading = isLoadingButtonApply
        )
        // weight(1f) gives the form all the height left after the bar and the button.
        Column(modifier = Modifier.weight(1f).padding(16.dp)) {
            Text(text = stringResource(R.string.previous_partner_location), color = Colors.neutral60)
            Text(text = currentLocation, color = Colors.neutral80)
            BrirotecButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("pickLocation"),
                text = stringResource(R.string.request_location_partner_pick),
                onClick = onMapClick
            )
            // The detail text appears only when it is non-null.
            newLocationDetail?.let { Text(text = it, color = Colors.neutral80) }
            // A null address shows as an empty field; each keystroke goes to onAddressChange, and
            // the field shows only what comes back as newLocationAddress.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth().testTag("address"),
                value = newLocationAddress.orEmpty(),
                onValueChange = onAddressChange,
                label = { Text(stringResource(R.string.request_location_partner_address)) }
            )
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth().testTag("reason"),
                value = newLocationReason.orEmpty(),
                onValueChange = onReasonChange,
                label = { Text(stringResource(R.string.request_location_partner_reason)) }
            )
        }
        // Enabled only when the caller allows it and nothing is loading, so true with loading true
        // stays disabled and blocks a second submit.
        BrirotecButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("apply"),
            text = stringResource(R.string.geofence_apply_change_partner_location),
            enabled = isEnableButtonApply && !isLoadingButtonApply,
            onClick = onButtonApplyClick
        )
    }
}
