package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

/**
 * The only field here marked readOnly. It omits colors, so BrirotecEditText's own default colors
 * apply instead of textFieldColors.
 */
internal object ComposableSingletonsEditEmployeeDataScreenKtClosure13 {
    @Composable
    operator fun invoke() {
        BrirotecEditText(
            label = stringResource(R.string.text_digital_signature_id),
            value = "val18272ue",
            readOnly = true,
            onValueChange = {},
        )
    }
}
