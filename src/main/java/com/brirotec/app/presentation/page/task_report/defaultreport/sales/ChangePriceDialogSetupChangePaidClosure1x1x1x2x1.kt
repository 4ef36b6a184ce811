/*
 * Handles each edit of the paid-total field: it keeps the raw text for display, then parses the
 * comma-stripped filtered text into totalPaid.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.brirotec.app.presentation.component.utils.NumberCommaTransformation

@Suppress("unused", "ObjectLiteralToLambda")
internal class ChangePriceDialogSetupChangePaidClosure1x1x1x2x1(
    private val currencyTransformation: NumberCommaTransformation,
    private val previewCurrency: MutableState<String>,
    private val totalPaid: MutableState<Int?>
) : (String) -> Unit {

    override fun invoke(it: String) {
        previewCurrency.value = it
        // If the filtered text reads "12,000", this stores 12000. Empty text, or digits beyond the
        // Int range, give null.
        totalPaid.value = currencyTransformation.filter(AnnotatedString(previewCurrency.value)).text.text
            .replace(",", "")
            .toIntOrNull()
    }
}
