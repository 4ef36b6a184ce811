/*
 * Another singleton no-argument callback whose body is empty, so invoking it has no effect.
 */
package com.brirotec.app.presentation.page.account.detail

internal object AccountDetailScreenAccountDetailScreenPreviewClosure2 : Function0<Unit> {
  override fun invoke() {
  }
}
