/*
 * Closed set of progress bar styles, so a when over them is exhaustive.
 */
package com.brirotec.app.presentation.component.atom

sealed class ProgressBarStyle {
    object Linear : ProgressBarStyle()
    object Circular : ProgressBarStyle()
    object CircularSmall : ProgressBarStyle()
}
