/*
 * Shows a list of message strings in a RecyclerView and highlights the row at adapter position 0.
 * Every row click invokes one shared callback. addAll swaps in a new list and redraws every row.
 * The row count follows the list size.
 */
package com.brirotec.app.presentation.page.message

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.databinding.ItemMessageBinding

class MessageAdapter(private val onSelectedMessage: () -> Unit) :
    RecyclerView.Adapter<MessageAdapter.MessageVH>() {
    /**
     * Holds the current messages; its size sets the row count.
     */
    private val data = arrayListOf<String>()

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(data: List<String>) {
        // Clearing first makes addAll replace the contents rather than append. Because the whole
        // list may change, a full refresh follows, hence the lint suppression.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    class MessageVH(private val viewBinding: ItemMessageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Captures the layout's own background once per holder. A recycled holder that was
         * highlighted at position 0 can then be restored when it is rebound elsewhere.
         */
        private val defaultBackground = viewBinding.llMessageContainer.background

        fun bindItem(onSelectedMessage: () -> Unit) {
            viewBinding.apply {
                // The first message is highlighted
                if (absoluteAdapterPosition == 0) {
                    viewBinding.llMessageContainer.setBackgroundResource(R.color.yellow20)
                } else {
                    viewBinding.llMessageContainer.background = defaultBackground
                }
                // The listener is set again on every bind. The callback takes no arguments, so it
                // doesn't say which row was clicked.
                rootView.setOnClickListener {
                    onSelectedMessage()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageVH {
        return MessageVH(
            ItemMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MessageVH, position: Int) {
        holder.bindItem(onSelectedMessage)
    }

    override fun getItemCount(): Int = data.size
}
