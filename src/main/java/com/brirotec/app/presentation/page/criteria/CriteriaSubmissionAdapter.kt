/*
 * Binds each criteria item to a row that shows its title and renders its help text as Markdown.
 * The activity calls setCriteria with the full list. onCreateViewHolder always builds a
 * PartViewHolder, and onBindViewHolder passes the item at each position to that holder's bind.
 */
package com.brirotec.app.presentation.page.criteria

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.common.helper.MarkdownHelper
import com.brirotec.app.data.remote.model.CriteriaSubmission
import com.brirotec.app.databinding.MoleculeCriteriaSubmissionBinding

class CriteriaSubmissionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<CriteriaSubmission> = ArrayList()

    fun setCriteria(criteriaList: ArrayList<CriteriaSubmission>) {
        // Keeps a reference to the given list rather than a copy, and notifyDataSetChanged then
        // redraws every row.
        this.data = criteriaList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PartViewHolder(MoleculeCriteriaSubmissionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The cast always holds, because onCreateViewHolder creates only PartViewHolder instances
     * whatever the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PartViewHolder).bind(data[position])
    }

    class PartViewHolder(val binding: MoleculeCriteriaSubmissionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(part: CriteriaSubmission) {
            binding.textTitle.text = part.title
            MarkdownHelper.buildMarkwon(itemView.context).setMarkdown(binding.textCriteria, part.help ?: "")
        }
    }
}
