package com.brirotec.app.presentation.page.dynamicform.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.dynamicforms.contract.presentation.DynamicFormState

/**
 * Composable button row for the form page; it renders the optional first button and the
 * always-present second button from the current action state.
 */
internal fun DynamicFormSampleComposeActivityOnCreateClosure1x2(
    activity: DynamicFormSampleComposeActivity,
    stateDelegate: State<DynamicFormState>,
): @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            // Reading the state value inside the composable makes this row recompose whenever the
            // form state changes.
            val state = stateDelegate.value
            // The first label may be null, in which case only the second button is drawn; every
            // action state has a second label.
            val (firstButtonLabel, secondButtonLabel) = activity.generateButtonAction(state.actionState)

            /**
             * Set First button role if available
             */
            if (firstButtonLabel != null) {
                // The third positional argument is true for both buttons; its meaning comes from
                // BrirotecButton's signature.
                BrirotecButton(
                    modifier = Modifier
                        .padding(16.dp),
                    text = stringResource(firstButtonLabel),
                    true,
                    onClick = DynamicFormSampleComposeActivityOnCreateClosure1x2x1x1(activity)
                )
            }
            /**
             * Set Second button role
             */
            BrirotecButton(
                modifier = Modifier
                    .padding(16.dp),
                text = stringResource(secondButtonLabel!!),
                true,
                onClick = { activity.viewModel.validateCurrentPage(activity) }
            )
        }
}
