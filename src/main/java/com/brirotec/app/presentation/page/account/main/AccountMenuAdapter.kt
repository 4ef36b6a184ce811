/*
 * Shows a list of MenuItem rows, each a single title TextView with an optional leading icon, and
 * reports taps to the listener as the row's adapter position. The caller owns the list, and the
 * adapter reads it directly at each bind and count.
 */
package com.brirotec.app.presentation.page.account.main

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.MenuItem

class AccountMenuAdapter(
    private val items: ArrayList<MenuItem>,
    private val listener: ((position: Int) -> Unit)
) : RecyclerView.Adapter<AccountMenuAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, which always runs before a bind, so it is never
     * read uninitialised there.
     */
    private lateinit var context: Context

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_account_menu, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = items[position]

        // The click listener is replaced on every bind, so a recycled row reports its newest
        // position.
        holder.itemView.setOnClickListener {
            listener.invoke(position)
        }

        data.resIcon?.let {
            // Only the left slot takes the icon resource; the zeros mean no drawable for top,
            // right and bottom.
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        }
        holder.tvTitle.text = data.title
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }
}
