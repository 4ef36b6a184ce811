/*
 * A singleton no-argument function whose invocation does nothing at all.
 */
package com.brirotec.app.presentation.page.account.detail

internal object AccountDetailScreenAccountDetailScreenPreviewClosure : Function0<Unit> {
  override fun invoke() {
  }
}
