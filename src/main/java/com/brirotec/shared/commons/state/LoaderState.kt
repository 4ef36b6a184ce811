package com.brirotec.shared.commons.state

/**
 * What a screen's loading indicator shows.
 */
sealed class LoaderState {
    data class OnLoading(val isLoading: Boolean) : LoaderState()
}
