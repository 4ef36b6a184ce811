/*
 * Reads the widget from the Application singleton on every invoke rather than caching it, so each
 * caller gets the instance the Application holds then.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.Application
import com.qiscus.multichannel.QiscusMultichannelWidget

/**
 * The chat widget the Application set up (the message tab takes the same one).
 */
internal object JobFragmentQiscusMultichannelWidgetClosure2 : () -> QiscusMultichannelWidget {
    override fun invoke(): QiscusMultichannelWidget = Application.instance.qiscusMultichannelWidget
}
