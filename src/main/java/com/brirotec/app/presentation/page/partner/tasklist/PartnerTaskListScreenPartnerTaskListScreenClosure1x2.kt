/*
 * Builds a composable lambda that shows one full-width button on a white box. The button's label
 * depends on the attendance request type, and its click goes to the given handler.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType

/**
 * A null request type is not AddNewPartner, so it gets the check-out label, as does every other
 * type.
 */
internal fun PartnerTaskListScreenPartnerTaskListScreenClosure1x2(
    partnerAttendanceRequestType: PartnerAttendanceRequestType?,
    onClickCheckOut: () -> Unit,
): @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(
                color = Color.White,
            )
        ) {
            // Padding comes first in the modifier chain, so the white box stays 16dp larger than
            // the button on each side.
            BrirotecButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(Dimens.Size.BUTTON_HEIGHT),
                text = if (partnerAttendanceRequestType is PartnerAttendanceRequestType.AddNewPartner) stringResource(
                    id = R.string.action_done
                ) else stringResource(id = R.string.all_check_out),
                onClick = onClickCheckOut,
            )
        }
}
