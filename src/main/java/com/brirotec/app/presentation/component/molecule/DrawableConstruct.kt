/*
 * Holds the stroke and background settings for a drawable. Width and radius default to theme
 * dimension tokens.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.annotation.ColorRes
import androidx.compose.ui.unit.Dp

import com.brirotec.app.presentation.component.theme.Dimens

/**
 * The three colors have no defaults, so callers must pass them as resource ids, not color values.
 */
data class DrawableConstruct(
    val strokeWidth: Dp = Dimens.Component.BORDER,
    @ColorRes val strokeColorId: Int,
    @ColorRes val backgroundColorId: Int,
    @ColorRes val counterTextColorId: Int,
    val backgroundRadius: Dp = Dimens.Radius.EXTRA_SMALL
)
