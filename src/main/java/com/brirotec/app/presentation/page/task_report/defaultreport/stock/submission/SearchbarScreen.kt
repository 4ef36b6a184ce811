/*
 * Keeps the typed query in local Compose state and sends every change at once, with no delay, to
 * onChangeSearch. The caller only learns of changes and cannot set or clear the text. The filter
 * button's tint is the only sign of isFilterEnable.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors

/**
 * Search field with a filter button; the button is tinted while a filter is active. Each change of
 * the text goes to onChangeSearch. Written from its callers (the tree lacks it).
 */
@Composable
fun SearchbarScreen(
    modifier: Modifier = Modifier,
    isFilterEnable: Boolean,
    onChangeSearch: (String) -> Unit,
    onFilterClick: () -> Unit,
    hint: String,
) {
    // remember keeps the text across recompositions but not across activity recreation, after
    // which the field starts empty.
    var text by remember { mutableStateOf("") }
    Row(modifier = modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field all the width the filter button leaves.
        OutlinedTextField(
            modifier = Modifier.weight(1f),
            value = text,
            onValueChange = { text = it; onChangeSearch(it) },
            singleLine = true,
            placeholder = { Text(hint) },
            leadingIcon = { Icon(painterResource(R.drawable.ic_search_rounded), contentDescription = null) }
        )
        // The button stays clickable whatever isFilterEnable is; only the tint changes.
        IconButton(onClick = onFilterClick) {
            Icon(
                painterResource(R.drawable.ic_filter),
                contentDescription = null,
                tint = if (isFilterEnable) Colors.blueCollar else Colors.neutral60
            )
        }
    }
}
