/*
 * Lays out a collapsing toolbar above a body and feeds the body's nested scroll deltas into a
 * CollapsingToolbarState. The scaffold's NestedScrollConnection sends upward drags to the toolbar
 * before the body scrolls, and sends downward drags the body left over afterwards. Each height
 * change remeasures CollapsingToolbar, which clamps the height between its children's smallest and
 * tallest heights and writes those bounds back to the state. Children tag themselves with
 * ToolbarChildData through the scope modifiers; the inner layout reads that data to offset a child
 * by parallax or slide it between two alignments, and the scaffold places the body directly under
 * the toolbar's current height.
 */
package com.brirotec.app.presentation.component.molecule.collapsing_toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import kotlin.math.roundToInt

/** How the toolbar answers the body's scrolling. */
enum class ScrollStrategy {
    /** Scrolling up collapses the toolbar before the body scrolls; it expands again only once the body is back at its top. */
    ExitUntilCollapsed
}

/** What the children of a collapsing toolbar can say about how they move while it collapses. */
interface CollapsingToolbarScope {
    /** Moves with the collapse at [ratio] of its speed (0 stays put, 1 scrolls away with the content). */
    fun Modifier.parallax(ratio: Float = 0.2f): Modifier = then(ToolbarChildData(parallaxRatio = ratio))

    /** Stays at the top of the toolbar. */
    fun Modifier.pin(): Modifier = then(ToolbarChildData(pinned = true))

    /** Slides from where [whenExpanded] puts it to where [whenCollapsed] puts it, within the toolbar's current height. */
    fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier =
        then(ToolbarChildData(whenCollapsed = whenCollapsed, whenExpanded = whenExpanded))
}

/**
 * Stateless receiver for the toolbar content lambda; its default methods only wrap modifiers, so
 * one shared instance serves every toolbar.
 */
object CollapsingToolbarScopeInstance : CollapsingToolbarScope

/** The body's scope of a [CollapsingToolbarScaffold]. */
interface CollapsingToolbarScaffoldScope

/**
 * Marker receiver for the body lambda; it adds no members and only gives the body its scope type.
 */
private object CollapsingToolbarScaffoldScopeInstance : CollapsingToolbarScaffoldScope

/**
 * Parent data read by CollapsingToolbar's placement; a null ratio or alignment means that feature
 * is off for the child.
 */
