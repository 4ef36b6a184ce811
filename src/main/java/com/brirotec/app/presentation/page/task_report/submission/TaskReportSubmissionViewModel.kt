/*
 * Drives a multi-section dynamic task-report form with Orbit MVI. It loads an assignment, or a
 * draft and then its assignment, and turns the question schema and UI schema into sections of
 * dynamic views. It moves between sections through a stack of visited indexes and logic-jump
 * references. Each section is checked locally against its JSON schema, or by a manual check on
 * older Android, and then remotely. Remote option refs are resolved with wildcard filling, and
 * drafts are saved after a free-storage check. All form state sits in the Orbit container, and
 * side effects such as LoadRefData, ValidateSectionToRemote and ForwardPageAction ask the screen
 * to call the next step.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.StatFs
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.mapper.ComponentsMapper
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.core.common.dynamic_view.model.OptionModel
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.addOrUpdate
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.extension.data_type.convertToListItemStringOrInt
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import com.brirotec.app.data.remote.model.task_report.ValidateTaskReportSubmissionBody
import com.brirotec.app.domain.model.TaskReportValidateError
import kotlinx.coroutines.launch
import net.jimblackler.jsonschemafriend.SchemaException
import net.jimblackler.jsonschemafriend.SchemaStore
import net.jimblackler.jsonschemafriend.Validator
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import java.util.ArrayList
import java.util.Date

/**
 * Keeps no form data in fields of its own. Everything lives in TaskReportSubmissionState, and the
 * transformer closures passed to intent receive this view model so they can call its internal
 * helpers such as getAnswersPage and getButtonState.
 */
