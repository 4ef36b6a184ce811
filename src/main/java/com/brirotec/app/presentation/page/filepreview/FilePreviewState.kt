/*
 * Immutable state holding optional notes text and a notes-loading flag.
 */
package com.brirotec.app.presentation.page.filepreview

/**
 * Defaults give the initial state: no notes yet, not loading.
 */
data class FilePreviewState(
    val notes: String? = null,
    val isLoadingSeeNotes: Boolean = false,
)
