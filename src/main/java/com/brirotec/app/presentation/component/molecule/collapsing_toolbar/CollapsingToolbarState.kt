/*
 * The state is shared by two sides. The scaffold's scroll connection pushes deltas through
 * dispatchRawDelta, and CollapsingToolbar's measure writes minHeight and maxHeight and reads
 * height and progress. Height lives in snapshot state, so every change remeasures the toolbar.
 */
package com.brirotec.app.presentation.component.molecule.collapsing_toolbar

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.math.roundToInt

/**
 * The height of a collapsing toolbar, between the height of its smallest child ([minHeight],
 * collapsed) and of its tallest ([maxHeight], expanded); both are set when the toolbar is measured.
 * As a [ScrollableState] a scroll delta grows (positive) or shrinks (negative) the toolbar, and
 * only the part of the delta that changed the height is consumed.
 */
@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) : ScrollableState {

    /**
     * Starts at Int.MAX_VALUE by default, so the first measure clamps it to maxHeight and the
     * toolbar opens expanded.
     */
    var height: Int by mutableIntStateOf(initial)
        private set

    var minHeight: Int = 0
        /**
         * Moving a bound past the current height pulls the height along at once (min lifts it, max
         * lowers it), so it stays in range before the next measure.
         */
        internal set(value) {
            field = value
            if (height < value) height = value
        }

    var maxHeight: Int = Int.MAX_VALUE
        internal set(value) {
            field = value
            if (height > value) height = value
        }

    /** 1 when fully expanded, 0 when collapsed. */
    val progress: Float
        get() = if (maxHeight <= minHeight) 1f
        else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    /**
     * The delta is rounded to whole pixels before clamping. E.g. height 200, max 300 and delta
     * 150.4 give 300 and report 100 consumed, so the remaining 50.4 goes back to the scroll
     * source.
     */
    private val scrollableState = ScrollableState { delta ->
        val newHeight = (height + delta.roundToInt()).coerceIn(minHeight, maxHeight)
        val consumed = newHeight - height
        height = newHeight
        consumed.toFloat()
    }

    override val isScrollInProgress: Boolean get() = scrollableState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        scrollableState.scroll(scrollPriority, block)
}

@Composable
fun rememberCollapsingToolbarState(): CollapsingToolbarState = remember { CollapsingToolbarState() }

/** The state of a [CollapsingToolbarScaffold]: its toolbar's state. */
@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = rememberCollapsingToolbarState()
): CollapsingToolbarScaffoldState = remember(toolbarState) { CollapsingToolbarScaffoldState(toolbarState) }
