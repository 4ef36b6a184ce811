/*
 * Shows a bottom sheet with the details of one submission, either a server record
 * (SubmissionDetail through show) or a locally stored one (PostSubmission through
 * showOfflineDetail). Each entry point builds a new BottomSheetDialog and inflates a new binding
 * into the lateinit fields. The private helpers and click listeners then read those fields, so
 * they only work after one of the two entry points has run. A task-or-time flag decides which
 * detail section is visible and how it is filled: task data with a rejection summary, or
 * check-in/check-out times with a shift schedule. The action button either reports the choice
 * through the callback or starts a submission screen itself.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.extension.data_type.getTaskStatusResource
import com.brirotec.app.core.extension.data_type.getTimeStatusResource
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.isCheckOut
import com.brirotec.app.core.extension.data_type.isTaskSubmission
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.PostSubmission
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.databinding.DialogSubmissionDetailBinding
import com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionActivity
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity

/**
 * The activity is the context for inflating the layout, resolving strings and colors, and starting
 * the submission screens.
 */
class SubmissionDetailDialog(private val activity: Activity) {

    /**
     * Reassigned on every show or showOfflineDetail call, so the dismiss in a click listener acts
     * on the sheet that is currently shown; reading it before either call throws because it is
     * lateinit.
     */
    private lateinit var bottomDialog: BottomSheetDialog
    private lateinit var binding: DialogSubmissionDetailBinding

    /**
     * Only the task-view button of show uses this; if it is null, tapping the button just
     * dismisses the sheet.
     */
    var callback: SubmissionDetailCallback? = null

    /**
     * The isTaskType flag selects the title text, the visible detail section and whether
     * setTaskView or setTimeView fills it.
     */
    fun show(isTaskType: Boolean, submission: SubmissionDetail) {
        bottomDialog = BottomSheetDialog(activity)

        binding = DialogSubmissionDetailBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(binding.root)
        bottomDialog.fullExpanded(binding.root)

        binding.textId.text = activity.getString(R.string.submission_dialog_id_value, submission.id.toString())
        binding.textProjectName.text = submission.projectTitle
        binding.textSubmissionDate.text = DateHelper.ddMMMMyyyyFormat(submission.createdAt)
        // The revised row is visible only when revisedAt exists, and the let below fills its date
        // only in that case.
        binding.linearRevised.setVisible(submission.revisedAt != null)

        submission.revisedAt?.let {
            binding.textRevisedDate.text = DateHelper.timeDateSimpleMonthFormat(it)
        }
        binding.textSubmissionTitle.text = if (isTaskType) {
            activity.getString(R.string.text_data)
        } else {
            activity.getString(R.string.text_absent)
        }
        binding.linearTaskDetail.setVisible(isTaskType)
        binding.linearTimeDetail.setVisible(!isTaskType)
        // Both sections are toggled before filling, so only the section matching the type shows.
        if (isTaskType) {
            setTaskView(submission)
        } else {
            setTimeView(submission)
        }

        bottomDialog.show()
    }

