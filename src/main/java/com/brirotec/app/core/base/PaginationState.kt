/*
 * Models a paged list's load state: Idle tells an empty list from a filled one, Failure carries
 * the cause, and isLoading is true only for Loading.
 */
package com.brirotec.app.core.base

/**
 * State of a paged list: idle (empty or not), loading the next page, or failed with an error.
 */
sealed class PaginationState {

    data class Idle(@get:JvmName("getEmpty") val isEmpty: Boolean = false) : PaginationState() {
        fun isEmpty(): Boolean = isEmpty
    }

    object Loading : PaginationState()

    data class Failure(val throwable: Throwable? = null) : PaginationState()

    val isLoading: Boolean
        get() = this is Loading
}
