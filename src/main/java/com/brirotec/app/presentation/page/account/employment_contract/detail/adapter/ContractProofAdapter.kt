/*
 * Shows a list of contract proofs in a RecyclerView, styling each row from its ContractProofState
 * and sending taps to one of three callbacks. Every row's colors, backgrounds, flipper children
 * and delete button come from that state. Each mutating method first edits the backing list, then
 * issues the matching notify call so RecyclerView stays in step with it.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.loadImage
import com.brirotec.app.databinding.ItemContractProofBinding
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProof
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProofState
import okhttp3.internal.toImmutableList

class ContractProofAdapter(
    private val onClickItem: (ContractProof, Int) -> Unit,
    private val onDeleteItem: (ContractProof, Int) -> Unit,
    private val onRetry: (ContractProof, Int) -> Unit,
): RecyclerView.Adapter<ContractProofAdapter.ContractProofViewHolder>() {

    /**
     * The backing list; index edits and notify calls must stay paired, or RecyclerView's view of
     * the data drifts from this list.
     */
    private val items = ArrayList<ContractProof>()

    inner class ContractProofViewHolder(
        private val binding: ItemContractProofBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Every view is set on each bind because holders are recycled; anything left unset would
        // keep the previous item's look.
        fun bind(item: ContractProof) {
            binding.flipperImage.background = getBackgroundFlipperImage(item.state, binding.root.context)
            binding.tvContractProof.setTextColor(getTextContractProofColor(item.state, binding.root.context))
            setThumbnail(item.thumbnail, binding.ivContractProof)
            binding.tvContractProof.text = item.fileName
            // Child 0 shows the thumbnail and child 1 the fallback, so a null or empty thumbnail
            // shows child 1.
            binding.flipperImage.displayedChild = if (!item.thumbnail.isNullOrEmpty()) 0 else 1
            binding.flipperState.displayedChild = getFlipperStateChildPosition(item.state)
            val isButtonDeleteVisible = isButtonDeleteVisible(item.state)
            binding.btnDelete.visibility = if (isButtonDeleteVisible) View.VISIBLE else View.GONE
            // The position is read when the tap happens, not at bind time, so it stays correct
            // after rows above are inserted or removed.
            binding.root.setOnClickListener {
                when {
                    // The order matters: Error retries, Success in edit mode deletes, and Loading
                    // or Success outside edit mode falls through to onClickItem.
                    item.state is ContractProofState.Error -> onRetry(item, absoluteAdapterPosition)
                    item.state is ContractProofState.Success && (item.state as ContractProofState.Success).isEdit -> onDeleteItem(item, absoluteAdapterPosition)
                    else -> onClickItem(item, absoluteAdapterPosition)
                }
            }
        }

        private fun isButtonDeleteVisible(state: ContractProofState): Boolean {
            return state is ContractProofState.Success && state.isEdit
        }

        // The returned index must match the child order of flipperState in the layout.
        private fun getFlipperStateChildPosition(state: ContractProofState): Int {
            return when (state) {
                is ContractProofState.Error -> 2
                ContractProofState.Loading -> 1
                is ContractProofState.Success -> 0
            }
        }

        private fun setThumbnail(
            image: String?,
            imageView: ImageView
        ) {
            image?.let {
                imageView.loadImage(it, R.drawable.ic_doc_pdf)
            }
        }

        // Error is red, Loading and editing are neutral, and Success outside edit mode is blue.
        private fun getTextContractProofColor(state: ContractProofState, context: Context): Int {
            return when (state) {
                is ContractProofState.Error -> ContextCompat.getColor(context, R.color.red60)
                is ContractProofState.Loading -> ContextCompat.getColor(context, R.color.neutral80)
                is ContractProofState.Success -> if (state.isEdit) {
                    ContextCompat.getColor(context, R.color.neutral80)
                } else {
                    ContextCompat.getColor(context, R.color.blue50)
                }
            }
        }

        private fun getBackgroundFlipperImage(state: ContractProofState, context: Context): Drawable? {
            return when (state) {
                is ContractProofState.Error -> ContextCompat.getDrawable(context, R.drawable.bg_corner_8dp_red60_stroke_1dp)
                is ContractProofState.Loading -> ContextCompat.getDrawable(context, R.color.neutral40)
                is ContractProofState.Success -> ContextCompat.getDrawable(context, R.color.neutral)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContractProofViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemContractProofBinding.inflate(inflater, parent, false)
        return ContractProofViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContractProofViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setItems(items: List<ContractProof>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    // At most 30 proofs can be held
    fun addItem(item: ContractProof): Boolean {
        // With 29 items, the new one goes to index 29, that position is notified and true is
        // returned; with 30, nothing changes and false is returned.
        return if (items.size < 30) {
            this.items.add(item)
            notifyItemInserted(items.size - 1)
            true
        } else false
    }

    /**
     * The inserted range starts at the old size, e.g. 5 existing plus 3 new notifies positions 5
     * to 7.
     */
    fun addItems(items: List<ContractProof>) {
        val currentItemCount = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(currentItemCount, items.size)
    }

    // Keeps only the first 12 items
    fun collapseItems() {
        // With 20 items, lastItemIndexExceed is 8, subList(12, 20) is cleared and 8 removals from
        // position 12 are notified; with 12 or fewer, nothing happens.
        if (items.size > 12) {
            val lastItemIndexExceed = items.size - 12
            this.items.subList(12, lastItemIndexExceed + 12).clear()
            notifyItemRangeRemoved(12, lastItemIndexExceed)
        }
    }

    /**
     * Every item, Loading and Error included, becomes Success with the given edit flag; the mapped
     * copy is built before the backing list is cleared, then all rows are refreshed so delete
     * buttons and colors update.
     */
    fun changeEditMode(isEditMode: Boolean) {
        this.items.map {
            it.copy(state = ContractProofState.Success(isEditMode))
        }.apply {
            this@ContractProofAdapter.items.clear()
            this@ContractProofAdapter.items.addAll(this)
        }
        notifyItemRangeChanged(0, this.items.size)
    }

    /**
     * Returns a read-only list, so callers change items only through the adapter's methods.
     */
    fun getItems(): List<ContractProof> = this.items.toImmutableList()

    fun getItem(position: Int): ContractProof {
        return this.items[position]
    }

    /**
     * Swaps in the new proof, e.g. after an upload changes state; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun changeItemState(contractProof: ContractProof, position: Int) {
        this.items[position] = contractProof
        notifyItemChanged(position)
    }

    /**
     * Later items shift down by one, so any position a caller holds past this one becomes stale.
     */
    fun removeItem(position: Int) {
        this.items.removeAt(position)
        notifyItemRemoved(position)
    }

}
