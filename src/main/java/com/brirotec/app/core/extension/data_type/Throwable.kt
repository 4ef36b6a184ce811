/*
 * Lets any Throwable be reported to Sentry with a single call.
 */
package com.brirotec.app.core.extension.data_type

import io.sentry.Sentry

fun Throwable.logToSentry(){
    Sentry.captureException(this)
}