    /**
     * Shows a locally stored submission; the status line here shows sync progress, not review
     * state.
     */
    fun showOfflineDetail(submission: PostSubmission) {
        bottomDialog = BottomSheetDialog(activity)

        binding = DialogSubmissionDetailBinding.inflate(LayoutInflater.from(activity))
        bottomDialog.setContentView(binding.root)
        bottomDialog.fullExpanded(binding.root)

        val isTaskSubmission = submission.type.isTaskSubmission()

        // Because the when is used as an expression it must cover every SyncStatus value; a new
        // value needs its own string here.
        val status = when (submission.status) {
            SyncStatus.Synced -> R.string.text_sync_status_synced
            SyncStatus.Syncing -> R.string.text_sync_status_syncing
            SyncStatus.Failed -> R.string.text_sync_status_failed
            SyncStatus.Undefine -> R.string.text_sync_status_undefine
        }

        binding.textStatus.apply {
            text = activity.getString(status)
            // Every sync state uses the same yellow color, unlike the server view, which takes its
            // color from the status resource.
            setTextColor(ContextCompat.getColor(activity, R.color.yellow))
        }

        // A local submission shows a dash instead of a server id.
        binding.textId.text = "-"
        binding.textProjectName.text = submission.title

        // With an attached server detail, the original createdAt is the submission date and the
        // local date is shown as the revised date; without one, the revised row is hidden and the
        // local date becomes the submission date.
        submission.submissionDetail.let { submissionDetail ->
            if (submissionDetail != null) {
                binding.textSubmissionDate.text = DateHelper.convertResponseTimeToString(submissionDetail.createdAt, DatePattern.DATE_TIME_MONTH)
                binding.textRevisedDate.text = DateHelper.convertDateToString(submission.date, DatePattern.DATE_TIME_MONTH)
            } else {
                binding.linearRevised.setVisible(false)
                binding.textSubmissionDate.text = DateHelper.convertDateToString(submission.date, DatePattern.DATE_TIME_MONTH)
            }
        }

        // No schedule is available for local data, so the shift block is always hidden.
        binding.linearShiftInfo.setVisible(false)
        binding.textSubmissionTitle.text = if (isTaskSubmission) {
            activity.getString(R.string.text_data)
        } else {
            activity.getString(R.string.text_absent)
        }
        binding.linearTaskDetail.setVisible(isTaskSubmission)
        binding.linearTimeDetail.setVisible(!isTaskSubmission)

        // For an attendance submission the same date and time go into both rows, and the check
        // type decides which row is visible.
        if (!isTaskSubmission) {
            val date = DateHelper.convertDateToString(submission.date, DatePattern.DATE)
            val timeZone = DateHelper.getNameTimeZone()
            val time = "${DateHelper.convertDateToString(submission.date, DatePattern.TIME)} $timeZone"
            // A null checkType counts as check-in, so the check-in row is shown.
            val isCheckIn = submission.checkType?.isCheckIn() ?: true

            binding.linearCheckIn.setVisible(isCheckIn)
            binding.linearCheckOut.setVisible(!isCheckIn)
            binding.textDateCheckIn.text = date
            binding.textDateCheckOut.text = date
            binding.textTimeCheckIn.text = time
            binding.textTimeCheckOut.text = time
        }

        // The form button appears only for task submissions; for attendance it is hidden but still
        // gets its text and listener.
        binding.buttonAction.apply {
            setVisible(isTaskSubmission)
            text = activity.getString(R.string.text_see_the_form)
            setOnClickListener { navigateToOfflineTaskSubmission(submission) }
        }

        bottomDialog.show()
    }

    /**
     * A status without a resource falls back to the dash text and the gun_metal color.
     */
    private fun setTimeView(submission: SubmissionDetail) {
        val status = submission.status.getTimeStatusResource()
        binding.textStatus.apply {
            text = activity.getString(status?.nameRes ?: R.string.text_dash)
            setTextColor(ContextCompat.getColor(activity, status?.color ?: R.color.gun_metal))
        }

        // Each time field is filled only when answerSchema matches it: a check-in answer takes
        // createdAt and leaves check-out as "-", while a check-out answer takes updatedAt.
        val checkInDate = if (submission.answerSchema.isCheckIn()) submission.createdAt else null
        val checkOutDate = if (submission.answerSchema.isCheckOut()) submission.updatedAt else null

        // The check-out row's visibility depends only on requiredCheckout, so it can be shown with
        // "-" values.
        binding.linearCheckOut.setVisible(submission.requiredCheckout)
        binding.textDateCheckIn.text = checkInDate?.let { DateHelper.convertResponseTimeToString(it, DatePattern.DATE) } ?: "-"
        binding.textTimeCheckIn.text = checkInDate?.let { DateHelper.convertResponseTimeToString(it, DatePattern.TIME, withZone = true) } ?: "-"
        binding.textDateCheckOut.text = checkOutDate?.let { DateHelper.convertResponseTimeToString(it, DatePattern.DATE) } ?: "-"
        binding.textTimeCheckOut.text = checkOutDate?.let { DateHelper.convertResponseTimeToString(it, DatePattern.TIME, withZone = true) } ?: "-"
        setShiftSchedule(submission.schedule)
    }

    /**
     * A non-null schedule must hold at least two entries, start then end; the date comes from the
     * start and the time reads as "start - end".
     */
    private fun setShiftSchedule(schedule: List<String>?) {
        binding.linearShiftInfo.setVisible(schedule != null)

        schedule?.let {
            val date = DateHelper.convertResponseTimeToString(
                responseTime = schedule[0],
                targetPattern = DatePattern.COMPLEX_DATE,
                responsePattern = ResponsePattern.WITH_TIME_ZONE,
            )
            val time = DateHelper.convertScheduleTime(schedule[0], true, ResponsePattern.WITH_TIME_ZONE) +
                " - " +
                DateHelper.convertScheduleTime(schedule[1], true, ResponsePattern.WITH_TIME_ZONE)

            binding.textScheduleDate.text = date
            binding.textScheduleTime.text = time
        }
    }

