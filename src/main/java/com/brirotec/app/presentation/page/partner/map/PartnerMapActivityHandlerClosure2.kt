/*
 * Supplies a new Handler bound to the main looper on every call.
 */
package com.brirotec.app.presentation.page.partner.map

import android.os.Handler
import android.os.Looper

/** Provider main Handler. */
object PartnerMapActivityHandlerClosure2 : () -> Handler {
  override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
