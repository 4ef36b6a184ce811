/*
 * Contract for anything that supplies a Compose TextStyle, such as BrirotecTypography.
 */
package com.brirotec.shared.components.component.theme

import androidx.compose.ui.text.TextStyle

interface StyleInterface {
    fun getStyle(): TextStyle
}
