/*
 * Supplies the Qiscus multichannel widget held by the Application singleton, read again on each
 * invocation.
 */
package com.brirotec.app.presentation.page.message

import com.brirotec.app.Application
import com.qiscus.multichannel.QiscusMultichannelWidget

internal object QiscusWidgetProvider : Function0<QiscusMultichannelWidget> {
    override fun invoke(): QiscusMultichannelWidget {
        return Application.instance.qiscusMultichannelWidget
    }
}
