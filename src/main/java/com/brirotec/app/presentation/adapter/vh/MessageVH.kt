/*
 * Binds an announcement into a list row, with its date, subject and content. Messages whose status
 * is "sent" get a yellow background until the user taps them. A tap passes the item to the
 * caller's callback and clears the highlight on the spot.
 */
package com.brirotec.app.presentation.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.data.remote.model.AnnouncementData
import com.brirotec.app.databinding.ItemMessageBinding

class MessageVH(private val viewBinding: ItemMessageBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: AnnouncementData, onMessageSelected : (AnnouncementData) -> Unit) {
        // Only a status exactly equal to "sent" is highlighted. The else branch resets recycled
        // rows, which could otherwise keep a previous item's yellow.
        if (data.messageStatus.isNullOrEmpty().not() && data.messageStatus == "sent") {
            viewBinding.llMessageContainer.setBackgroundResource(R.color.yellow20)
        } else {
            viewBinding.llMessageContainer.setBackgroundResource(R.color.white)
        }
        // The announcement time is read with its time zone. A null publishedAt sets the text to
        // null, which clears a recycled row's old date.
        viewBinding.tvDate.text = data.publishedAt?.let { DateHelper.convertAnnouncementTime(it,
            withZone = true,
            responsePattern = ResponsePattern.WITH_TIME_ZONE
        ) }
        viewBinding.tvTitle.text = data.subject
        viewBinding.tvDescription.text = data.content
        // Whitening the background here updates the row at once without a rebind. The item's
        // messageStatus is not changed, so a later rebind depends on what the callback does.
        viewBinding.rootView.setOnClickListener {
           onMessageSelected.invoke(data)
           viewBinding.llMessageContainer.setBackgroundResource(R.color.white)
        }
    }

    companion object {
        /**
         * Inflation uses reflection with attachToParent false, because RecyclerView adds the row
         * itself.
         */
        fun getView(parent: ViewGroup): RecyclerView.ViewHolder =
            ItemMessageBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                .invoke(null, LayoutInflater.from(parent.context), parent, false)
                .let {
                    MessageVH(it as ItemMessageBinding)
                }
    }
}
