/*
 * Binds one attendance-history row and picks one of two layouts, depending on whether the item
 * carries an attendance recap. With a recap, the row shows the recap date and a title built from
 * the shift pattern and period, or from the check-in or creation time. handleBadgeStatus then
 * places up to two status badges. Without a recap, the attendance card is hidden, and the row
 * shows the project's name, heading and creation date, plus a badge styled from the project
 * status. The FragmentActivity is used only to resolve colors.
 */
package com.brirotec.app.presentation.adapter.vh

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.getTimeStatusResource
import com.brirotec.app.core.extension.data_type.scheduleCrossDate
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.AttendanceData
import com.brirotec.app.databinding.ItemAttendanceHistoryBinding
import com.brirotec.app.presentation.page.history.attendance.getBadges
import com.brirotec.app.presentation.page.history.attendance.toAttendanceStatusEnum

class AttendanceHistoryVH(val binding: ItemAttendanceHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(context: FragmentActivity, item: AttendanceData) {
        // apply returns the non-null recap, so the run branch below runs only when
        // attendance_recap is null.
        item.attendance_recap?.apply {
            handleDate(this.attendanceDate)
            // With no period, the title is a converted timestamp that prefers checkinAt over
            // item.created_at. With a period, it is shiftPatternName followed by the first two
            // period entries in parentheses, so the period needs at least two elements.
            val title =
                if (this.period.isNullOrEmpty()) {
                    if (!this.checkinAt.isNullOrEmpty()) {
                        DateHelper.convertScheduleTime(
                            scheduleValue = this.checkinAt,
                            responsePattern = ResponsePattern.WITH_TIME_ZONE
                        )
                    } else {
                        DateHelper.convertScheduleTime(
                            scheduleValue = item.created_at,
                            responsePattern = ResponsePattern.WITH_TIME_ZONE
                        )
                    }
                } else {
                    "${this.shiftPatternName} (${
                        arrayListOf(this.period[0], this.period[1]).scheduleCrossDate()
                    })"
                }

            // On a day_off item, an empty converted title is replaced by the raw status string
            // day_off.
            val finalTitle = if (title.isEmpty() && item.status == "day_off") "day_off" else title
            binding.textHistoryTitle.setTextOrHide(value = this.title)
            binding.textHeadingName.setTextOrHide(value = finalTitle)

            // A non-empty agent request status or attendance dispute status sets the flag handed
            // to getBadges.
            val isHaveAgentRequest: Boolean =
                !this.agentRequestStatus.isNullOrEmpty() ||
                    !this.attendanceDisputeStatus.isNullOrEmpty()
            handleBadgeStatus(
                status = item.status,
                isHaveAgentRequest = isHaveAgentRequest,
                context = context
            )
        } ?: kotlin.run {
            // ATTENDANCE
            binding.cardAttendanceStatus.setVisible(false)

            // STYLE
            val statusRes = item.project?.status?.getTimeStatusResource()?.nameRes
            // getTimeStatusResource is called once for each of the three fields. A null result
            // falls back to a very_light_grey background, a dash and gun_metal text below.
            val statusColor = item.project?.status?.getTimeStatusResource()?.color
            val statusColorBg = item.project?.status?.getTimeStatusResource()?.bgColor
            ContextCompat.getColor(
                context,
                statusColorBg ?: R.color.very_light_grey
            ).let {
                binding.cardHistoryStatus.setCardBackgroundColor(it)
            }
            binding.textHistoryStatus.apply {
                text = itemView.context.getString(
                    statusRes ?: R.string.text_dash
                )
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        (statusColor ?: R.color.gun_metal)
                    )
                )
            }

            // DATA
            binding.textHeadingName.setTextOrHide(value = item.project?.assignmentHeading)
            binding.textHistoryTitle.text = item.project?.projectName
            binding.textHistoryTitle.setVisible(true)
            // The date is null when there is no project, so the date text is cleared.
            val date = item.project?.let {
                DateHelper.convertResponseTimeToString(
                    responsePattern = ResponsePattern.WITH_TIME_ZONE,
                    responseTime = it.createdAt,
                    targetPattern = DatePattern.DATE
                )
            }
            binding.textHistoryDateAndNumber.text = date
        }
    }

    /**
     * Formats the recap date as DATE_SIMPLE_MONTH with the helper's default response pattern. A
     * missing date passes null to setTextOrHide.
     */
    private fun handleDate(dateString: String?) {
        val date =
            dateString?.let {
                DateHelper.convertResponseTimeToString(
                    responseTime = it,
                    targetPattern = DatePattern.DATE_SIMPLE_MONTH
                )
            }
        binding.textHistoryDateAndNumber.setTextOrHide(date)
    }

    private fun handleBadgeStatus(
        status: String?,
        isHaveAgentRequest: Boolean,
        context: FragmentActivity
    ) {
        // A null status, a null result from toAttendanceStatusEnum or a null badge list all count
        // as empty through orEmpty below.
        val attnStatusList =
            status?.toAttendanceStatusEnum()?.run {
                getBadges(
                    status = this,
                    isHaveAgentRequest = isHaveAgentRequest
                )
            }
        // Placement depends on the badge count. Zero hides both cards, and one uses only
        // cardHistoryStatus. Two or more put the first badge in cardAttendanceStatus and the
        // second in cardHistoryStatus, and the rest are ignored.
        when (attnStatusList.orEmpty().size) {
            0 -> {
                binding.apply {
                    cardAttendanceStatus.setVisible(false)
                    cardHistoryStatus.setVisible(false)
                }
            }

            1 -> {
                binding.cardAttendanceStatus.setVisible(false)
                attnStatusList?.firstOrNull()?.let {
                    binding.cardHistoryStatus.apply {
                        setVisible(true)
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, it.backgroundColorRes)
                        )
                    }

                    binding.textHistoryStatus.apply {
                        text = it.title
                        setTextColor(ContextCompat.getColor(context, it.textColorRes))
                    }
                }
            }

            else -> {
                binding.cardAttendanceStatus.setVisible(true)
                attnStatusList?.firstOrNull()?.let {
                    binding.cardAttendanceStatus.apply {
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, it.backgroundColorRes)
                        )
                    }

                    binding.textAttendanceStatus.apply {
                        text = it.title
                        setTextColor(ContextCompat.getColor(context, it.textColorRes))
                    }
                }
                // With at least two badges, getOrNull(1) is never null here, so cardHistoryStatus
                // is always shown in this branch.
                attnStatusList?.getOrNull(1)?.let {
                    binding.cardHistoryStatus.apply {
                        setVisible(true)
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, it.backgroundColorRes)
                        )
                    }
                    binding.textHistoryStatus.apply {
                        text = it.title
                        setTextColor(ContextCompat.getColor(context, it.textColorRes))
                    }
                }
            }
        }
    }
}
