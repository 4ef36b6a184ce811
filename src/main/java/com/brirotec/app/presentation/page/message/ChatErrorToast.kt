/*
 * Error callback that shows the throwable's message as a short toast in the fragment's context,
 * then prints its stack trace.
 */
package com.brirotec.app.presentation.page.message

import android.widget.Toast

internal class ChatErrorToast(
    private val fragment: MessageFragment
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Toast.makeText(fragment.requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
        throwable.printStackTrace()
    }
}
