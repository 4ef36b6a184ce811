/*
 * Gives every form molecule the shared parts of a question row: the enabled state on bind, a title
 * from the ui or schema text with a required marker, and a help button that opens the field's help
 * as markdown in a bottom sheet. The adapter sets both fields right after it constructs a holder,
 * before the first bind.
 */
package com.brirotec.app.presentation.adapter.molecule

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.MarkdownHelper
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.databinding.DialogCriteriaSubmissionBinding
import com.brirotec.app.presentation.adapter.FormInterface
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the json schema V1 form molecules: the title with its required mark and the help
 * button that opens the field's criteria.
 */
@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance", level = DeprecationLevel.WARNING)
abstract class BaseMoleculeViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /** The screen hosting the form; the form's adapter hands it to each holder. */
    var formItemClickListener: FormInterface? = null

    /** The screen's Glide requests, so image loads follow the screen's lifecycle. */
    var mRequestManager: RequestManager? = null

    /**
     * A subclass that overrides bind keeps this enabled state only if it calls super.bind.
     */
    open fun bind(data: DynamicView) {
        itemView.isEnabled = data.isEnable
    }

    /**
     * The ui title wins over the schema title; a required field gets a red asterisk.
     */
    fun setTitle(data: DynamicView): CharSequence {
        val title = data.uiSchemaRule.uiTitle ?: data.jsonSchema.title
        if (!data.isRequired) return title
        // Example: "Name" becomes "Name *"; the span covers only the last character, so only the
        // asterisk turns red.
        return SpannableStringBuilder(title).append(" *").apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.reddish)),
                length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The help button shows only when the field has help text; a tap opens it in a bottom sheet.
     */
    fun setCriteriaAction(button: View, data: DynamicView) {
        // The help text is captured when the row is bound; a recycled holder gets a new listener
        // on its next bind.
        val help = data.uiSchemaRule.uiHelp
        button.setVisible(!help.isNullOrEmpty())
        button.setOnClickListener {
            // The listener is set even when the button is hidden, so an empty help text must still
            // do nothing.
            if (help.isNullOrEmpty()) return@setOnClickListener
            // A new sheet and binding are built on every tap; nothing is kept between taps.
            val dialog = BottomSheetDialog(itemView.context)
            val binding = DialogCriteriaSubmissionBinding.inflate(LayoutInflater.from(itemView.context))
            dialog.setContentView(binding.root)
            dialog.show()
            dialog.fullExpanded(binding.root)
            binding.textTitle.text = data.uiSchemaRule.uiTitle ?: data.jsonSchema.title
            MarkdownHelper.buildMarkwon(itemView.context).setMarkdown(binding.textCriteria, help)
        }
    }

    /**
     * This extension compiles to the same JVM signature as the two-argument method above, so it
     * needs its own JVM name.
     */
    @JvmName("setCriteriaActionOn")
    fun View.setCriteriaAction(data: DynamicView) = setCriteriaAction(this, data)
}
