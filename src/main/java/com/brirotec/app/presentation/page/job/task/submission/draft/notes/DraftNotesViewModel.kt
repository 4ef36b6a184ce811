/*
 * Keeps the draft-notes screen's state in an Orbit container. updateNotes stores each edit,
 * saveNotes checks the stored text and posts either an error or the notes, and fetchDeleteAt works
 * out the deletion date to display. The save outcome travels as a side effect rather than state,
 * so the screen must collect effects to react to a save.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft.notes

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The notes typed so far and the day the draft will be deleted. */
data class DraftNotesState(
    val draftNotes: String = "",
    val deletedAt: String = "",
)

/**
 * One-shot outcomes of saveNotes; SuccessCreateNote carries the exact text that was stored in
 * state.
 */
sealed interface DraftNotesEffect {
    data class SuccessCreateNote(val draftNotes: String) : DraftNotesEffect
    object ErrorEmptyNote : DraftNotesEffect
}

/**
 * The notes of a task draft. A draft lives 30 days from its first save (the home screen purges
 * older ones), so the screen tells when that is; a new draft counts from now.
 */
class DraftNotesViewModel : ViewModel(), ContainerHost<DraftNotesState, DraftNotesEffect> {

    override val container: Container<DraftNotesState, DraftNotesEffect> = container(DraftNotesState())

    fun updateNotes(notes: String) = intent {
        reduce { state.copy(draftNotes = notes) }
    }

    /** Blank notes are refused; otherwise they go back to the form. */
    fun saveNotes() = intent {
        // Whitespace-only text such as three spaces counts as blank; accepted notes are sent as
        // typed, without trimming.
        if (state.draftNotes.isBlank()) postSideEffect(DraftNotesEffect.ErrorEmptyNote)
        else postSideEffect(DraftNotesEffect.SuccessCreateNote(state.draftNotes))
    }

    fun fetchDeleteAt(firstDraftedAt: String?) = intent {
        // A null or unparsable timestamp falls back to now, so the day shown is then 30 days from
        // today.
        val firstDraft = firstDraftedAt?.let { runCatching { ZonedDateTime.parse(it) }.getOrNull() } ?: ZonedDateTime.now()
        // ofPattern uses the default locale, so the month abbreviation follows the device
        // language.
        reduce { state.copy(deletedAt = firstDraft.plusDays(DRAFT_TTL_DAYS).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))) }
    }

    private companion object {
        const val DRAFT_TTL_DAYS = 30L
    }
}
