/*
 * Screen where the user writes notes for a draft, prefilled from the launching intent. Each edit
 * is pushed to DraftNotesViewModel, which holds the notes and the deletion date. State updates
 * redraw the deletion banner. Side effects either return the notes to the caller with RESULT_OK or
 * flag an empty note on the field.
 */
package com.brirotec.app.presentation.page.job.task.submission.draft.notes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.brirotec.app.R
import com.brirotec.app.databinding.ActivityDraftNotesBinding
import org.orbitmvi.orbit.viewmodel.observe

class DraftNotesActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val viewBinding by lazy { ActivityDraftNotesBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<DraftNotesViewModel>()

    companion object {
        const val EXTRA_DRAFT_NOTES = "draftNotes"
        const val EXTRA_FIRST_DRAFTED_AT = ""

        fun provideIntent(
            context: Context,
            draftNotes: String? = null,
            firstDraftedAt: String? = null,
        ): Intent = Intent(context, DraftNotesActivity::class.java)
            .putExtra(EXTRA_DRAFT_NOTES, draftNotes)
            .putExtra(EXTRA_FIRST_DRAFTED_AT, firstDraftedAt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Either extra is null when the caller left it out, since provideIntent defaults both to
        // null.
        val draftNotes = intent?.getStringExtra(EXTRA_DRAFT_NOTES)
        val firstDraftedAt = intent?.getStringExtra(EXTRA_FIRST_DRAFTED_AT)

        setupToolbar()

        viewModel.observe(this, state = ::handleState, sideEffect = ::handleEffect)

        // Clearing the error on every edit removes the empty-note message as soon as the user
        // types.
        viewBinding.etNote.doAfterTextChanged {
            viewBinding.etNote.setErrorMessage(null)
            viewModel.updateNotes(it.toString())
        }

        viewBinding.buttonSave.setOnClickListener {
            viewModel.saveNotes()
        }

        viewBinding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        draftNotes?.let {
            viewBinding.etNote.setText(it)
        }

        // A null firstDraftedAt is passed through; the resulting deletedAt reaches the banner
        // through handleState.
        viewModel.fetchDeleteAt(firstDraftedAt)
    }

    private fun setupToolbar() {
        viewBinding.layToolbar.toolbar.title = getString(R.string.save_as_draft_title)
        viewBinding.layToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun handleState(state: DraftNotesState) {
        viewBinding.bannerInfo.text = getString(R.string.format_draft_will_be_deleted_at, state.deletedAt)
    }

    private fun handleEffect(effect: DraftNotesEffect) {
        when (effect) {
            is DraftNotesEffect.SuccessCreateNote -> {
                // Returns the notes under the same key used for input, so the caller reads them
                // with EXTRA_DRAFT_NOTES.
                setResult(RESULT_OK, Intent().putExtra(EXTRA_DRAFT_NOTES, effect.draftNotes))
                finish()
            }
            DraftNotesEffect.ErrorEmptyNote -> {
                viewBinding.etNote.setErrorMessage(getString(R.string.text_cannot_empty))
            }
        }
    }
}
