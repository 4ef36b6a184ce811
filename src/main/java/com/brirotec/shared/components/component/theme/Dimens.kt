/*
 * Groups Compose dp constants for spacing, corner radius and element size.
 */
package com.brirotec.shared.components.component.theme

import androidx.compose.ui.unit.dp

class Dimens {
    object Spacing {
        val EXTRA_SMALL = 8.dp
        val MEDIUM = 16.dp
    }

    object Radius {
        val EXTRA_SMALL = 8.dp
        val MEDIUM = 16.dp
    }

    object Size {
        val MEDIUM = 16.dp
    }
}
