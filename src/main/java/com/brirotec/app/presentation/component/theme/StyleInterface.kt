package com.brirotec.app.presentation.component.theme

import androidx.compose.ui.text.TextStyle

/**
 * Implemented by every BrirotecTypography entry, each returning its own TextStyle.
 */
@Deprecated("duplicate with :shared:components")
interface StyleInterface {
    val style: TextStyle
}
