/*
 * A one-argument string callback that ignores its input and does nothing.
 */
package com.brirotec.app.presentation.page.account.detail

import kotlin.jvm.internal.Lambda

internal object AccountDetailActivitySetViewClosure1x1 : Lambda<Unit>(1), Function1<String, Unit> {
    
    override fun invoke(value: String) {
    }
}
