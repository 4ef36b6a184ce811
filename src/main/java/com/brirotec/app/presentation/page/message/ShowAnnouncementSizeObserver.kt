/*
 * Forwards each announcement count, possibly null, unchanged to the fragment's
 * showAnnouncementSize.
 */
package com.brirotec.app.presentation.page.message

internal class ShowAnnouncementSizeObserver(
    private val fragment: MessageFragment
) : Function1<Int?, Unit> {
    override fun invoke(size: Int?) {
        fragment.showAnnouncementSize(size)
    }
}
