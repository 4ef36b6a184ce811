package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton

/**
 * Item content for the submit button. The click goes to addProductAction; the dirty flag is not
 * read.
 */
internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x8(
    private val state: SalesAddProductState,
    private val addProductAction: () -> Unit,
    dirty: Int,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The enabled state is read from the state at each recomposition.
        BrirotecButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.add_product_text),
            isEnable = state.isButtonEnable(),
            onClicked = addProductAction
        )
    }
}
