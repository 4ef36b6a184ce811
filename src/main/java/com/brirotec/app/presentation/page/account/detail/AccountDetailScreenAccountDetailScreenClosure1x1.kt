/*
 * Holds an edit action's title and press handler and, when invoked in a row, emits one
 * TopAppBarAction built from them.
 */
package com.brirotec.app.presentation.page.account.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class AccountDetailScreenAccountDetailScreenClosure1x1(
    private val editActionTitle: String,
    private val onEditActionPressed: () -> Unit,
    dirty: Int,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        TopAppBarAction(
            editActionTitle,
            onEditActionPressed
        )
    }
}
