/*
 * Hosts CollapsingToolbarScaffold in a ComposeView inside a Robolectric activity and drives its
 * CollapsingToolbarState directly with raw scroll deltas. The toolbar has a 200 dp parallax child
 * and a 56 dp pinned child, so the state's height must stay between those two heights. Both are
 * converted to pixels by the display density and truncated to Int. progress reads 1 when the
 * toolbar is fully expanded and 0 when it is fully collapsed.
 */
package com.brirotec.app.presentation.component

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScaffold
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScaffoldState
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarState
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.ScrollStrategy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CollapsingToolbarTest {

    @Test
    fun toolbarCollapsesToItsSmallestChildAndExpandsToItsTallest() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val toolbar = CollapsingToolbarState()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                CollapsingToolbarScaffold(
                    modifier = Modifier.fillMaxSize(),
                    state = CollapsingToolbarScaffoldState(toolbar),
                    scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                    toolbar = {
                        Box(Modifier.fillMaxWidth().height(200.dp).parallax(0.5f))
                        Box(Modifier.fillMaxWidth().height(56.dp).pin())
                    },
                    body = { Box(Modifier.fillMaxSize()) }
                )
            }
        })
        // Idling lets composition and layout run, so the state holds measured heights before they
        // are read.
        ShadowLooper.idleMainLooper()
        val density = activity.resources.displayMetrics.density
        // toInt truncates the product. At density 2.0 this is 400 px, and the collapsed height
        // checked below is 112 px.
        assertEquals((200 * density).toInt(), toolbar.height)
        assertEquals(1f, toolbar.progress)

        // A delta of -10000 px goes far past the 144 dp collapsing range, so the height stops at
        // the pinned child's height.
        toolbar.dispatchRawDelta(-10_000f)
        assertEquals((56 * density).toInt(), toolbar.height)
        assertEquals(0f, toolbar.progress)

        // A large positive delta expands the toolbar back to its tallest child and no further.
        toolbar.dispatchRawDelta(10_000f)
        assertEquals((200 * density).toInt(), toolbar.height)
    }
}
