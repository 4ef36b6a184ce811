package com.brirotec.app.presentation.page.dashboard

internal class DashboardActivitySetupClosure6(
  private val receiver: DashboardActivity,
) : (Int) -> Unit {
  /**
   * Passes the announcement count straight through to the activity.
   */
  override fun invoke(p1: Int) {
    receiver.showAnnouncementSize(p1)
  }
}
