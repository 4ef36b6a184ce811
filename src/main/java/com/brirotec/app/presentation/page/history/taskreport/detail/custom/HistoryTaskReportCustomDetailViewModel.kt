/*
 * Loads one submitted task report, turns its question, UI and answer schemas into dynamic form
 * sections, and lets the user page through them and, when the status is NEED_REVISION, edit and
 * resubmit answers. All state lives in one Orbit container: public intents read `state`, change it
 * through reduce closures, and tell the screen what to do through posted effects. The usual order
 * is getTaskReportDetail first, then loadRefData for the shown section, then validatePage (local
 * JSON Schema check, then validateSectionToRemote), then forwardAction. On the last page
 * forwardAction posts the submit effect that leads to submitForm. The stackSection list in state
 * records the path of visited section indexes; forward and back navigation change it, and
 * submitForm reads it to tell answered sections from skipped ones.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import android.content.Context
import android.os.Build
import androidx.compose.runtime.toMutableStateMap
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.mapper.ComponentsMapper
import com.brirotec.app.core.common.dynamic_view.mapper.SkippedAnswerMapper
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.common.dynamic_view.model.ApprovalNotesModel
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.extension.data_type.addOrUpdate
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.extension.data_type.convertToListItemStringOrInt
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.data_type.statusEnum
import com.brirotec.app.core.extension.data_type.SubmissionDetailStatus
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetail
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetailBody
import com.brirotec.app.data.remote.model.task_report.ValidateTaskReportSubmissionBody
import com.brirotec.app.domain.model.TaskReportValidateError
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import net.jimblackler.jsonschemafriend.SchemaException
import net.jimblackler.jsonschemafriend.SchemaStore
import net.jimblackler.jsonschemafriend.Validator

/**
 * Every public action runs as an Orbit intent, so its work is queued on the container and not run
 * on the caller's stack. Several helpers change state.stackSection and the section view models in
 * place instead of going through reduce.
 */
