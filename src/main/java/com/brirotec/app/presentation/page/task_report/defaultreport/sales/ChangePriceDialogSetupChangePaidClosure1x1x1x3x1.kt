/*
 * Copies each edit of the note field into the shared note state, so empty text stays an empty
 * string rather than null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.runtime.MutableState

@Suppress("unused", "ObjectLiteralToLambda")
internal class ChangePriceDialogSetupChangePaidClosure1x1x1x3x1(
    private val note: MutableState<String?>
) : (String) -> Unit {

    override fun invoke(it: String) {
        note.value = it
    }
}
