/*
 * Shows one history list that puts unsynced local PostSubmission items and remote Submission items
 * together, with both drawn on the ItemHistoryListBinding layout by their own view holder. Callers
 * push each list separately through setSubmissions and setUnSyncSubmissions. Each call rebuilds
 * the merged list from both stored lists, so the two can arrive in any order. getItemViewType
 * picks the holder from the item's runtime class, and onBindViewHolder casts the holder to match.
 * setConnectionStatus refreshes only the local rows, because only they change with connectivity.
 */
package com.brirotec.app.presentation.page.history.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.extension.data_type.getCategoryTaskImage
import com.brirotec.app.core.extension.data_type.getTaskStatusResource
import com.brirotec.app.core.extension.data_type.getTimeStatusResource
import com.brirotec.app.core.extension.data_type.isTaskSubmission
import com.brirotec.app.core.extension.data_type.scheduleCrossDate
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.PostSubmission
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.databinding.ItemHistoryListBinding

/**
 * The listener receives the Submission or PostSubmission object itself, so the receiver has to
 * check its type.
 */
class SubmissionListAdapter(
    private val itemClickListener: (Any) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are view type ids: LOCAL_SUBMISSION marks PostSubmission rows and REMOTE_SUBMISSION
     * marks Submission rows.
     */
    companion object {
        const val LOCAL_SUBMISSION = 1
        const val REMOTE_SUBMISSION = 2
    }

    /**
     * Holds both item types in display order and is read by every adapter callback; only
     * mergeAndNotifyData rebuilds it.
     */
    private var data = arrayListOf<Any>()
    private var submissions = listOf<Submission>()
    private var syncSubmissions = listOf<PostSubmission>()
    /**
     * Starts true, so local rows bind as connected until setConnectionStatus reports otherwise.
     */
    private var isNetworkConnected = true

    /**
     * Replaces only the remote list; the stored local list is kept and merged in front of it
     * again.
     */
    fun setSubmissions(submissions: List<Submission>) {
        this.submissions = submissions
        mergeAndNotifyData()
    }

    fun setUnSyncSubmissions(submissions: List<PostSubmission>) {
        this.syncSubmissions = submissions
        mergeAndNotifyData()
    }

    fun setConnectionStatus(isConnected: Boolean) {
        isNetworkConnected = isConnected
        // Only local rows are notified; for example, data [P, P, S] notifies positions 0 and 1 and
        // leaves the remote row untouched.
        data.forEachIndexed { index, any ->
            if (any is PostSubmission) {
                notifyItemChanged(index)
            }
        }
    }

    // Unsynced local submissions are listed before the remote ones
    private fun mergeAndNotifyData() {
        data.clear()
        // With two unsynced and three remote items, positions 0 and 1 become local rows and
        // positions 2 to 4 become remote rows.
        data.addAll(syncSubmissions)
        data.addAll(submissions)
        // A full refresh is used because a change in the local list's length shifts the position
        // of every remote row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // Every item that is not a Submission, which here means a PostSubmission, maps to
        // LOCAL_SUBMISSION.
        return if (data[position] is Submission) {
            REMOTE_SUBMISSION
        } else {
            LOCAL_SUBMISSION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == REMOTE_SUBMISSION) {
            PartViewHolder(
                ItemHistoryListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            UnSyncViewHolder(
                ItemHistoryListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        // The listener is set once for each holder, and the position is read at click time, so a
        // reused holder reports its current row.
        viewHolder.itemView.setOnClickListener {
            // While a row is being removed this can be NO_POSITION (-1), which the range check
            // below rejects.
            val position = viewHolder.bindingAdapterPosition
            if (position !in 0..data.size || data.isEmpty()) return@setOnClickListener
            itemClickListener(data[position])
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because getItemViewType chose the holder type from the same item's
        // class.
        val item = data[position]
        when (item) {
            is Submission -> {
                (holder as PartViewHolder).bind(item)
            }
            is PostSubmission -> {
                (holder as UnSyncViewHolder).bind(item, isNetworkConnected)
            }
        }
    }

    class PartViewHolder(val binding: ItemHistoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(part: Submission) {
            // The project category decides which status mapping is used, and either lookup can
            // return null.
            val isTaskSubmission = part.projectCategory.isTaskSubmission()
            val nameRes = if (isTaskSubmission) {
                part.status.getTaskStatusResource()?.nameRes
            } else {
                part.status.getTimeStatusResource()?.nameRes
            }

            val statusColor = if (isTaskSubmission) {
                part.status.getTaskStatusResource()?.color
            } else {
                part.status.getTimeStatusResource()?.color
            }

            binding.textHistoryStatus.apply {
                // A status with no mapping falls back to the dash text and the gun_metal colour.
                text = context.getString(nameRes ?: R.string.text_dash)
                setTextColor(ContextCompat.getColor(context, statusColor ?: R.color.gun_metal))
            }

            binding.textHeadingName.setTextOrHide(part.assignmentHeading)
            binding.textHeadingTitle.setTextOrHide(part.assignmentTitle)
            binding.textHeadingDesc.setTextOrHide(part.assignmentDescription)
            // generateShiftTime returns null when there is no schedule, and that null is passed to
            // setTextOrHide.
            binding.textShiftingTime.setTextOrHide(generateShiftTime(part.schedule))

            binding.textHistoryTitle.text = part.projectName

            // Visibility is set on every bind, so a reused view does not keep the revised date
            // from an earlier row.
            binding.textRevisedDate.setVisible(part.revisedAt != null)

            part.revisedAt?.let {
                binding.textRevisedDate.text = itemView.context.getString(
                    R.string.text_revised_at_with_value,
                    DateHelper.timeDateSimpleMonthFormat(it)
                )
            }

            // createdAt is parsed as a time-zone-aware response timestamp and shown with the date
            // pattern only.
            val textDate = DateHelper.convertResponseTimeToString(
                part.createdAt,
                DatePattern.DATE,
                ResponsePattern.WITH_TIME_ZONE
            )
            // The date is followed by the submission id, for example "<date> • 42" when the id is
            // 42.
            binding.textHistoryDateAndNumber.text = "$textDate • ${part.id}"

            Glide.with(itemView).load(
                part.projectCategory.getCategoryTaskImage(binding.imageHistoryType.context)
            ).into(binding.imageHistoryType)
        }

        /**
         * Returns null for a missing schedule; otherwise it places the scheduleCrossDate text into
         * the text_schedule_hours string.
         */
        private fun generateShiftTime(schedule: List<String>?): String? {
            if (schedule == null) {
                return null
            }

            return itemView.context.getString(R.string.text_schedule_hours, schedule.scheduleCrossDate())
        }
    }

    class UnSyncViewHolder(val binding: ItemHistoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Connectivity comes in as an argument, so setConnectionStatus can restyle the row just by
         * rebinding it.
         */
        fun bind(part: PostSubmission, isConnected: Boolean) {

            // Offline items are greyed out; every connected status uses the same color
            val statusColor = when {
                isConnected.not() -> R.color.cool_grey
                part.status == SyncStatus.Undefine -> R.color.yellow
                else -> R.color.yellow
            }

            // Covers all four SyncStatus values, and each gets its own text whether the device is
            // online or not.
            val statusText = when (part.status) {
                SyncStatus.Undefine -> R.string.text_sync_status_undefine
                SyncStatus.Failed -> R.string.text_sync_status_failed
                SyncStatus.Synced -> R.string.text_sync_status_synced
                SyncStatus.Syncing -> R.string.text_sync_status_syncing
            }
            val showCloud = isConnected.not()

            // The local date comes from part.date, and unlike remote rows no id is appended.
            val textDate = DateHelper.convertDateToString(
                part.date,
                DatePattern.DATE
            )

            binding.imageOffline.setVisible(showCloud)

            binding.textHistoryDateAndNumber.text = textDate

            binding.textHistoryTitle.text = part.title

            binding.textHistoryStatus.apply {
                text = context.getString(statusText)
                setTextColor(ContextCompat.getColor(context, statusColor))
            }
            Glide.with(binding.root.context).load(
                part.type.getCategoryTaskImage(binding.root.context)
            ).into(binding.imageHistoryType)
        }
    }
}
