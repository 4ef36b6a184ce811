/*
 * Error callback for opening a chat room: the throwable's message is shown as a short toast.
 */
package com.brirotec.app.presentation.page.job

import android.widget.Toast

/**
 * The chat room could not be opened: its message is shown as a toast (as on the message tab).
 */
internal class JobFragmentInitChatOnSuccessClosure1x1(
    private val fragment: JobFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // requireContext throws if the fragment is no longer attached when the error arrives.
        Toast.makeText(fragment.requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
    }
}
