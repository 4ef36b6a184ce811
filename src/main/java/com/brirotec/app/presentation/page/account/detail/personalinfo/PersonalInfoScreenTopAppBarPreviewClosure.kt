/*
 * A no-op lambda: invoking it does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

internal object PersonalInfoScreenTopAppBarPreviewClosure : () -> Unit {
    override fun invoke() {
    }

}
