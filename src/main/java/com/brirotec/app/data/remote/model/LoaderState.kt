/*
 * Sealed with one subtype, so an exhaustive when needs only the OnLoading branch.
 */
package com.brirotec.app.data.remote.model

/**
 * Loading indicator state the view models post while a request runs; OnLoading(true) shows the
 * loading dialog and OnLoading(false) hides it.
 */
sealed class LoaderState {
    data class OnLoading(val isLoading: Boolean) : LoaderState()
}