    private fun setTaskView(submission: SubmissionDetail) {
        val status = submission.status.getTaskStatusResource()
        binding.textStatus.apply {
            text = activity.getString(status?.nameRes ?: R.string.text_dash)
            setTextColor(ContextCompat.getColor(activity, status?.color ?: R.color.gun_metal))
        }

        // This is a substring match, so any status text containing "rejected" counts as rejected.
        val rejected = submission.status.contains("rejected")

        // rejected reason, at most three points are listed
        val showRejectReason = submission.rejectedReasonSchema != null && rejected
        binding.linearRejectedReason.setVisible(showRejectReason)
        val all = submission.rejectedReasonSchema?.all
        val dataPoint = submission.rejectedReasonSchema?.dataPoint

        // The text stays empty unless the status is rejected and a reason schema exists.
        var reason = ""
        // A reason that applies to the whole submission takes precedence over per-point reasons.
        // With five points the text becomes "1. a \n2. b \n3. c \n...": the fourth point appends
        // "..." and stops the loop. Exactly three points produce no ellipsis.
        if (all != null && rejected) {
            reason += "${all.reason} : ${all.additionalReason}"
        } else if (dataPoint != null && rejected) {
            var cursor = 1
            val rejectedReasonList = generateRejectedReasonPoint(
                value = dataPoint,
                isQuestionSection = submission.schemaVersion == 1
            )
            for (point in rejectedReasonList) {
                if (cursor <= 3) {
                    reason += "${cursor++}. $point \n"
                } else {
                    reason += "..."
                    break
                }
            }
        }
        binding.textRejectedReason.text = reason

        // task point
        val hasTask =
            !submission.assignmentHeading.isNullOrEmpty() ||
            !submission.assignmentTitle.isNullOrEmpty() ||
            !submission.assignmentDescription.isNullOrEmpty()

        // The task group shows if any of the three fields is non-empty, and each text view hides
        // itself when its own value is empty.
        binding.linearTask.setVisible(hasTask)
        binding.textHeadingName.setTextOrHide(submission.assignmentHeading)
        binding.textTitleName.setTextOrHide(submission.assignmentTitle)
        binding.textDesc.setTextOrHide(submission.assignmentDescription)

        // action button
        var buttonText = activity.getString(R.string.text_see_the_form)

        // A null maxSubmission becomes 0, which the limit check below treats as no limit.
        val maxSubmissions = submission.maxSubmission ?: 0

        // Only a rejected task can offer fixing. For example, a limit of 3 with 3 agent
        // submissions reaches the limit and keeps the "see the form" label. Only the label
        // changes; the click action is the same.
        if (status == TaskBaseStatus.REJECTED) {
            val projectInactive = submission.projectStatus.contains("inactive")
            val reachLimit = maxSubmissions > 0 && submission.countAgentSubmission >= maxSubmissions

            if (!projectInactive && !reachLimit) {
                buttonText = activity.getString(R.string.text_fixing_data)
            }
        }

        // The button is always visible. The click passes the project id, the submission id and
        // whether schemaVersion is 1 to the callback, then dismisses the sheet.
        binding.buttonAction.apply {
            text = buttonText
            setVisible(true)
            setOnClickListener {
                callback?.navigateToSubmission(
                    submission.projectId,
                    submission.id,
                    submission.schemaVersion == 1
                )
                bottomDialog.dismiss()
            }
        }
    }

    /**
     * Flattens the rejected-reason map into display lines. For question-section schemas, each
     * entry's value is a nested object whose values are appended in order. Otherwise each entry's
     * value is read as one string. A value of the wrong shape makes the Gson accessor throw.
     */
    private fun generateRejectedReasonPoint(value: Map<Any, Any>, isQuestionSection: Boolean): List<String> {
        val reasonJson = Converts.convertMapToJsonObject(value)
        val rejectedReasonList = mutableListOf<String>()

        reasonJson.entrySet().forEach {
            if (isQuestionSection) {
                val reason = Converts.convertJsonObjectToMap(it.value.asJsonObject)
                rejectedReasonList.addAll(reason.values.map { it.toString() })
            } else {
                rejectedReasonList.add(it.value.asString)
            }
        }

        return rejectedReasonList
    }

    private fun navigateToOfflineTaskSubmission(submission: PostSubmission) {
        // The sheet is dismissed before the new screen starts.
        bottomDialog.dismiss()

        // projectId is always 0 on this path; the target screen receives the local submission id
        // as a Long.
        val taskId = 0
        // isQuestionSection chooses between the section-based screen and the plain task submission
        // screen.
        val intent = if (submission.isQuestionSection) {
            TaskSubmissionSectionActivity.generateIntent(
                context = activity,
                projectId = taskId,
                localSubmissionId = submission.id.toLong(),
            )
        } else {
            JobTaskSubmissionActivity.generateIntent(
                context = activity,
                projectId = taskId,
                localSubmission = submission.id.toLong(),
            )
        }

        activity.startActivity(intent)
    }

}
