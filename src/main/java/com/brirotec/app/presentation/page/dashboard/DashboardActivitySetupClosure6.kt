/*
 * Forwards an unread count unchanged to the held DashboardActivity's showAnnouncementSize.
 */
package com.brirotec.app.presentation.page.dashboard

internal class DashboardActivitySetupClosure6(
  private val receiver: DashboardActivity,
) : (Int) -> Unit {
  override fun invoke(unreadNumber: Int) {
    receiver.showAnnouncementSize(unreadNumber)
  }
}