class HistoryTaskReportCustomDetailViewModel(
    val taskReportUseCase: HistoryTaskReportCustomDetailUseCase,
    val uploadFileUseCase: UploadFileUseCase
) : ViewModel(), ContainerHost<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect> {

    /**
     * The container starts from a default HistoryTaskReportCustomDetailState, and every intent
     * below reads `state` from it.
     */
    override val container = container<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>(HistoryTaskReportCustomDetailState())

    /**
     * runCatching wraps both the first reduce and the network call, so a thrown exception reaches
     * onFailure and shows an error dialog. A non-successful HTTP response is handled inside
     * onSuccess, and its status code and error body go into the dialog.
     */
    fun getTaskReportDetail(submissionId: Int) = intent {
        runCatching {
            reduce(HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x1x1)
            taskReportUseCase.getTaskReportSubmission(submissionId)
        }.onSuccess { response ->
            if(!response.isSuccessful) {
                reduce(HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x2x3)
                postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorDialog(ResultState.Error(errorCode = response.code(), data = response.errorBody())))
                return@onSuccess
            }

            // A null body gives an empty section list instead of an exception.
            val viewSections = generateViewSection(response.body())

            reduce(HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x2x1x1(viewSections))

            // This runs after the first reduce, so it pushes the selected index as set by that
            // reduce. It seeds the navigation path that previousAction pops and submitForm checks.
            state.stackSection.addOrUpdate(state.selectedSectionIndex)

            reduce(HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x2x2(response, this@HistoryTaskReportCustomDetailViewModel))

            // LoadRefData is posted only after the state holds the new sections, because
            // loadRefData indexes sectionsState by selectedSectionIndex.
            postSideEffect(HistoryTaskReportCustomDetailEffect.LoadRefData)
        }.onFailure { err ->
            reduce(HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x3x1)
            postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorDialog(ResultState.Error(exception = err)))
        }
    }

    fun getSessionId() = intent {
        // An exception, a null result or a non-successful response all leave the state unchanged,
        // and no error is shown.
        val response = runCatching { uploadFileUseCase.getSessionId() }.getOrNull() ?: return@intent

        if(response.isSuccessful) {
            reduce(HistoryTaskReportCustomDetailViewModelGetSessionIdClosure1x2x1(response))
        }
    }

    fun changeTitleViewState() = intent(transformer = HistoryTaskReportCustomDetailViewModelChangeTitleViewStateClosure())

    fun changeDetailViewState() = intent(transformer = HistoryTaskReportCustomDetailViewModelChangeDetailViewStateClosure())

    fun navigateToTrainingMaterial() = intent(transformer = HistoryTaskReportCustomDetailViewModelNavigateToTrainingMaterialClosure())

    /**
     * Only a NEED_REVISION submission is checked before moving on. Any other status, or a missing
     * detail, goes straight to ForwardPageAction.
     */
    fun validatePage(context: Context) = intent {
        val statusEnum = state.taskReportDetail?.statusEnum()

        if(statusEnum != SubmissionDetailStatus.NEED_REVISION) {
            postSideEffect(HistoryTaskReportCustomDetailEffect.ForwardPageAction)
            return@intent
        }

        validateCurrentPage(context)
    }

    fun forwardAction() = intent {
        // On the last or only page there is no next section. The screen is asked to submit only
        // when the report is open for revision; in any other status the intent just ends.
        if (state.actionState == HistoryTaskReportSubmissionAction.LAST_PAGE ||
            state.actionState == HistoryTaskReportSubmissionAction.SINGLE_PAGE
        ) {
            val statusEnum = state.taskReportDetail?.statusEnum()
            if (statusEnum == SubmissionDetailStatus.NEED_REVISION) {
                postSideEffect(HistoryTaskReportCustomDetailEffect.SubmitTaskReportSubmission)
            }
            return@intent
        }

        val selectedPage = state.sectionsState[state.selectedSectionIndex]
        // The target comes from the logic jump, not from index + 1. When no section name matches,
        // the result is -1 and the page does not change.
        val newIndex = getNextSectionIndex(state.sectionsState, selectedPage)

        if (newIndex == -1) return@intent

        // The new index is pushed before the reduce, so the visited path already includes the page
        // being opened.
        state.stackSection.addOrUpdate(newIndex)

        reduce(HistoryTaskReportCustomDetailViewModelForwardActionClosure1x1(this@HistoryTaskReportCustomDetailViewModel, newIndex))

        // ReloadData is followed by LoadRefData so the newly shown section fetches its referenced
        // data.
        postSideEffect(HistoryTaskReportCustomDetailEffect.ReloadData)
        postSideEffect(HistoryTaskReportCustomDetailEffect.LoadRefData)
    }

    fun previousAction() = intent {
        if (state.sectionsState.isEmpty()) return@intent

        // The current index is popped and the one now on top becomes the page to show. For
        // example, a stack of [0, 3, 5] becomes [0, 3], and the page moves to 3 even though 4 was
        // never visited.
        state.stackSection.removeLast()
        val newIndex = state.stackSection.last()

        reduce(HistoryTaskReportCustomDetailViewModelPreviousActionClosure1x1(this@HistoryTaskReportCustomDetailViewModel, newIndex))

        postSideEffect(HistoryTaskReportCustomDetailEffect.ReloadData)
    }

    fun backPressedAction() = intent {
        // First page is decided by index 0 alone. From any other page, back behaves like
        // previousAction.
        if (!isFirstPage(state.selectedSectionIndex)) {
            previousAction()
        } else {
            val statusEnum = state.taskReportDetail?.statusEnum()

            // Leaving a report that can still be edited needs confirmation. Any other status
            // closes the screen at once.
            if(statusEnum == SubmissionDetailStatus.NEED_REVISION) {
                postSideEffect(HistoryTaskReportCustomDetailEffect.ShowDialogLeaveConfirmation)
            } else {
                postSideEffect(HistoryTaskReportCustomDetailEffect.CloseSubmission)
            }
        }
    }

    /**
     * The steps run in a fixed order on the same view model objects. First the components are
     * built from the three schemas. Then setQuestionState sets whether each question is enabled
     * and its approval notes. Last, resetSkippedValue clears answers that were skipped. The schema
     * version is also sent to state through a separate intent.
     */
    private fun generateViewSection(taskReportDetail: TaskReportSubmissionDetail?): ArrayList<DynamicViewSectionModel> {
        val taskReportDetail = taskReportDetail ?: return arrayListOf()
        val uiJsonSchemaModel = UiJsonSchemaModel(taskReportDetail.questionSchema, taskReportDetail.uiSchema, taskReportDetail.answerSchema)
        val uiSchema = UiJsonSchemaMapper.generateComponentsSchema(uiJsonSchemaModel)
        val version = UiJsonSchemaMapper.getSchemaVersion(uiJsonSchemaModel)
        intent(transformer = HistoryTaskReportCustomDetailViewModelGenerateViewSectionClosure(version))
        val viewSections = ComponentsMapper.generateFormSection(uiSchema, version)
        setQuestionState(viewSections, taskReportDetail.approvalNotes, taskReportDetail.statusEnum(), taskReportDetail.bulkApprovalNotes)
        resetSkippedValue(viewSections, taskReportDetail.answerSchema)
        return viewSections
    }

    /**
     * The answer schema is read as { "skipped_answers": { section: { key: Boolean } } }. For
     * example, {"s1": {"q2": true, "q3": false}} clears only q2's newValue in section s1. Sections
     * with no entry, and keys that are false or missing, keep their loaded answers.
     */
    private fun resetSkippedValue(sections: ArrayList<DynamicViewSectionModel>, answerSchema: Map<String, Any>?) {
        val answerSchemaObject = answerSchema?.let { Converts.convertMapStringToJsonObject(it) }
        val skippedAnswer = answerSchemaObject?.get("skipped_answers")?.asJsonObject

        sections.forEach {
            val sectionSkipped = skippedAnswer?.get(it.sectionName)?.asJsonObject ?: return@forEach
            val dynamicViews = it.dynamicViews ?: return@forEach

            dynamicViews.forEach { viewHolder ->
                val isSkipped = sectionSkipped.get(viewHolder.key)?.asBoolean
                if (isSkipped == true) {
                    viewHolder.newValue = null
                }
            }
        }
    }

    /**
     * Approval notes are looked up per section. An empty sectionName reads question keys straight
     * from the top level of the notes, and any other section reads the object nested under its
     * name. Each question gets an enabled flag from getEnableView and its ApprovalNotesModel. It
     * may also get a reject reason.
     */
    private fun setQuestionState(sections: ArrayList<DynamicViewSectionModel>, approvalNotes: Map<String, Any>?, status: SubmissionDetailStatus?, bulkApprovalNotes: String?) {
        val notes = approvalNotes?.let { Converts.convertMapStringToJsonObject(it) }

        sections.forEach { section ->
            val answerSection = if(section.sectionName.isEmpty()) notes else notes?.get(section.sectionName)?.asJsonObject

            section.dynamicViews?.forEach { model ->
                val approvalNote = getApprovalNotesModel(answerSection, model.key)
                model.component.isEnable = getEnableView(status, approvalNote)
                model.approvalNote = approvalNote

                // When bulk notes are present and the status is REJECT or NEED_REVISION, every
                // question shows the bulk note, and per-question reasons are not used. The return
                // moves on to the next question, not the next section.
                if(bulkApprovalNotes != null && (status == SubmissionDetailStatus.REJECT || status == SubmissionDetailStatus.NEED_REVISION)) {
                    model.rejectReason = bulkApprovalNotes

                    return@forEach
                }

                // Only an explicit "reject" sets a reason. An empty or missing note shows as a
                // dash through toDashIfEmpty.
                if(approvalNote.approvalStatus == "reject") {
                    model.rejectReason = approvalNote.notes.toDashIfEmpty
                }
            }
        }
    }

    /**
     * A question with no note has a null approvalStatus, so under NEED_REVISION it counts as not
     * approved and stays editable.
     */
    private fun getEnableView(status: SubmissionDetailStatus?, approvalNote: ApprovalNotesModel): Boolean {
        // if statusSubmit is NEED_REVISION and approveStatus is not approve then enable = true
        // otherwise false
        return (status == SubmissionDetailStatus.NEED_REVISION && approvalNote.approvalStatus != "approve")
    }

    /**
     * The expected shape is { questionName: { "notes": String, "approval_status": String } }. A
     * missing question or missing fields give a model whose two fields are null, never a null
     * model.
     */
    private fun getApprovalNotesModel(approvalNotes: JsonObject?, questionName: String): ApprovalNotesModel {
        val notes = approvalNotes?.get(questionName)?.asJsonObject
        val reason = notes?.get("notes")?.asString
        val status = notes?.get("approval_status")?.asString

        return ApprovalNotesModel(
            notes = reason,
            approvalStatus = status
        )
    }

    fun updateActionState() = intent {
        reduce(HistoryTaskReportCustomDetailViewModelUpdateActionStateClosure1x1(this@HistoryTaskReportCustomDetailViewModel))
    }

    internal fun updateCurrentSection(currentSection: DynamicViewSectionModel?) = intent(transformer = HistoryTaskReportCustomDetailViewModelUpdateCurrentSectionClosure(currentSection))

    /**
     * Only the first question with a non-empty nextSectionRef counts. Jump targets on later
     * questions in the same section are ignored.
     */
    private fun getLogicJumpQuestions(selectedSection: DynamicViewSectionModel): String? {
        val questions = selectedSection.dynamicViews ?: return null
        return questions.firstOrNull { !it.nextSectionRef.isNullOrEmpty() }?.nextSectionRef
    }

    /**
     * This is a linear search by section name that returns the first match. For sections [a, b, c]
     * and a jump to "c", it returns 2. A null jump, or one naming no section, returns -1.
     */
    private fun getNextSectionIndex(sections: ArrayList<DynamicViewSectionModel>, selectedSection: DynamicViewSectionModel): Int {
        val nextLogic = getLogicJump(selectedSection)
        var index = 0

        for (question in sections) {
            if (question.sectionName == nextLogic) {
                return index
            }

            index++
        }

        return -1
    }

    /**
     * A jump set on a question wins over the section's own nextSectionRef.
     */
    private fun getLogicJump(selectedSection: DynamicViewSectionModel): String? {
        val logicJumpQuestions = getLogicJumpQuestions(selectedSection)

        return logicJumpQuestions ?: selectedSection.nextSectionRef
    }

    private fun isLastPageFromLogicJump(selectedSection: DynamicViewSectionModel): Boolean {
        // A null jump compares unequal, so only an explicit "section_eof" ends the form early.
        return getLogicJump(selectedSection).contentEquals("section_eof")
    }

    private fun isLastPage(sections: ArrayList<DynamicViewSectionModel>, selectedSectionIndex: Int): Boolean {
        val selectedPage = sections[selectedSectionIndex]

        // A page is last either by position or because its jump points to "section_eof".
        return (selectedSectionIndex == sections.lastIndex || isLastPageFromLogicJump(selectedPage))
    }

    private fun isSinglePage(questions: ArrayList<DynamicViewSectionModel>): Boolean {
        return questions.size == 1
    }

    private fun isLastPageOnFirstPage(questions: ArrayList<DynamicViewSectionModel>, selectedSectionIndex: Int): Boolean {
        // This covers a form with several sections whose first page jumps straight to the end.
        return isFirstPage(selectedSectionIndex) && isLastPage(questions, selectedSectionIndex)
    }

    /**
     * The checks are ordered, and the first match wins. With 3 sections: index 0 jumping to
     * "section_eof" gives SINGLE_PAGE, index 2 gives LAST_PAGE, index 0 with a normal jump gives
     * FIRST_PAGE, and index 1 with no eof jump gives MIDDLE_PAGE.
     */
    internal fun getButtonState(sections: ArrayList<DynamicViewSectionModel>, selectedSectionIndex: Int): HistoryTaskReportSubmissionAction {
        return if(isSinglePage(sections)) HistoryTaskReportSubmissionAction.SINGLE_PAGE
        else if(isLastPageOnFirstPage(sections, selectedSectionIndex)) HistoryTaskReportSubmissionAction.SINGLE_PAGE
        else if (isLastPage(sections, selectedSectionIndex)) HistoryTaskReportSubmissionAction.LAST_PAGE
        else if (isFirstPage(selectedSectionIndex)) HistoryTaskReportSubmissionAction.FIRST_PAGE
        else HistoryTaskReportSubmissionAction.MIDDLE_PAGE
    }

    /**
     * The wildcard is removed and the ref is recorded as mapping to the shortened text, without
     * fetching anything. A ref ending in "/items/{data/city}" maps to one ending in "/items/".
     */
    private fun preFetchJsonSchemaRef(ref: String, wildcard: String) {
        val newRef = ref.replace(wildcard, "")
        updateRefs(ref, newRef)
    }

    /**
     * The recorded key and value pairs are later used as plain text replacements on the section
     * schema in validateCurrentPage.
     */
    private fun updateRefs(keyRef: String, newValue: String) = intent(transformer = HistoryTaskReportCustomDetailViewModelUpdateRefsClosure(keyRef, newValue))

    /**
     * Only components whose ref contains "http" are handled. With no {…} wildcard, the ref is
     * fetched as is. With a wildcard, the last path segment inside the braces names another
     * question in the same section. If that question has an answer, the answer is put into the
     * URL, which is fetched and recorded. If not, only the stripped ref is recorded. Exceptions
     * are swallowed by runCatching, with no error shown.
     */
    fun loadRefData() = intent {
        runCatching {
            val selectedSection = state.sectionsState[state.selectedSectionIndex]
            val dynamicViews = selectedSection.dynamicViews ?: return@runCatching

            dynamicViews.forEachIndexed  { index, model ->
                val refUrl = model.component.ref ?: return@forEachIndexed

                if(refUrl.contains("http")) {
                    val wildCard = getWildcardRef(refUrl)

                    if(!wildCard.isNullOrEmpty()) {
                        // The braces are dropped and the last segment is taken. "{data/area/city}"
                        // becomes "data/area/city", which gives the key "city".
                        val metaObject = wildCard.subSequence(1, wildCard.length-1).split("/").lastOrNull()
                        val obj = dynamicViews.firstOrNull { it.key == metaObject }?.newValue

                        obj?.let {
                            // Only spaces are percent-encoded. An answer of "North Side" becomes
                            // "North%20Side", and other characters pass through unchanged.
                            val newRefUrl = refUrl.replace(wildCard, it.toString()).replace(" ", "%20")

                            // Each fetch is its own intent and carries the question index, so the
                            // response is applied to the question that asked for it.
                            getJsonSchemaRef(refUrl = newRefUrl, questionIndex = index)

                            updateRefs(refUrl, newRefUrl)

                        } ?: run {
                            preFetchJsonSchemaRef(refUrl, wildCard)
                        }

                    } else {
                        getJsonSchemaRef(refUrl = refUrl, questionIndex = index)
                    }
                }
            }
        }
    }

    private fun getWildcardRef(ref: String): String? {
        // Only the first brace pair is used, from the first "{" through the first "}".
        return if (ref.contains("{")) ref.subSequence(ref.indexOf("{"), ref.indexOf("}")+1).toString()
        else null
    }

    /**
     * Error handling matches getTaskReportDetail: a thrown exception and a non-successful response
     * both end in an error dialog. Only a successful body is passed on.
     */
    private fun getJsonSchemaRef(refUrl: String, questionIndex: Int) = intent {
        runCatching {
            reduce(HistoryTaskReportCustomDetailViewModelGetJsonSchemaRefClosure1x1x1)
            taskReportUseCase.getJsonSchemaRef(refUrl)
        }.onSuccess { response ->
            if(!response.isSuccessful) {
                reduce(HistoryTaskReportCustomDetailViewModelGetJsonSchemaRefClosure1x2x1)
                postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorDialog(ResultState.Error(errorCode = response.code(), data = response.errorBody())))
                return@onSuccess
            }

            handleJsonSchemaRef(response.body(), questionIndex)
        }.onFailure { err ->
            reduce(HistoryTaskReportCustomDetailViewModelGetJsonSchemaRefClosure1x3x1)
            postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorDialog(ResultState.Error(exception = err)))
        }
    }

    private fun handleJsonSchemaRef(jsonRef: JsonRefResponse?, questionIndex: Int) = intent(transformer = HistoryTaskReportCustomDetailViewModelHandleJsonSchemaRefClosure(questionIndex, this, jsonRef))

    /**
     * A missing detail or question schema becomes an empty map, which has no "properties" and so
     * gives null.
     */
    private fun getJsonProperties(taskReport: TaskReportSubmissionDetail?): JsonObject? {
        val schema = taskReport?.questionSchema ?: mapOf()
        val jsonQuestionSchema = Converts.convertMapStringToJsonObject(schema)
        return jsonQuestionSchema.get("properties")?.asJsonObject
    }

    private fun getJsonSection(jsonProperties: JsonObject?, sectionName: String): JsonObject? {
        return jsonProperties?.get(sectionName)?.asJsonObject
    }

    /**
     * Below API 26 (Build.VERSION_CODES.O), the JSON Schema library is not used, and a manual
     * check runs instead. Otherwise the current section's subschema is serialised, has the
     * recorded refs replaced, is parsed back into a map and validated against the section's
     * answers. Success leads to server validation.
     */
    private fun validateCurrentPage(context: Context) = intent {
        val currentSection = state.sectionsState.getOrNull(state.selectedSectionIndex)

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            manualCheckValidationSection(context, currentSection)
            return@intent
        }

        runCatching {
            reduce(HistoryTaskReportCustomDetailViewModelValidateCurrentPageClosure1x1x1)
            val jsonProperties = getJsonProperties(state.taskReportDetail)
            val jsonSection = getJsonSection(jsonProperties, currentSection?.sectionName ?: "")
            val answerSection = getAnswersPage(currentSection)
            // The replacement works on the whole schema text, so each occurrence of a recorded key
            // is rewritten, not only those in ref fields.
            var jsonStr = "$jsonSection"

            state.refs.forEach {
                jsonStr = jsonStr.replace(it.key, it.value)
            }

            val jsonSchemaNode = Converts.convertStringToJsonObject(jsonStr)
            val jsonSchema = Converts.convertJsonObjectToMap(jsonSchemaNode).toMutableMap()

            // The schema draft is set explicitly, whatever the stored subschema declares.
            jsonSchema["\$schema"] = "https://json-schema.org/draft/2020-12/schema"

            val schema = SchemaStore().loadSchema(jsonSchema)
            val validator = Validator(true)

            // A failed validation surfaces as a thrown exception, which sends control to onFailure
            // instead of onSuccess.
            validator.validate(schema, answerSection)

        }.onSuccess {
            reduce(HistoryTaskReportCustomDetailViewModelValidateCurrentPageClosure1x2x1)
            // Passing the local check does not move the page; it only starts the server-side
            // validation step.
            postSideEffect(HistoryTaskReportCustomDetailEffect.ValidateSectionToRemote)

        }.onFailure { error ->
            when(error) {
                is SchemaException -> {
                    handleValidationError(currentSection, context, error)
                }
                is NoClassDefFoundError -> {
                    manualCheckValidationSection(context, currentSection)
                }
            }
            reduce(HistoryTaskReportCustomDetailViewModelValidateCurrentPageClosure1x3x1)
        }
    }

    private fun handleValidationError(section: DynamicViewSectionModel?, context: Context, e: SchemaException) = intent(transformer = HistoryTaskReportCustomDetailViewModelHandleValidationErrorClosure(section, e, this, context))

    /**
     * Every question's error is cleared. A null section or one with no views is left alone.
     */
    internal fun resetErrorInSection(section: DynamicViewSectionModel?) {
        val viewHolders = section?.dynamicViews ?: return

        viewHolders.forEach {
            it.errorValue = null
        }
    }

    private fun manualCheckValidationSection(context: Context, section: DynamicViewSectionModel?) = intent(transformer = HistoryTaskReportCustomDetailViewModelManualCheckValidationSectionClosure(section, this, context))

    /**
     * Only null, "" and an empty Iterable count as empty. A blank string like "  ", an empty Map
     * and 0 all count as answered.
     */
    internal fun isEmptyAnswer(answer: Any?): Boolean {
        return when {
            answer == null -> true
            answer is String && answer.isEmpty() -> true
            answer is Iterable<*> && answer.count() == 0 -> true
            else -> false
        }
    }

    /**
     * Only the current section's answers are sent, keyed by its name, or by "" when no section is
     * selected. A missing detail sends form id 0 and a null revised submission id.
     */
    fun validateSectionToRemote() = intent {
        runCatching {
            reduce(HistoryTaskReportCustomDetailViewModelValidateSectionToRemoteClosure1x1x1)
            val singleAnswers = linkedMapOf<String, Map<String, Any?>>()
            singleAnswers[state.sectionsState.getOrNull(state.selectedSectionIndex)?.sectionName ?: ""] = getAnswersPage(state.sectionsState.getOrNull(state.selectedSectionIndex))
            val body = ValidateTaskReportSubmissionBody(
                reportAssignmentDigitalFormId = state.taskReportDetail?.reportAssignmentDigitalFormsId ?: 0,
                answerSection = singleAnswers,
                revisedSubmissionId = state.taskReportDetail?.id
            )
            taskReportUseCase.postValidateTaskReportSubmission(body)
        }.onSuccess { response ->
            if (!response.isSuccessful) {
                reduce(HistoryTaskReportCustomDetailViewModelValidateSectionToRemoteClosure1x2x2)
                val errorBody = response.errorBody()?.let {
                    // The error body is read once here so its JSON can be parsed into
                    // TaskReportValidateError. Text that is not valid JSON, or that fails to
                    // parse, leaves errorBody null and leads to the generic dialog.
                    val errString = it.string()
                    return@let if (errString.isJSONValid()) {
                        try {
                            Gson().fromJson(errString, TaskReportValidateError::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                }

                // A 409 with DUPLICATE_ANSWER shows the titles of the questions whose answers must
                // be unique. The payload is cast unchecked to a string-keyed map.
                if(response.code() == 409 && errorBody?.detail == "DUPLICATE_ANSWER") {
                    val uniqueAnswersTitle = getUniqueAnswersTitle(state.sectionsState, @Suppress("UNCHECKED_CAST") (errorBody.payload as Map<String, Any>?))

                    postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorUniqueAnswersDialog(uniqueAnswersTitle))
                } else if(response.code() == 400 && errorBody?.detail == "ALREADY_APPROVED") {
                    postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorAlreadyApprovedDialog(errorBody.detail))
                } else {
                    postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorDialog(ResultState.Error(errorCode = response.code(), data = response.errorBody())))
                }

                return@onSuccess
            }

            reduce(HistoryTaskReportCustomDetailViewModelValidateSectionToRemoteClosure1x2x1)
            postSideEffect(HistoryTaskReportCustomDetailEffect.ForwardPageAction)
        }.onFailure { err ->
            reduce(HistoryTaskReportCustomDetailViewModelValidateSectionToRemoteClosure1x3x1)
            postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorDialog(ResultState.Error(exception = err)))
        }
    }

    /**
     * The payload's shape is judged from its first entry only. If that entry is an object, the
     * payload is read as { section: { question: … } }. Otherwise it is a flat { question: … }
     * applied to the first section. For example, {"s2": {"q1": …}} looks up q1 in section s2.
     */
    private fun getUniqueAnswersTitle(sections: ArrayList<DynamicViewSectionModel>, metaErrors: Map<String, Any>?): List<String> {
        val errors = metaErrors ?: return listOf()
        val errorObjects = Converts.convertMapStringToJsonObject(errors)
        val isSection = errorObjects.entrySet().first().value.isJsonObject
        val listTitle = arrayListOf<String>()

        if (isSection) {

            errorObjects.entrySet().forEach { entry ->
                val keys = entry.value.asJsonObject.entrySet().map { it.key }
                val section = sections.first { it.sectionName ==  entry.key}
                listTitle.addAll(getQuestionsTitle(section, keys))
            }

        } else {

            val section = sections.first()
            val keys = errorObjects.entrySet().map { it.key }
            listTitle.addAll(getQuestionsTitle(section, keys))

        }

        return listTitle
    }

    /**
     * Titles come back in the section's question order, not the payload's order. Keys that match
     * no question are dropped.
     */
    private fun getQuestionsTitle(section: DynamicViewSectionModel, questionsKeys: List<String>): List<String> {
        val dynamicViews = section.dynamicViews ?: return listOf()
        val questions = dynamicViews.filter {
            questionsKeys.contains(it.key)
        }

        return questions.map { it.component.title }
    }

    /**
     * An optional question with no answer is left out. A required one is kept with a null value,
     * so validation can report it as missing. Values are converted to the type the component
     * declares.
     */
    private fun getAnswersPage(selectedPage: DynamicViewSectionModel?): Map<String, Any?> {
        val answerMap = mutableMapOf<String, Any?>()

        selectedPage?.dynamicViews?.forEach { model ->
            if(!model.component.isRequired && model.newValue == null) return@forEach

            val key = model.key
            val type = model.component.type
            val value = model.newValue

            val anyValue = when (type) {
                "integer" -> "$value".toIntOrNull()
                "number" -> "$value".toDoubleOrNull()
                "array" -> {
                    // A file list is sent as its paths only. An empty list goes to the other
                    // branch.
                    if(value is Iterable<*> && value.firstOrNull() is FileViewHolderV2Model) {
                        value.map { (it as FileViewHolderV2Model).path }
                    }
                    else {
                        // A list of ints is tried first, then a list of strings, then a generic
                        // string list.
                        value?.convertToListItemStringOrInt()?.intPayload ?: value?.convertToListItemStringOrInt()?.strPayload ?: value?.anyToListString()
                    }
                }
                else -> if(value is FileViewHolderV2Model) value.path else value
            }

            answerMap[key] = anyValue
        }

        return answerMap
    }

    /**
     * Nothing happens without a loaded detail. Each section on the visited path sends its real
     * answers, and every other section sends skipped-page answers from SkippedAnswerMapper. The
     * full map, including a "skipped_answers" entry, is sent in one request.
     */
    fun submitForm() = intent {
        val taskDetail = state.taskReportDetail ?: return@intent

        runCatching {
            reduce(HistoryTaskReportCustomDetailViewModelSubmitFormClosure1x1x1)

            val answers = arrayListOf<Pair<String, Map<String, Any?>>>()

            state.sectionsState.forEachIndexed { index, section ->
                val answerSections = if(state.stackSection.contains(index)) getAnswersPage(section) else SkippedAnswerMapper.generateAnswersSkippedPage(section)
                answers.add(section.sectionName to answerSections)
            }

            // The map is keyed by section name, so when names repeat, the later section's answers
            // replace the earlier ones.
            val singleAnswers = answers.toMutableStateMap()
            // The map key "skipped_answers" is written after the sections, so it replaces any
            // section that has that name.
            singleAnswers["skipped_answers"] = SkippedAnswerMapper.generateSkippedSection(state.sectionsState, state.stackSection)

            val body = TaskReportSubmissionDetailBody(
                singleAnswers = singleAnswers
            )

            // state.uniqueId is passed in two argument positions of the same call.
            taskReportUseCase.putTaskReportSubmission(taskDetail.id, state.uniqueId, body, state.uniqueId)

        }.onSuccess { response ->
            if(!response.isSuccessful) {
                reduce(HistoryTaskReportCustomDetailViewModelSubmitFormClosure1x2x2)
                val errorBody = response.errorBody()?.let {
                    val errString = it.string()
                    return@let if (errString.isJSONValid()) {
                        try {
                            Gson().fromJson(errString, TaskReportValidateError::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                }

                // Besides the common generic case, only 400 ALREADY_APPROVED gets its own dialog
                // here. Duplicate answers are not checked at submit time.
                if(response.code() == 400 && errorBody?.detail == "ALREADY_APPROVED") {
                    postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorAlreadyApprovedDialog(errorBody.detail))
                } else {
                    postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorDialog(ResultState.Error(errorCode = response.code(), data = response.errorBody())))
                }

                return@onSuccess
            }

            reduce(HistoryTaskReportCustomDetailViewModelSubmitFormClosure1x2x1)
            postSideEffect(HistoryTaskReportCustomDetailEffect.ShowSuccessSubmitTaskReport)
        }.onFailure { err ->
            reduce(HistoryTaskReportCustomDetailViewModelSubmitFormClosure1x3x1)
            postSideEffect(HistoryTaskReportCustomDetailEffect.ShowErrorDialog(ResultState.Error(exception = err)))
        }
    }

    fun putState(newState: HistoryTaskReportCustomDetailState) = intent(transformer = HistoryTaskReportCustomDetailViewModelPutStateClosure(newState, this))

    /**
     * Gson reads untyped JSON objects as LinkedTreeMap. Such values are turned into
     * FileViewHolderV2Model by serialising them back to JSON and parsing again. Only an ArrayList
     * value gets the list handling; any other value type that is not a map is returned unchanged.
     */
    internal fun castingValueFileViewHolder(question: BaseViewHolderModel): Any? {
        when(val value = question.newValue) {
            is ArrayList<*> -> {
                // The first element decides how the whole list is treated; an empty list is
                // returned unchanged.
                return when(value.firstOrNull()) {
                    is LinkedTreeMap<*,*> -> {
                        // Each element is converted on its own, and an element that fails becomes
                        // null in the result list, not its original map.
                        value.map {
                            val json = Gson().toJson(it)

                            val obj = try {
                                Gson().fromJson(json, FileViewHolderV2Model::class.java)
                            } catch (e: Exception) {
                                null
                            }

                            obj
                        }
                    }
                    else -> value
                }
            }
            is LinkedTreeMap<*,*> -> {
                val json = Gson().toJson(value)

                val obj = try {
                    Gson().fromJson(json, FileViewHolderV2Model::class.java)
                } catch (e: Exception) {
                    null
                }

                // If the single map cannot be converted, the original value is returned instead of
                // null.
                return obj ?: question.newValue
            }
            else -> return question.newValue
        }
    }

    /**
     * Index 0 is the first page even when the user reached it through a logic jump.
     */
    private fun isFirstPage(selectedSectionIndex: Int): Boolean {
        return selectedSectionIndex == 0
    }
}
