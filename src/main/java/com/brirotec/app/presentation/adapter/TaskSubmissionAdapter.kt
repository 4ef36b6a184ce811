/*
 * Maps each DynamicView question to a view type by its ui widget, creates the matching molecule
 * holder and binds the question to it. The host must call setFormCallback and setRequestManager
 * before any row is created, because both reach a holder only in onCreateViewHolder.
 */
package com.brirotec.app.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.constants.QuestionCons
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.databinding.MoleculeFormAddressBinding
import com.brirotec.app.databinding.MoleculeFormDatePickerBinding
import com.brirotec.app.databinding.MoleculeFormDropDownBinding
import com.brirotec.app.databinding.MoleculeFormEditTextBinding
import com.brirotec.app.databinding.MoleculeFormFilePhotoBinding
import com.brirotec.app.databinding.MoleculeFormLocationBinding
import com.brirotec.app.databinding.MoleculeFormRadioBinding
import com.brirotec.app.databinding.MoleculeFormRatingBinding
import com.brirotec.app.presentation.adapter.molecule.BaseMoleculeViewHolder
import com.brirotec.app.presentation.adapter.molecule.FormAddressViewHolder
import com.brirotec.app.presentation.adapter.molecule.FormDatePickerViewHolder
import com.brirotec.app.presentation.adapter.molecule.FormDropDownViewHolder
import com.brirotec.app.presentation.adapter.molecule.FormEditTextViewHolder
import com.brirotec.app.presentation.adapter.molecule.FormFilePhotoViewHolder
import com.brirotec.app.presentation.adapter.molecule.FormLocationViewHolder
import com.brirotec.app.presentation.adapter.molecule.FormRadioViewHolder
import com.brirotec.app.presentation.adapter.molecule.FormRatingViewHolder
import com.bumptech.glide.RequestManager

/**
 * Hosts the json schema V1 questions of the task submission screens: one molecule per question,
 * chosen by its ui widget (a text field when the widget names none of the others). The questions
 * are the screen's own list, so answers typed here are read back from it on submit.
 */
@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance", level = DeprecationLevel.WARNING)
class TaskSubmissionAdapter : RecyclerView.Adapter<BaseMoleculeViewHolder>() {

    /**
     * Held by reference, not copied, so changes the screen makes to this list or its questions
     * appear only after refreshAdapter or updateItem.
     */
    private var questions: List<DynamicView> = emptyList()
    private var formCallback: FormInterface? = null
    private var requestManager: RequestManager? = null

    fun setFormCallback(callback: FormInterface) {
        formCallback = callback
    }

    /**
     * These are the Glide requests for images in rows; null leaves each new holder without any.
     */
    fun setRequestManager(manager: RequestManager?) {
        requestManager = manager
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestions(data: List<DynamicView>) {
        questions = data
        notifyDataSetChanged()
    }

    /**
     * Redraws every row, for example after the screen changes answers or enable flags in the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() = notifyDataSetChanged()

    /** Redraws the question whose component name is [key]. */
    fun updateItem(key: String?) {
        // Only the first question with that name is redrawn, and a key that matches no question
        // changes nothing.
        val index = questions.indexOfFirst { it.componentName == key }
        if (index >= 0) notifyItemChanged(index)
    }

    override fun getItemCount(): Int = questions.size

    /**
     * Example: a DATETIME widget gives the date picker; an unlisted widget gives radio when the
     * schema type is boolean, and the text field for any other type.
     */
    override fun getItemViewType(position: Int): Int {
        val question = questions[position]
        // The first matching branch wins, so the widget decides before the schema type is looked
        // at.
        return when (question.uiSchemaRule.uiWidget) {
            // File, photo and camera share one molecule, as do the three date and time kinds and
            // the two location kinds.
            QuestionCons.TYPE.FILE, QuestionCons.TYPE.PHOTO, QuestionCons.TYPE.CAMERA -> QuestionCons.VIEW.FILE_PHOTO
            QuestionCons.TYPE.SELECT -> QuestionCons.VIEW.DROPDOWN
            QuestionCons.TYPE.RADIO -> QuestionCons.VIEW.RADIO
            QuestionCons.TYPE.DATE, QuestionCons.TYPE.TIME, QuestionCons.TYPE.DATETIME -> QuestionCons.VIEW.DATE_PICKER
            QuestionCons.TYPE.RATING -> QuestionCons.VIEW.RATING
            QuestionCons.TYPE.FIX_LOCATION, QuestionCons.TYPE.DYNAMIC_LOCATION -> QuestionCons.VIEW.LOCATION
            QuestionCons.TYPE.ADDRESS -> QuestionCons.VIEW.ADDRESS
            else -> if (question.jsonSchema.type == "boolean") QuestionCons.VIEW.RADIO else QuestionCons.VIEW.EDIT_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMoleculeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the seven listed, EDIT_TEXT included, becomes a text field.
        val holder = when (viewType) {
            QuestionCons.VIEW.FILE_PHOTO -> FormFilePhotoViewHolder(MoleculeFormFilePhotoBinding.inflate(inflater, parent, false))
            QuestionCons.VIEW.DROPDOWN -> FormDropDownViewHolder(MoleculeFormDropDownBinding.inflate(inflater, parent, false))
            QuestionCons.VIEW.RADIO -> FormRadioViewHolder(MoleculeFormRadioBinding.inflate(inflater, parent, false))
            QuestionCons.VIEW.DATE_PICKER -> FormDatePickerViewHolder(MoleculeFormDatePickerBinding.inflate(inflater, parent, false))
            QuestionCons.VIEW.RATING -> FormRatingViewHolder(MoleculeFormRatingBinding.inflate(inflater, parent, false))
            QuestionCons.VIEW.LOCATION -> FormLocationViewHolder(MoleculeFormLocationBinding.inflate(inflater, parent, false))
            QuestionCons.VIEW.ADDRESS -> FormAddressViewHolder(MoleculeFormAddressBinding.inflate(inflater, parent, false))
            else -> FormEditTextViewHolder(MoleculeFormEditTextBinding.inflate(inflater, parent, false))
        }
        // Holders made earlier keep the old values, and recycled holders are reused as they are,
        // so setting a new callback later reaches only rows created after that.
        return holder.apply {
            formItemClickListener = formCallback
            mRequestManager = requestManager
        }
    }

    override fun onBindViewHolder(holder: BaseMoleculeViewHolder, position: Int) = holder.bind(questions[position])
}