class TaskReportSubmissionViewModel(
    internal val taskReportUseCase: TaskReportSubmissionUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
) : BaseViewModel(), ContainerHost<TaskReportSubmissionState, TaskReportSubmissionEffect> {

    /**
     * Starts from a default TaskReportSubmissionState. Every intent below reads `state` from this
     * container, and reduce replaces it.
     */
    override val container: Container<TaskReportSubmissionState, TaskReportSubmissionEffect> =
        container<TaskReportSubmissionState, TaskReportSubmissionEffect>(
            TaskReportSubmissionState()
        )

    /**
     * Passes the launch arguments unchecked to a transformer closure that runs inside an Orbit
     * intent, so null values such as partnerId or reportDate reach it as they are.
     */
    fun setIntentData(
        workLocation: String?,
        shiftId: Int?,
        schedule: String?,
        reportDate: Date?,
        partnerId: Int?,
        isEnableSaveAsDraft: Boolean,
        branchId: Int,
        partnerAttendanceId: Int?
    ) = intent(
        transformer = TaskReportSubmissionViewModelSetIntentDataClosure(
            workLocation,
            shiftId,
            schedule,
            reportDate,
            partnerId,
            isEnableSaveAsDraft,
            branchId,
            partnerAttendanceId
        )
    )

    /**
     * A thrown error is caught by runCatching and has no onFailure branch, so on failure the state
     * stays as it was.
     */
    fun getSystemTime() = intent {
        runCatching {
            taskReportUseCase.getSystemTime()
        }.onSuccess { systemTime ->
            reduce(TaskReportSubmissionViewModelGetSystemTimeClosure1x2x1(systemTime))
            // Reads state after the first reduce, so it sees the updated state. System time is
            // stored as the report date only when none was given, and saveAsDraft later falls back
            // the same way with reportDate ?: systemTime.
            if (state.reportDate == null) {
                reduce(TaskReportSubmissionViewModelGetSystemTimeClosure1x2x2(systemTime))
            }
        }
    }

    /**
     * Only a successful HTTP response reaches the state. Thrown errors and non-2xx responses are
     * both dropped without any dialog.
     */
    fun getSessionId() = intent {
        runCatching {
            uploadFileUseCase.getSessionId()
        }.onSuccess { response ->
            if (response.isSuccessful) {
                reduce(TaskReportSubmissionViewModelGetSessionIdClosure1x2x1(response))
            }
        }
    }

    /**
     * Fetches the assignment, builds its sections, applies any loaded draft answers, records the
     * shown section on the navigation stack, sets the derived state, and then asks the screen to
     * load remote refs.
     */
    fun getTaskReportDetail(assignmentId: Int) = intent {
        val result = runCatching {
            // This reduce runs before the network call and sits inside runCatching, so an
            // exception from either one takes the failure branch below.
            reduce(TaskReportSubmissionViewModelGetTaskReportDetailClosure1x1x1)
            // -1 means no partner was selected
            val partnerId = if (state.partnerId == -1) null else state.partnerId
            taskReportUseCase.getTaskReportAssignment(assignmentId, partnerId)
        }
        if (result.isFailure) {
            // When isFailure is true, exceptionOrNull returns the throwable, so the elvis only
            // satisfies the nullable type.
            val throwable = result.exceptionOrNull() ?: return@intent
            reduce(TaskReportSubmissionViewModelGetTaskReportDetailClosure1x3x1)
            val error = ResultState.Error(exception = throwable)
            postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
            return@intent
        }
        // getOrThrow cannot throw here because the failure case has already returned.
        val response = result.getOrThrow()
        // On a non-2xx response the error code and error body are wrapped for the error dialog.
        if (!response.isSuccessful) {
            reduce(TaskReportSubmissionViewModelGetTaskReportDetailClosure1x2x4)
            val error = ResultState.Error(
                errorCode = response.code(),
                data = response.errorBody()
            )
            postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
            return@intent
        }
        // A null body yields an empty section list.
        val sections = generateViewSection(response.body())
        reduce(TaskReportSubmissionViewModelGetTaskReportDetailClosure1x2x1x1(sections))
        // Draft answers are mapped only after the new sections are in state, because the mapping
        // fills those sections. state.draft is present only when getDraft ran first.
        state.draft?.answerSchema?.let {
            mapAnswersDraftToViewSection(it, state.draft?.noteImages)
        }
        // Records the current section index through addOrUpdate on the stack held in state.
        // previousAction pops from this same stack.
        state.stackSection.addOrUpdate(state.selectedSectionIndex)
        reduce(
            TaskReportSubmissionViewModelGetTaskReportDetailClosure1x2x3(
                response,
                this@TaskReportSubmissionViewModel
            )
        )
        // Posted last, so the screen reloads ref data for the section that is now selected.
        postSideEffect(TaskReportSubmissionEffect.LoadRefData)
    }

    /**
     * Returns an empty list for a null detail. It also queues a separate intent carrying the
     * schema version, and that intent runs independently of this return.
     */
    private fun generateViewSection(taskReportDetail: TaskReportAssignmentDetail?): ArrayList<DynamicViewSectionModel> {
        if (taskReportDetail == null) return arrayListOf()

        val uiJsonSchemaModelBody = UiJsonSchemaModel(
            jsonSchema = taskReportDetail.questionSchema,
            uiSchema = taskReportDetail.uiSchema
        )
        val schema = UiJsonSchemaMapper.generateComponentsSchema(uiJsonSchemaModelBody)
        val schemaVersion = UiJsonSchemaMapper.getSchemaVersion(uiJsonSchemaModelBody)
        intent(transformer = TaskReportSubmissionViewModelGenerateViewSectionClosure(schemaVersion))
        return ComponentsMapper.generateFormSection(
            components = schema,
            version = schemaVersion
        )
    }

    /**
     * The first question with a non-empty nextSectionRef wins. getLogicJump lets a question-level
     * jump take precedence over the section's own nextSectionRef.
     */
    private fun getLogicJumpQuestions(model: DynamicViewSectionModel): String? {
        return model.dynamicViews?.find { !it.nextSectionRef.isNullOrEmpty() }?.nextSectionRef
    }

    private fun getLogicJump(model: DynamicViewSectionModel): String? {
        return getLogicJumpQuestions(model) ?: model.nextSectionRef
    }

    /**
     * Returns -1 when no section name equals the jump target, for example when neither the
     * questions nor the section define a jump.
     */
    private fun getNextSectionIndex(
        sections: ArrayList<DynamicViewSectionModel>,
        selectedSection: DynamicViewSectionModel
    ): Int {
        val logicJump = getLogicJump(selectedSection)
        return sections.indexOfFirst { it.sectionName == logicJump }
    }

    /**
     * contentEquals on a null jump returns false, so a section without a jump is not treated as
     * ending the form.
     */
    private fun isLastPageFromLogicJump(selectedPage: DynamicViewSectionModel): Boolean {
        return getLogicJump(selectedPage).contentEquals("section_eof")
    }

    /**
     * selectedSectionIndex must be a valid index into sections. A page counts as last either by
     * position or by jumping to "section_eof".
     */
    private fun isLastPage(
        sections: ArrayList<DynamicViewSectionModel>,
        selectedSectionIndex: Int
    ): Boolean {
        val selectedPage = sections[selectedSectionIndex]
        return selectedSectionIndex == sections.lastIndex || isLastPageFromLogicJump(selectedPage)
    }

    private fun isFirstPage(selectedSectionIndex: Int): Boolean {
        return selectedSectionIndex == 0
    }

    private fun isLastPageOnFirstPage(
        sections: ArrayList<DynamicViewSectionModel>,
        selectedSectionIndex: Int
    ): Boolean {
        return isFirstPage(selectedSectionIndex) && isLastPage(sections, selectedSectionIndex)
    }

    private fun isSinglePage(sections: ArrayList<DynamicViewSectionModel>): Boolean {
        return sections.size == 1
    }

    /**
     * The order of checks matters. Example with 3 sections: index 0 whose jump is "section_eof"
     * gives SINGLE_PAGE, index 2 gives LAST_PAGE, index 0 with a normal jump gives FIRST_PAGE, and
     * index 1 with a normal jump gives MIDDLE_PAGE. A one-section form gives SINGLE_PAGE whatever
     * its index.
     */
    internal fun getButtonState(
        sections: ArrayList<DynamicViewSectionModel>,
        selectedSectionIndex: Int
    ): TaskReportSubmissionAction {
        return when {
            isSinglePage(sections) -> TaskReportSubmissionAction.SINGLE_PAGE
            isLastPageOnFirstPage(sections, selectedSectionIndex) ->
                TaskReportSubmissionAction.SINGLE_PAGE
            isLastPage(sections, selectedSectionIndex) -> TaskReportSubmissionAction.LAST_PAGE
            isFirstPage(selectedSectionIndex) -> TaskReportSubmissionAction.FIRST_PAGE
            else -> TaskReportSubmissionAction.MIDDLE_PAGE
        }
    }

    /**
     * On the last or single page this asks the screen to submit instead of moving. Otherwise it
     * goes forward only through the logic-jump target, not by list position.
     */
    fun forwardAction() = intent {
        if (state.actionState == TaskReportSubmissionAction.LAST_PAGE ||
            state.actionState == TaskReportSubmissionAction.SINGLE_PAGE
        ) {
            postSideEffect(TaskReportSubmissionEffect.SubmitTaskReportSubmission)
            return@intent
        }
        val currentSection = state.sectionsState[state.selectedSectionIndex]
        // When no section matches the jump, the intent ends and the page stays where it is.
        val nextSectionIndex = getNextSectionIndex(state.sectionsState, currentSection)
            .takeIf { it != -1 } ?: return@intent
        // Mutates the stack held in state in place, outside of reduce, before the new index is
        // reduced into state.
        state.stackSection.addOrUpdate(nextSectionIndex)
        reduce(
            TaskReportSubmissionViewModelForwardActionClosure1x1(
                this@TaskReportSubmissionViewModel,
                nextSectionIndex
            )
        )
        // ReloadData is posted before LoadRefData, so the new section's views exist before their
        // refs are fetched.
        postSideEffect(TaskReportSubmissionEffect.ReloadData)
        postSideEffect(TaskReportSubmissionEffect.LoadRefData)
    }

    /**
     * Pops the current index, and the new top of the stack becomes the selected section. An empty
     * stack leaves the page as it is.
     */
    fun previousAction() = intent {
        if (state.stackSection.isEmpty()) return@intent

        state.stackSection.removeLast()
        val nextIndex = state.stackSection.last()
        reduce(
            TaskReportSubmissionViewModelPreviousActionClosure1x1(
                this@TaskReportSubmissionViewModel,
                nextIndex
            )
        )
        postSideEffect(TaskReportSubmissionEffect.ReloadData)
    }

    /**
     * On any page but the first this goes back through a nested previousAction intent. On the
     * first page it asks for leave confirmation and passes along whether saving a draft is
     * allowed.
     */
    fun backPressedAction() = intent {
        if (!isFirstPage(state.selectedSectionIndex)) {
            previousAction()
        } else {
            postSideEffect(
                TaskReportSubmissionEffect.ShowLeaveConfirmationDialog(state.isEnableSaveAsDraft)
            )
        }
    }

    /**
     * A null detail or null question schema becomes an empty object. That object has no
     * "properties" entry, so the result is null.
     */
    private fun getJsonProperties(taskReport: TaskReportAssignmentDetail?): JsonObject? {
        val jsonObject =
            taskReport?.questionSchema?.let {
                Converts.convertMapStringToJsonObject(it)
            } ?: Converts.convertMapStringToJsonObject(emptyMap())
        val jsonProperties = jsonObject.get("properties")
        return jsonProperties?.asJsonObject
    }

    /**
     * getAsJsonObject throws when the entry is not a JSON object. The only caller shown runs this
     * inside runCatching.
     */
    private fun getJsonSection(jsonProperties: JsonObject?, sectionName: String): JsonObject? {
        return jsonProperties?.get(sectionName)?.asJsonObject
    }

    /**
     * Validates the selected section's answers against that section's sub-schema. A pass hands off
     * to remote validation, and a failure maps schema errors onto the questions.
     */
    fun validateCurrentPage(context: Context) = intent {
        val section = state.sectionsState.getOrNull(state.selectedSectionIndex)
        // Below Android O (API 26) the schema library path is skipped entirely and only the manual
        // check runs.
        if (Build.VERSION_CODES.O > Build.VERSION.SDK_INT) {
            manualCheckValidationSection(context, section)
            return@intent
        }
        runCatching {
            reduce(TaskReportSubmissionViewModelValidateCurrentPageClosure1x1x1)
            val jsonProperties = getJsonProperties(state.taskReportDetail)
            val jsonSchema = getJsonSection(jsonProperties, section?.sectionName ?: "").toString()
            val answerPages = getAnswersPage(section)
            // Replaces every original ref text in the schema with its resolved text from
            // state.refs. For example, with refs {"a{k}b" to "avb"}, each "a{k}b" in the schema
            // becomes "avb".
            val replacedSchema =
                state.refs.entries.fold(jsonSchema) { acc, entry -> acc.replace(entry.key, entry.value) }
            val schemaJson = Converts.convertStringToJsonObject(replacedSchema)
            val schemaHashMap =
                Converts.convertJsonObjectToMap(schemaJson).toMutableMap().apply {
                    // Pins the JSON Schema dialect to draft 2020-12 for the library before the
                    // schema is loaded.
                    this["\$schema"] = "https://json-schema.org/draft/2020-12/schema"
                }

            val schemaStore = SchemaStore()
            val schema: net.jimblackler.jsonschemafriend.Schema =
                schemaStore.loadSchema(schemaHashMap)

            val validator = Validator(true)
            // A failed check throws, so only a section that passes reaches onSuccess.
            validator.validate(schema, answerPages)
        }.onSuccess {
            reduce(TaskReportSubmissionViewModelValidateCurrentPageClosure1x2x1)
            // Local success does not move the page. It asks the screen to run
            // validateSectionToRemote, which then posts ForwardPageAction.
            postSideEffect(TaskReportSubmissionEffect.ValidateSectionToRemote)
        }.onFailure { throwable ->
            when (throwable) {
                is SchemaException -> {
                    handleValidationError(section, context, throwable)
                }
                is NoClassDefFoundError -> {
                    manualCheckValidationSection(context, section)
                }
            }
            // Runs for every failure type, including the two handled above.
            reduce(TaskReportSubmissionViewModelValidateCurrentPageClosure1x3x1)
        }
    }

    private fun handleValidationError(
        currentSection: DynamicViewSectionModel?,
        context: Context,
        exception: SchemaException
    ) = intent(
        transformer = TaskReportSubmissionViewModelHandleValidationErrorClosure(
            exception,
            currentSection,
            this,
            context
        )
    )

    /**
     * Clears the error on each question. A null section or a null view list does nothing.
     */
    internal fun resetErrorInSection(currentSection: DynamicViewSectionModel?) {
        currentSection?.dynamicViews?.forEach { it.errorValue = null }
    }

    private fun manualCheckValidationSection(
        context: Context,
        currentSection: DynamicViewSectionModel?
    ) = intent(
        transformer = TaskReportSubmissionViewModelManualCheckValidationSectionClosure(
            currentSection,
            this,
            context
        )
    )

    /**
     * Example: null, "", and an empty list give true, while " ", 0, false and an empty Map give
     * false, because a Map is not Iterable.
     */
    internal fun isEmptyAnswer(answer: Any?): Boolean {
        return when {
            answer == null -> true
            answer is String && answer.isEmpty() -> true
            answer is Iterable<*> && answer.count() == 0 -> true
            else -> false
        }
    }

    internal fun updateCurrentSection(currentSection: DynamicViewSectionModel?) = intent(
        transformer = TaskReportSubmissionViewModelUpdateCurrentSectionClosure(currentSection)
    )

    fun submitForm(location: Location) = intent(
        transformer = TaskReportSubmissionViewModelSubmitFormClosure(location, this)
    )

    /**
     * Builds a question key to answer map in question order, converting values to the types the
     * schema expects. It is used for local validation, remote validation and draft saving.
     */
    internal fun getAnswersPage(selectedPage: DynamicViewSectionModel?): Map<String, Any?> {
        val result = linkedMapOf<String, Any?>()
        selectedPage?.dynamicViews?.forEach { question ->
            if (!question.component.isRequired && question.newValue == null) return@forEach
            // Example: a "number" answer "12.5" becomes 12.5 and "abc" becomes null. An "integer"
            // answer "3" becomes 3, but "3.0" becomes null.
            val value = when (question.component.type) {
                "number" -> question.newValue.toString().toDoubleOrNull()
                "integer" -> question.newValue.toString().toIntOrNull()
                "array" -> {
                    // Only the first element is inspected, so a mixed list is treated by its head.
                    // An empty list has no head and is not treated as a file list.
                    val isFileViewHolder = (question.newValue as? Iterable<*>)?.firstOrNull() is FileViewHolderV2Model
                    // A file list is sent as the list of its paths.
                    if (isFileViewHolder) (question.newValue as? Iterable<*>)?.map {
                        (it as FileViewHolderV2Model).path
                    }
                    else {
                        // Other lists are sent as ints if they convert, otherwise as strings,
                        // otherwise through anyToListString.
                        val listItem = question.newValue?.convertToListItemStringOrInt()
                        listItem?.intPayload
                            ?: listItem?.strPayload
                            ?: question.newValue?.anyToListString()
                    }
                }
                else -> if (question.newValue is FileViewHolderV2Model) {
                    (question.newValue as FileViewHolderV2Model).path
                } else question.newValue
            }
            // A later question with the same key overwrites an earlier one.
            result[question.key] = value
        }
        return result
    }

    /**
     * Strips the wildcard and records original to stripped text in refs, so schema validation uses
     * the stripped ref. Example: "a{w}b" becomes "ab".
     */
    private fun preFetchJsonSchemaRef(ref: String, wildcard: String) {
        val newRef = ref.replace(wildcard, "")
        updateRefs(ref, newRef)
    }

    /**
     * For each question in the selected section whose ref contains "http", this fetches its
     * options. A ref without a wildcard is fetched as is. A wildcard is filled from another
     * question's answer. Without such an answer the wildcard is stripped and the options are
     * reset. Any throwable is absorbed.
     */
    fun loadRefData() = intent {
        try {
            val selectedSection = state.sectionsState.getOrNull(state.selectedSectionIndex) ?: return@intent
            selectedSection.dynamicViews?.forEachIndexed { index, element ->
                val ref = element.component.ref ?: return@forEachIndexed
                if (!ref.contains("http")) return@forEachIndexed

                val wildcardRef = getWildcardRef(ref)
                if (wildcardRef.isNullOrEmpty()) {
                    getJsonSchemaRef(ref, index)
                    return@forEachIndexed
                }

                // The wildcard "{.../key}" is filled with the answer of the question with that key
                val key = wildcardRef.subSequence(1, wildcardRef.length - 1).split("/").lastOrNull()
                // The fetch runs inside the find predicate. find stops at the first question with
                // that key, so only that question's answer is used.
                val listener = selectedSection.dynamicViews?.find {
                    val success = it.key == key
                    if (success && it.newValue != null) {
                        val newRef = ref
                            .replace(wildcardRef, it.newValue.toString())
                            .replace(" ", "%20")

                        getJsonSchemaRef(newRef, index)
                        updateRefs(ref, newRef)
                    }
                    success
                }
                // When no question has the key, or it has no answer, the code falls through to the
                // stripped-ref fallback.
                if (listener?.newValue != null) return@forEachIndexed
                preFetchJsonSchemaRef(ref, wildcardRef)
                resetJsonSchemaRef(index)
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Only the first "{" and the first "}" are used, so a ref with several wildcards has just the
     * first one handled.
     */
    private fun getWildcardRef(ref: String): String? {
        if (!ref.contains("{")) return null
        val lastIndexOpen = ref.indexOf("{")
        val lastIndexClose = ref.indexOf("}")

        return ref.subSequence(lastIndexOpen, lastIndexClose + 1).toString()
    }

    /**
     * Runs as its own intent. The question index travels with the response, so the options land on
     * the question that asked for them.
     */
    private fun getJsonSchemaRef(refUrl: String, questionIndex: Int) = intent {
        val result = runCatching {
            reduce(TaskReportSubmissionViewModelGetJsonSchemaRefClosure1x1x1)
            taskReportUseCase.getJsonSchemaRef(refUrl)
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            if (!response.isSuccessful) {
                reduce(TaskReportSubmissionViewModelGetJsonSchemaRefClosure1x2x1)
                val error = ResultState.Error(
                    errorCode = response.code(),
                    data = response.errorBody()
                )
                postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
                return@intent
            }
            handleJsonSchemaRef(response.body(), questionIndex)
            return@intent
        }
        val throwable = result.exceptionOrNull() ?: return@intent
        reduce(TaskReportSubmissionViewModelGetJsonSchemaRefClosure1x3x1)
        val error = ResultState.Error(exception = throwable)
        postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
    }

    /**
     * Hands the fetched ref body and its question index to a transformer closure.
     */
    internal fun handleJsonSchemaRef(jsonRef: JsonRefResponse?, questionIndex: Int) = intent(
        transformer = TaskReportSubmissionViewModelHandleJsonSchemaRefClosure(questionIndex, jsonRef, this)
    )

    /**
     * Replaces a question's oneOf options by index through a transformer closure.
     */
    internal fun updateOneOf(questionIndex: Int, newOneOf: List<OptionModel>?) = intent(
        transformer = TaskReportSubmissionViewModelUpdateOneOfClosure(questionIndex, newOneOf, this)
    )

    /**
     * Replaces a question's anyOf options by index through a transformer closure.
     */
    internal fun updateAnyOf(questionIndex: Int, newAnyOf: List<OptionModel>?) = intent(
        transformer = TaskReportSubmissionViewModelUpdateAnyOfClosure(questionIndex, newAnyOf, this)
    )

    /**
     * Sets a question's answer by index through a transformer closure.
     */
    internal fun updateNewValue(questionIndex: Int, newValue: Any?) = intent(
        transformer = TaskReportSubmissionViewModelUpdateNewValueClosure(questionIndex, newValue, this)
    )

    /**
     * Sends the selected section's answers to the server. A pass moves the page forward, and a
     * rejection shows either a duplicate-answer dialog or a generic error.
     */
    fun validateSectionToRemote() = intent {
        val result = runCatching {
            reduce(TaskReportSubmissionViewModelValidateSectionToRemoteClosure1x1x1)
            val selectedSection = state.sectionsState.getOrNull(state.selectedSectionIndex)
            // The body holds the form id, or 0 when it is missing, and a one-entry map from
            // section name to that section's answers.
            val body = ValidateTaskReportSubmissionBody(
                reportAssignmentDigitalFormId = state.taskReportDetail?.id ?: 0,
                answerSection = linkedMapOf((selectedSection?.sectionName ?: "") to getAnswersPage(selectedSection))
            )
            taskReportUseCase.postValidateTaskReportSubmission(body)
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            if (!response.isSuccessful) {
                reduce(TaskReportSubmissionViewModelValidateSectionToRemoteClosure1x2x2)
                val validateError = response.errorBody()?.let { errorBody ->
                    val rawJSON = errorBody.string()
                    if (rawJSON.isJSONValid()) {
                        try {
                            Gson().fromJson(rawJSON, TaskReportValidateError::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                }
                // A 409 whose detail is "DUPLICATE_ANSWER" lists the titles of the questions in
                // the payload. Every other error shows the generic dialog.
                if (response.code() == 409 && validateError?.detail == "DUPLICATE_ANSWER") {
                    postSideEffect(
                        TaskReportSubmissionEffect.ShowErrorUniqueAnswersDialog(
                            getUniqueAnswersTitle(state.sectionsState, validateError?.payload)
                        )
                    )
                } else {
                    val error = ResultState.Error(
                        errorCode = response.code(),
                        data = response.errorBody()
                    )
                    postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
                }
                return@intent
            }
            reduce(TaskReportSubmissionViewModelValidateSectionToRemoteClosure1x2x1)
            // Success does not change the page here. The screen is asked to move forward.
            postSideEffect(TaskReportSubmissionEffect.ForwardPageAction)
            return@intent
        }
        val throwable = result.exceptionOrNull() ?: return@intent
        reduce(TaskReportSubmissionViewModelValidateSectionToRemoteClosure1x3x1)
        val error = ResultState.Error(exception = throwable)
        postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
    }

    /**
     * Detects the payload shape from its first entry. An object means the payload is keyed by
     * section name, and a plain value means flat question keys for the first section. Example:
     * {"s2":{"q1":1}} gives q1's title from section s2, while {"q1":1} looks q1 up in the first
     * section.
     */
    private fun getUniqueAnswersTitle(
        sections: ArrayList<DynamicViewSectionModel>,
        payload: Map<String, Any?>?,
    ): List<String> {
        if (payload == null) return emptyList()
        val payloadJson = Converts.convertMapStringToJsonObject(payload)
        val multiSection = payloadJson.entrySet().first().value.isJsonObject
        val result = arrayListOf<String>()
        if (multiSection) {
            for (json in payloadJson.entrySet()) {
                val payloadKeys = json.value.asJsonObject.entrySet().map { it.key }
                val section = sections.first { it.sectionName == json.key }
                result.addAll(getQuestionsTitle(section, payloadKeys))
            }
        } else {
            val section = sections.first()
            val payloadKeys = payloadJson.entrySet().map { it.key }
            result.addAll(getQuestionsTitle(section, payloadKeys))
        }
        return result
    }

    /**
     * Titles come in the section's question order, not in the order of the payload keys.
     */
    private fun getQuestionsTitle(
        section: DynamicViewSectionModel,
        questionsKeys: List<String>,
    ): List<String> {
        return section.dynamicViews?.filter {
            it.key in questionsKeys
        }?.map { it.component.title } ?: emptyList()
    }

    fun navigateToTrainingMaterial() = intent(
        transformer = TaskReportSubmissionViewModelNavigateToTrainingMaterialClosure()
    )

    /**
     * Loads the draft and then its assignment. Because getTaskReportDetail is queued after the
     * draft reduce, it finds state.draft and maps the saved answers. A null draft stops before any
     * assignment is loaded.
     */
    fun getDraft(draftId: Int) = intent {
        val result = runCatching {
            reduce(TaskReportSubmissionViewModelGetDraftClosure1x1x1)
            taskReportUseCase.getDraftTaskReportSubmission(draftId)
        }
        if (result.isSuccess) {
            val draft = result.getOrThrow()
            reduce(TaskReportSubmissionViewModelGetDraftClosure1x2x1(draft))
            draft?.let { getTaskReportDetail(draft.taskId) }
            return@intent
        }
        val throwable = result.exceptionOrNull() ?: return@intent
        reduce(TaskReportSubmissionViewModelGetDraftClosure1x3x1)
        val error = ResultState.Error(exception = throwable)
        postSideEffect(TaskReportSubmissionEffect.ShowErrorDialog(error))
    }

    /**
     * Starts two independent intents. The counts they store are passed to ShowShortMemoryDialog.
     */
    fun getCurrentSavedDraft() {
        getCurrentSavedDraftSubmission()
        getCurrentSavedDraftTaskReport()
    }

    /**
     * A failure leaves the stored count unchanged, with no error shown.
     */
    private fun getCurrentSavedDraftSubmission() = intent {
        val result = runCatching {
            taskReportUseCase.getTotalDraftSavedSubmission()
        }
        result.onSuccess { reduce(TaskReportSubmissionViewModelGetCurrentSavedDraftSubmissionClosure1x3x1(it)) }
    }

    /**
     * A failure leaves the stored count unchanged, with no error shown.
     */
    private fun getCurrentSavedDraftTaskReport() = intent {
        val result = runCatching {
            taskReportUseCase.getTotalDraftSavedTaskReport()
        }
        result.onSuccess { reduce(TaskReportSubmissionViewModelGetCurrentSavedDraftTaskReportClosure1x3x1(it)) }
    }

    /**
     * Hands the draft's answer JSON and note-image JSON to a transformer closure.
     */
    private fun mapAnswersDraftToViewSection(answersJson: String, noteImages: String?) = intent(
        transformer = TaskReportSubmissionViewModelMapAnswersDraftToViewSectionClosure(
            answersJson,
            noteImages,
            this
        )
    )

    /**
     * True only for a String answer that is a key in the note map. Example: "img1" with a note map
     * holding "img1" gives true, and 5 gives false.
     */
    internal fun isFileViewHolderV2Model(
        answerValue: Any?,
        note: Map<String, FileViewHolderV2Model>?
    ): Boolean {
        return answerValue != null && answerValue is String && note != null && note.containsKey(answerValue)
    }

    /**
     * Continues to the save-as-draft screen only when more than minAvailableStorageInMB is free.
     * Otherwise it shows the short-memory dialog with the free space and the saved-draft counts.
     */
    fun saveAsDraftAction(
        dirPath: String
    ) = intent {
        val megabytesAvailable = megabytesAvailable(dirPath)
        if (megabytesAvailable > minAvailableStorageInMB) {
            postSideEffect(TaskReportSubmissionEffect.NavigateToSaveAsDraft(state.draft))
        } else {
            postSideEffect(
                TaskReportSubmissionEffect.ShowShortMemoryDialog(
                    taskId = state.taskReportDetail?.id ?: 0,
                    currentSavedDraftSubmission = state.currentSavedDraftSubmission,
                    currentSavedDraftTaskReport = state.currentSavedDraftTaskReport,
                    availableSpace = megabytesAvailable
                )
            )
        }
    }

    private fun megabytesAvailable(dirPath: String): Long {
        val stat = StatFs(dirPath)
        // Free space is block size times available blocks. Integer division by 1048576 (1024 ×
        // 1024) truncates, so 314572800 bytes give 300.
        val bytesAvailable: Long = stat.blockSizeLong * stat.availableBlocksLong
        return bytesAvailable / 1048576
    }

    fun deleteAction() = intent(
        transformer = TaskReportSubmissionViewModelDeleteActionClosure()
    )

    fun removeDraft(draftId: Int, afterSubmit: Boolean = false) = intent(
        transformer = TaskReportSubmissionViewModelRemoveDraftClosure(afterSubmit, this, draftId)
    )

    /**
     * Saves the answers of every section, visited or not, keyed by section name, together with
     * notes and note images, as a new or existing draft.
     */
    fun saveAsDraft(notes: String, noteImages: Map<String, FileViewHolderV2Model>) = intent {
        runCatching {
            reduce(TaskReportSubmissionViewModelSaveAsDraftClosure1x1x1)
            val answers = linkedMapOf<String, Map<String, Any?>>()
            state.sectionsState.forEach {
                answers[it.sectionName] = getAnswersPage(it)
            }
            // The same timestamp serves as lastDraftedAt and, for a new draft, firstDraftedAt. An
            // existing draft keeps its first date, while firstDraftedAtInMillis takes the current
            // time.
            val simpleDateNow = DateHelper.convertDateToString(Date(), DatePattern.POST_DATE_TIME)
            // The report date falls back to the system time, matching getSystemTime.
            val reportDate = DateHelper.convertDateToString(state.reportDate ?: state.systemTime, DatePattern.SIMPLE_DATE)
            taskReportUseCase.upsertDraftTaskReport(
                draftId = state.draft?.id,
                taskId = state.taskReportDetail?.id ?: 0,
                shiftId = state.shiftId,
                digitalFormId = state.taskReportDetail?.digitalFormId ?: 0,
                draftNotes = notes,
                answerSchema = Converts.convertMapStringToJsonObject(answers).toString(),
                firstDraftedAt = state.draft?.firstDraftedAt ?: simpleDateNow,
                lastDraftedAt = simpleDateNow,
                firstDraftedAtInMillis = Date().time,
                reportDate = reportDate,
                workLocation = state.workLocation,
                schedule = state.schedule,
                sessionId = state.sessionId,
                formTitle = state.taskReportDetail?.title,
                noteImages = Converts.convertMapStringToJsonObject(noteImages).toString(),
                startFillingAt = DateHelper.convertDateToString(state.systemTime, DatePattern.POST_DATE_TIME),
                branchId = state.branchId
            )
        }.onSuccess {
            reduce(TaskReportSubmissionViewModelSaveAsDraftClosure1x3x1)
            postSideEffect(TaskReportSubmissionEffect.ShowSuccessSaveDraftDialog)
        }.onFailure { throwable ->
            reduce(TaskReportSubmissionViewModelSaveAsDraftClosure1x2x1)
            postSideEffect(
                TaskReportSubmissionEffect.ShowErrorSaveAsDraft(
                    taskId = state.taskReportDetail?.id ?: 0,
                    throwable = throwable
                )
            )
        }
    }

    /**
     * Passes this view model to a transformer closure so the reduce can use its helpers.
     */
    fun updateActionState() = intent {
        reduce(TaskReportSubmissionViewModelUpdateActionStateClosure1x1(this@TaskReportSubmissionViewModel))
    }

    /**
     * Hands a whole new state and this view model to a transformer closure.
     */
    fun putState(newState: TaskReportSubmissionState) = intent(
        transformer = TaskReportSubmissionViewModelPutStateClosure(newState, this)
    )

    /**
     * Gson parses untyped objects as LinkedTreeMap, so this re-serializes each one and parses it
     * as FileViewHolderV2Model. For a list whose first element is a map, every element is
     * converted, and elements that fail become null. A single map that fails to parse is returned
     * unchanged, as is any other value.
     */
    internal fun castingValueFileViewHolder(question: BaseViewHolderModel) : Any? {
        if (question.newValue is ArrayList<*>){
            // An empty list, or one whose first element is null, is returned unchanged.
            val first = (question.newValue as ArrayList<*>).firstOrNull() ?: return question.newValue
            if (first is LinkedTreeMap<*, *>){
                val newValue = (question.newValue as ArrayList<*>).map {
                    val rawString = Gson().toJson(it)
                    var result: FileViewHolderV2Model? = null
                    try {
                        result = Gson().fromJson(
                            rawString,
                            FileViewHolderV2Model::class.java
                        )
                    } catch (ignored: Exception){}
                    result
                }
                return newValue
            }
        } else if (question.newValue is LinkedTreeMap<*, *>){
            val rawString = Gson().toJson(question.newValue)
            var targetModel: FileViewHolderV2Model? = null
            try {
                targetModel = Gson().fromJson(rawString, FileViewHolderV2Model::class.java)
            } catch (ignored: Exception){}
            targetModel?.let { return it }
        }
        return question.newValue
    }

    /**
     * Hands the header toggle to a transformer closure.
     */
    fun changeHeaderState() = intent(
        transformer = TaskReportSubmissionViewModelChangeHeaderStateClosure()
    )

    /**
     * Queues an intent that stores the original-to-resolved ref pair. validateCurrentPage applies
     * these pairs to the schema text.
     */
    private fun updateRefs(keyRef: String, newValue: String) {
        intent(
            transformer = TaskReportSubmissionViewModelUpdateRefsClosure(keyRef, newValue)
        )
    }

    /**
     * Launches the follow-up work in viewModelScope with this intent's scope, so that work is not
     * tied to the intent's own run.
     */
    private fun resetJsonSchemaRef(questionIndex: Int) = intent {
        reduce(TaskReportSubmissionViewModelResetJsonSchemaRefClosure1x1)
        viewModelScope.launch(
            block = TaskReportSubmissionViewModelResetJsonSchemaRefClosure1x2(
                this@TaskReportSubmissionViewModel,
                questionIndex,
                this@intent
            )
        )
    }

    /**
     * Compared with a strict greater-than, so exactly 200 MB free still shows the short-memory
     * dialog.
     */
    private val minAvailableStorageInMB = 200
}
