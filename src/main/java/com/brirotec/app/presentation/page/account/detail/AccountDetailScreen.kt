/*
 * Composables for the account detail pages. AccountDetailScreen hosts the caller's top bar and a
 * LazyColumn in a Scaffold, AccountTopAppBar builds that bar on SimpleTopAppBar, and
 * TopAppBarAction is a styled text button.
 */
package com.brirotec.app.presentation.page.account.detail

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.brirotec.app.data.remote.model.AccountDetail
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.Colors

/**
 * Read-only account detail page: a top bar slot above one labelled row per detail.
 */
@Composable
fun AccountDetailScreen(
    topAppBar: @Composable () -> Unit,
    details: List<AccountDetail>,
) {
    // The LazyColumn is padded by the Scaffold's inner padding so the rows start below the bar.
    // Its content closure is remembered per details list, so passing a different list rebuilds it.
    Scaffold(topBar = topAppBar) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            content = remember(details) { AccountDetailScreenAccountDetailScreenClosure2x1(details) }
        )
    }
}

/**
 * Top bar of the account pages: back arrow, title and one text action (edit) at the end.
 */
@Composable
fun AccountTopAppBar(
    onBackPressed: () -> Unit,
    title: String,
    editActionTitle: String,
    onEditActionPressed: () -> Unit,
) {
    // The actions slot passes its row scope to a closure built from the edit title, the edit
    // callback and 0.
    SimpleTopAppBar(
        onBackPressed = onBackPressed,
        title = title,
        actions = { AccountDetailScreenAccountDetailScreenClosure1x1(editActionTitle, onEditActionPressed, 0)(this) }
    )
}

@Composable
internal fun TopAppBarAction(
    title: String,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick) {
        // Fixed at 14 sp, bold and blue50, whatever the theme's text style.
        Text(text = title, color = Colors.blue50, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Preview only, with a single sample row.
 */
@Preview(showBackground = true)
@Composable
private fun AccountDetailScreenPreview() {
    AccountDetailScreen(
        topAppBar = {
            AccountTopAppBar(
                AccountDetailScreenAccountDetailScreenPreviewClosure,
                "Title",
                "Edit",
                AccountDetailScreenAccountDetailScreenPreviewClosure2
            )
        },
        details = listOf(AccountDetail(title = "Title", value = "Value"))
    )
}