private data class ToolbarChildData(
    val parallaxRatio: Float? = null,
    val pinned: Boolean = false,
    val whenCollapsed: Alignment? = null,
    val whenExpanded: Alignment? = null,
) : ParentDataModifier {
    /**
     * Returns itself and ignores the incoming parent data instead of merging with it, so a child
     * carries a single ToolbarChildData. When several scope modifiers are chained, only one of
     * parallax, pin and road survives.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@ToolbarChildData
}

/**
 * A toolbar above a body: the toolbar is as tall as its tallest child when expanded and as its
 * smallest when collapsed; the body fills the rest, and its scrolling collapses and expands the
 * toolbar as [scrollStrategy] says.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbarModifier: Modifier = Modifier,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    val toolbarState = state.toolbarState
    // Rebuilt only when the strategy or the toolbar state changes, so the same connection object
    // stays attached across recompositions.
    val connection = remember(scrollStrategy, toolbarState) {
        object : NestedScrollConnection {
            /**
             * An upward drag (negative y) reaches the toolbar first, and the part the toolbar used
             * is returned as consumed. E.g. height 300, min 100 and y -250 shrink it to 100,
             * consume -200 and leave -50 for the body.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (available.y < 0) Offset(0f, toolbarState.dispatchRawDelta(available.y)) else Offset.Zero

            /**
             * A downward drag only grows the toolbar with what the body left over, so the toolbar
             * expands only after the body has scrolled back to its top. E.g. 80 left over with 50
             * of room consumes 50.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0) Offset(0f, toolbarState.dispatchRawDelta(available.y)) else Offset.Zero
        }
    }
    Layout(
        content = {
            CollapsingToolbar(toolbarModifier, toolbarState, toolbar)
            Box { CollapsingToolbarScaffoldScopeInstance.body() }
        },
        modifier = modifier.nestedScroll(connection)
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        // The toolbar is measured first because its current height decides how much room the body
        // gets.
        val toolbarPlaceable = measurables[0].measure(loose)
        // The body gets the remaining height, floored at zero. E.g. 800 available and a 300
        // toolbar leave 500, and that share grows as the toolbar shrinks.
        val bodyHeight = (constraints.maxHeight - toolbarPlaceable.height).coerceAtLeast(0)
        val bodyPlaceable = measurables[1].measure(
            loose.copy(maxHeight = if (constraints.hasBoundedHeight) bodyHeight else Constraints.Infinity)
        )
        val width = maxOf(toolbarPlaceable.width, bodyPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        // With a bounded height the scaffold fills it; with an unbounded one it wraps toolbar plus
        // body.
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else toolbarPlaceable.height + bodyPlaceable.height
        layout(width, height) {
            // The body is placed before the toolbar so that the toolbar is drawn over it.
            bodyPlaceable.place(0, toolbarPlaceable.height)
            toolbarPlaceable.place(0, 0)
        }
    }
}

@Composable
private fun CollapsingToolbar(
    modifier: Modifier,
    state: CollapsingToolbarState,
    content: @Composable CollapsingToolbarScope.() -> Unit,
) {
    Layout(
        content = { CollapsingToolbarScopeInstance.content() },
        modifier = modifier.clipToBounds()
    ) { measurables, constraints ->
        val placeables = measurables.map {
            // Children are measured with unbounded height, so their natural heights, not the
            // toolbar's constraints, set the collapse range.
            it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity))
        }
        // The collapsed height is the shortest child's and the expanded height the tallest
        // child's, both clamped to the incoming constraints; with no children both are 0. E.g. a
        // 56 pinned bar and a 240 image give a range of 56 to 240.
        val minHeight = (placeables.minOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val maxHeight = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        // Writing the bounds clamps state.height at once. A fresh state with height Int.MAX_VALUE
        // is pulled down to maxHeight, so the toolbar starts expanded.
        state.minHeight = minHeight
        state.maxHeight = maxHeight
        // Clamped again here so that a stale height is never laid out outside this pass's range.
        val height = state.height.coerceIn(minHeight, maxHeight)
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        // Read once, so every child in this pass uses the same progress.
        val progress = state.progress
        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                val data = measurables[index].parentData as? ToolbarChildData
                // Pinned and untagged children fall through to the last branch and stay at the
                // top-left corner; the toolbar's clipping hides whatever no longer fits.
                when {
                    // Parallax is checked first. It moves the child up by the collapsed distance
                    // times its ratio: e.g. max 240, height 140 and ratio 0.5 place it at y -50.
                    data?.parallaxRatio != null ->
                        placeable.place(0, -((maxHeight - height) * data.parallaxRatio).roundToInt())
                    // Both alignments are resolved inside the toolbar's current size, so the
                    // collapsed position already reflects the shrunk height. The child is then
                    // interpolated by progress: e.g. collapsed x 0 and expanded x 100 at progress
                    // 0.25 give x 25.
                    data?.whenCollapsed != null && data.whenExpanded != null -> {
                        val size = IntSize(placeable.width, placeable.height)
                        val space = IntSize(width, height)
                        // The alignment is always resolved left to right, whatever the layout
                        // direction.
                        val collapsed = data.whenCollapsed.align(size, space, LayoutDirection.Ltr)
                        val expanded = data.whenExpanded.align(size, space, LayoutDirection.Ltr)
                        placeable.place(
                            IntOffset(
                                lerp(collapsed.x.toFloat(), expanded.x.toFloat(), progress).roundToInt(),
                                lerp(collapsed.y.toFloat(), expanded.y.toFloat(), progress).roundToInt()
                            )
                        )
                    }
                    else -> placeable.place(0, 0)
                }
            }
        }
    }
}
