/*
 * Draws the bottom row of the form from the two flags it is given and sends both clicks back
 * through its callbacks.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.theme.Colors

/**
 * Bottom bar of the report forms: "save as draft" (when drafts are allowed) and "next", enabled
 * once the form can go forward. Written from its callers (the tree lacks it).
 */
@Composable
fun StockReportBottomScreen(
    forwardAction: () -> Unit,
    saveAsDraftAction: () -> Unit,
    isButtonForwardEnable: Boolean,
    isEnableSaveAsDraft: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // When drafts are off, the draft button is left out entirely, so the next button's weight
        // fills the whole row. With both shown, the two split the width equally with 8 dp between
        // them. The draft button takes no enabled flag and is always clickable when shown.
        if (isEnableSaveAsDraft) {
            BrirotecButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.save_as_draft_title),
                backgroundColor = Colors.white,
                onClick = saveAsDraftAction
            )
        }
        // Only this button depends on isButtonForwardEnable.
        BrirotecButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.action_next),
            enabled = isButtonForwardEnable,
            onClick = forwardAction
        )
    }
}
