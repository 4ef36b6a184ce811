/*
 * Toggles immersive full-screen mode on an Activity's window and hides or shows a fixed set of
 * views with it. Neither method records which mode is active, so the caller must track it.
 */
package com.brirotec.app.core.common.helper

import android.app.Activity
import android.view.View

class FullScreenHelper(
    private val context: Activity,
    private val views: Array<View>
) {

    fun enterFullScreen() {
        val decor = context.window.decorView
        hideSystemUi(decor)
        // GONE frees the views' layout space; exitFullScreen sets them VISIBLE whatever their
        // earlier state.
        views.forEach { view ->
            view.visibility = View.GONE
            view.invalidate()
        }
    }

    fun exitFullScreen() {
        val decor = context.window.decorView
        showSystemUi(decor)
        views.forEach { view ->
            view.visibility = View.VISIBLE
            view.invalidate()
        }
    }

    private fun hideSystemUi(mDecorView: View) {
        mDecorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    @Suppress("DEPRECATION")
    private fun showSystemUi(mDecorView: View) {
        // Replaces the whole flag set, clearing every hide flag and keeping only LAYOUT_STABLE.
        mDecorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
