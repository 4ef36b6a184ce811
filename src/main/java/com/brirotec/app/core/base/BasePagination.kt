/*
 * Paging contract plus helpers: isLoading tests for Loading, and a null state becomes Idle(true).
 */
package com.brirotec.app.core.base

interface BasePagination {
    fun loadNextPage()
    fun retry()
    fun refresh()
}

fun PaginationState.isLoading() : Boolean = this is PaginationState.Loading

fun PaginationState?.orIdle(): PaginationState =
    this ?: PaginationState.Idle(true)
