/*
 * Renders a top app bar titled with the account_work_relation string resource, drawn by calling
 * the object itself.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar

internal object ComposableSingletonsEditEmployeeDataScreenKtClosure {
    @Composable
    operator fun invoke() {
        // Back presses go to an empty lambda, so they do nothing.
        SimpleTopAppBar(
            onBackPressed = {},
            title = stringResource(R.string.account_work_relation),
        )
    }
}
