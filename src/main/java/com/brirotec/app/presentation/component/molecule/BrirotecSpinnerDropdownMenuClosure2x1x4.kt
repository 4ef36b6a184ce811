package com.brirotec.app.presentation.component.molecule

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.brirotec.app.presentation.widget.BrirotecDropdownModel

/**
 * Content of the dropdown menu: one dropdown item per entry of [menuItems].
 */
@Suppress("UNUSED_PARAMETER")
internal fun BrirotecSpinnerDropdownMenuClosure2x1x4(
    menuItems: List<BrirotecDropdownModel>,
    onMenuItemClick: (Int) -> Unit,
    dirty: Int
): @Composable (ColumnScope) -> Unit = { _ ->
        // Each item receives its list index, which is what onMenuItemClick gets back; an empty
        // list renders an empty menu.
        menuItems.forEachIndexed { index, model ->
            ContainerDropdownItem(
                index,
                onMenuItemClick,
                model.title
            )
        }
    }
