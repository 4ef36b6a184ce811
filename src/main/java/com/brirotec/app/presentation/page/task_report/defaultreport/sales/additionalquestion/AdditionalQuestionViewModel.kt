/*
 * Drives a dynamic "additional questions" form with Orbit MVI: questions held in state become an
 * answer map, which is checked against a JSON schema and ends either in a Save effect or in
 * per-question error texts. On API 26 and above the jsonschemafriend Validator is used, and below
 * that a required-field check runs instead; the same check is the fallback when a
 * NoClassDefFoundError is caught. Questions whose component ref contains "http" have that schema
 * fetched, and a "{...}" placeholder in the ref is first filled from another question's answer.
 * The original and resolved refs go to updateRefs, and toSchemaStore replaces each key of
 * state.refs with its value in the schema text. Most steps start separate intents, and question
 * models are changed in place before being pushed back into state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import android.os.Build
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.extension.data_type.convertToListItemStringOrInt
import com.brirotec.app.core.extension.data_type.getKey
import com.brirotec.app.core.extension.data_type.substringAfterFirst
import com.brirotec.app.core.extension.data_type.substringBeforeFirst
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionUseCase
import net.jimblackler.jsonschemafriend.ListValidationException
import net.jimblackler.jsonschemafriend.Schema
import net.jimblackler.jsonschemafriend.SchemaException
import net.jimblackler.jsonschemafriend.SchemaStore
import net.jimblackler.jsonschemafriend.StandardGenerationException
import net.jimblackler.jsonschemafriend.ValidationError
import net.jimblackler.jsonschemafriend.Validator
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class AdditionalQuestionViewModel(
    private val taskReportUseCase: TaskReportSubmissionUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : ViewModel(),
    com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.contract.AdditionalQuestionViewModel,
    ContainerHost<AdditionalQuestionState, AdditionalQuestionEffect> {

    /**
     * Orbit container starting from a default AdditionalQuestionState; the intents below reduce
     * this state or post effects to the screen.
     */
    override val container =
        container<AdditionalQuestionState, AdditionalQuestionEffect>(AdditionalQuestionState())

    override fun setAdditionalQuestions(uiJsonSchemaModel: UiJsonSchemaModel) =
        intent(transformer = AdditionalQuestionViewModelSetAdditionalQuestionsClosure(uiJsonSchemaModel))

    /**
     * Error texts come from the caller: errorEmpty for missing required answers,
     * errorInvalidFormat for generation errors, and generateErrorValue builds a message from a
     * question title and its ValidationError.
     */
    override fun validateAdditionalQuestions(
        errorEmpty: String,
        generateErrorValue: (String, ValidationError) -> String,
        errorInvalidFormat: String
    ) = intent {
        // With no schema there is nothing to check, so the current state is saved as it is.
        if (state.additionalQuestionsSchema == null) {
            postSideEffect(AdditionalQuestionEffect.Save(state))
            return@intent
        }

        // runCatching catches any Throwable, so a NoClassDefFoundError reaches onFailure as well
        // as the SchemaException thrown by Validator.validate.
        kotlin.runCatching {

            reduce(AdditionalQuestionViewModelValidateAdditionalQuestionsClosure1x1x1)

            val sectionAnswer = getAnswers(state.additionalQuestions)
            val resolved = toSchemaStore(state.additionalQuestionsSchema, state.refs)

            // The schema validator needs API 26, older devices only get the required-field check
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) manualCheckValidation(
                errorEmpty = errorEmpty,
                additionalQuestions = state.additionalQuestions,
                sectionAnswer = sectionAnswer
            ) else Validator(true).validate(resolved, sectionAnswer)

            // The answer map is the success value that onSuccess passes to its reducer.
            sectionAnswer

        }.onSuccess { sectionAnswer ->

            reduce(AdditionalQuestionViewModelValidateAdditionalQuestionsClosure1x2x1(sectionAnswer))

            // On older devices the manual check posts Save itself once no question has an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) postSideEffect(AdditionalQuestionEffect.Save(state))

        }.onFailure { e ->
            val sectionAnswer = getAnswers(state.additionalQuestions)

            // Only SchemaException and NoClassDefFoundError are handled here; any other failure
            // just runs the final reduce, and question errors stay as they were.
            when (e) {
                is SchemaException -> handleValidationError(
                    additionalQuestions = state.additionalQuestions,
                    errorEmpty = errorEmpty,
                    errorInvalidFormat = errorInvalidFormat,
                    generateErrorValue = generateErrorValue,
                    exception = e
                )

                is NoClassDefFoundError -> manualCheckValidation(
                    errorEmpty = errorEmpty,
                    additionalQuestions = state.additionalQuestions,
                    sectionAnswer = sectionAnswer
                )
            }

            // Runs after either branch, but handleValidationError and manualCheckValidation start
            // their own intents, so their state changes can land after this reduce.
            reduce(AdditionalQuestionViewModelValidateAdditionalQuestionsClosure1x3x1)
        }
    }

    /**
     * The map is serialized with Gson, and each refs key is replaced by its value as plain text;
     * String.replace changes every occurrence anywhere in the JSON. The text is then parsed back
     * into a map, tagged with a draft version and loaded by SchemaStore.
     */
    private fun toSchemaStore(
        schemaMap: Map<String, Any>?,
        refs: Map<String, String>
    ): Schema {
        var strJsonSchema = schemaMap?.let { Gson().toJson(it) } ?: ""

        refs.forEach { (key, value) ->
            strJsonSchema = strJsonSchema.replace(key, value)
        }

        val mSchema = Converts.convertStringToJsonObject(strJsonSchema)
            .let(Converts::convertJsonObjectToMap)
            .toMutableMap()
            .apply {
                // Overwrites any $schema value from the source, so the validator always applies
                // 2020-12 rules.
                this["\$schema"] = "https://json-schema.org/draft/2020-12/schema"
            }

        return SchemaStore().loadSchema(mSchema)
    }

    /**
     * Marks required questions that have empty answers. Only when no question has an error are the
     * answers stored and Save posted.
     */
    private fun manualCheckValidation(
        errorEmpty: String,
        additionalQuestions: List<BaseViewHolderModel>,
        sectionAnswer: Map<String, Any?>
    ) = intent {
        handleValidateRequiredQuestion(
            additionalQuestions = additionalQuestions,
            errorEmpty = errorEmpty
        )

        // isHaveError reads the models that handleValidateRequiredQuestion has just changed, so it
        // sees the new errors without waiting for the update intent.
        if (isHaveError(additionalQuestions)) return@intent

        reduce(AdditionalQuestionViewModelManualCheckValidationClosure1x1(sectionAnswer))

        postSideEffect(AdditionalQuestionEffect.Save(state))
    }

    private fun isHaveError(additionalQuestions: List<BaseViewHolderModel>): Boolean =
        additionalQuestions.any { !it.errorValue.isNullOrEmpty() }

    /**
     * Sets or clears errorValue on every question in place, which removes errors left from an
     * earlier run, then pushes the same list to state.
     */
    private fun handleValidateRequiredQuestion(
        additionalQuestions: List<BaseViewHolderModel>,
        errorEmpty: String
    ) = additionalQuestions.onEach { question ->
        if (question.component.isRequired && isEmptyAnswer(question.newValue)) {
            question.errorValue = errorEmpty
        } else {
            question.errorValue = null
        }
    }.run { updateAdditionalQuestions(this) }

    /**
     * Only null, "" and an empty Iterable count as empty; a blank string such as " " or the number
     * 0 counts as answered.
     */
    private fun isEmptyAnswer(answer: Any?): Boolean = when {
        answer == null -> true
        answer is String && answer.isEmpty() -> true
        answer is Iterable<*> && answer.count() == 0 -> true
        else -> false
    }

    internal fun updateAdditionalQuestions(additionalQuestions: List<BaseViewHolderModel>) =
        intent(transformer = AdditionalQuestionViewModelUpdateAdditionalQuestionsClosure(additionalQuestions))

    /**
     * Optional questions without an answer are left out, but required ones stay in, so a missing
     * required answer reaches the validator as a null value. Values are converted through
     * toString: "3.5" gives 3.5 for "number", while "3.5" or a null answer gives null for
     * "integer". A later question with the same key overwrites an earlier one.
     */
    private fun getAnswers(additionalQuestions: List<BaseViewHolderModel>?): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()

        additionalQuestions?.forEach { model ->
            if (!model.component.isRequired && model.newValue == null) return@forEach

            val key = model.key
            val value = when (model.component.type) {
                "number" -> model.newValue.toString().toDoubleOrNull()
                "integer" -> model.newValue.toString().toIntOrNull()
                "array" -> getArrayAnswer(model)
                else -> getAnyAnswer(model)
            }

            map[key] = value
        }

        return map
    }

    /**
     * A list is treated as files when its first element is a file model; every element is then
     * cast and replaced by its path. Other lists prefer the int payload over the string one and
     * fall back to anyToListString. An empty list has no first element, so it takes that second
     * path.
     */
    private fun getArrayAnswer(model: BaseViewHolderModel): List<Any?>? {
        return when ((model.newValue as? Iterable<*>)?.firstOrNull()) {
            is FileViewHolderV2Model -> (model.newValue as? Iterable<*>)?.map { (it as FileViewHolderV2Model).path }

            else -> model.newValue?.convertToListItemStringOrInt()?.run {
                intPayload ?: strPayload
            } ?: model.newValue?.anyToListString()
        }
    }

    /**
     * A single file answer becomes its path; any other value passes through unchanged.
     */
    private fun getAnyAnswer(model: BaseViewHolderModel): Any? {
        return when (model.newValue) {
            is FileViewHolderV2Model -> (model.newValue as FileViewHolderV2Model).path
            else -> model.newValue
        }
    }

    /**
     * Passes the exception, the error texts and this ViewModel to the closure that runs as the
     * intent's transformer.
     */
    private fun handleValidationError(
        additionalQuestions: List<BaseViewHolderModel>,
        errorEmpty: String,
        errorInvalidFormat: String,
        generateErrorValue: (String, ValidationError) -> String,
        exception: SchemaException
    ) = intent(
        transformer = AdditionalQuestionViewModelHandleValidationErrorClosure(
            exception,
            this,
            additionalQuestions,
            errorEmpty,
            generateErrorValue,
            errorInvalidFormat
        )
    )

    /**
     * Clears all errors, then sets errorInvalidFormat on just the first question whose key is
     * among the error keys; other failing questions stay clear.
     */
    internal fun handleStandardGenerationException(
        additionalQuestions: List<BaseViewHolderModel>,
        exception: StandardGenerationException,
        errorInvalidFormat: String
    ) {
        resetError(additionalQuestions)

        val keys = exception.toErrorKeys()

        additionalQuestions.firstOrNull { it.key in keys }?.apply {
            errorValue = errorInvalidFormat
        }

        updateAdditionalQuestions(additionalQuestions)
    }

    /**
     * Reads standardOutput["errors"] and takes the third "/"-separated part of each
     * instanceLocation: "/a/b" splits into "", "a", "b" and gives "b". An entry with no such part
     * gives "", and an entry that is not a LinkedHashMap gives null.
     */
    private fun StandardGenerationException.toErrorKeys(): List<String?> = run {
        standardOutput["errors"] as Iterable<*>
    }.map { error ->
        if (error is LinkedHashMap<*, *>) {
            (error["instanceLocation"] as? String)
                ?.split("/")?.getOrNull(2)
                ?: ""
        } else null
    }

    /**
     * Maps each validation error to a question key, rewrites every question's errorValue from that
     * map, and pushes the list to state.
     */
    internal fun handleListValidationException(
        exception: ListValidationException,
        additionalQuestions: List<BaseViewHolderModel>,
        errorEmpty: String,
        generateErrorValue: (String, ValidationError) -> String,
    ) = exception.errors.toMap().run {
        mapToQuestions(
            map = this,
            additionalQuestions = additionalQuestions,
            errorEmpty = errorEmpty,
            generateErrorValue = generateErrorValue
        )
    }.run {
        updateAdditionalQuestions(this)
    }

    /**
     * associateBy keeps the last error for each key, so a question with several errors shows only
     * one.
     */
    private fun Collection<ValidationError>.toMap(): Map<String?, ValidationError> = associateBy {
        var key: String? = it.getKey()

        // Array item errors carry the index as key, so take the question key from the error uri
        if (key?.toIntOrNull() != null) key = it.uri.toString().substringAfterFirst("#/")?.substringBeforeFirst("/")

        // With a uri ending in "#/colors/1", the numeric key becomes "colors"; a non-numeric key
        // is used unchanged.
        key
    }

    /**
     * A question with no entry in the map has its error cleared. A required question without an
     * answer shows errorEmpty whatever the error kind; the others get the caller-built text from
     * their title and error.
     */
    private fun mapToQuestions(
        map: Map<String?, ValidationError>,
        additionalQuestions: List<BaseViewHolderModel>,
        errorEmpty: String,
        generateErrorValue: (String, ValidationError) -> String
    ) = additionalQuestions.onEach {
        it.errorValue = when {
            map[it.key] != null -> {
                when {
                    it.newValue == null && it.component.isRequired -> errorEmpty

                    else -> generateErrorValue(it.component.title, map[it.key]!!)
                }
            }

            else -> null
        }
    }

    /**
     * Clears errorValue in place only; it does not push the list to state.
     */
    private fun resetError(additionalQuestions: List<BaseViewHolderModel>) =
        additionalQuestions.onEach { it.errorValue = null }

    /**
     * Used when the placeholder cannot be filled yet: the ref is stored with the placeholder text
     * removed, so "base/{x}" becomes "base/".
     */
    private fun preFetchJsonSchemaRef(ref: String, wildcard: String) =
        updateRefs(keyRef = ref, newValue = ref.replace(wildcard, ""))

    /**
     * Each question with an http ref is fetched directly, or has its placeholder filled first.
     * runCatching wraps the whole loop, so an exception ends the loop and is dropped.
     */
    override fun loadRefData() = intent {
        kotlin.runCatching {

            state.additionalQuestions.forEachIndexed { index, question ->
                val refUrl = question.component.ref

                if (refUrl?.contains("http") == true) {
                    val wildcard = refUrl.getWildcardRef()

                    if (!wildcard.isNullOrEmpty()) handleWildcardNotNull(
                        wildcard = wildcard,
                        additionalQuestions = state.additionalQuestions,
                        ref = refUrl,
                        index = index
                    )
                    else getJsonSchemaRef(refUrl, index)
                }
            }

        }
    }

    // Fills the "{...}" placeholder in the ref with the answer of the question it names
    private fun handleWildcardNotNull(
        wildcard: String,
        additionalQuestions: List<BaseViewHolderModel>,
        ref: String,
        index: Int
    ) = run {
        // Keeps the last "/"-separated part of the text between the braces: "{#/properties/city}"
        // gives "city", the key of the question that supplies the value.
        val keyRef = wildcard.run {
            subSequence(1, lastIndex)
                .split("/")
                .lastOrNull()
        }

        // If that question is missing or has no answer, the chain is null and
        // preFetchJsonSchemaRef runs instead.
        additionalQuestions.find {
            it.key == keyRef
        }?.newValue?.run {
            val id = toString()

            // The answer replaces the placeholder and spaces become %20, so "items/{#/q}" with the
            // answer "New York" gives "items/New%20York". The resolved URL is then fetched and
            // recorded against the original ref.
            val refUrl = ref.replace(wildcard, id).replace(" ", "%20")
            getJsonSchemaRef(refUrl, index)
            updateRefs(keyRef = ref, newValue = refUrl)
        } ?: preFetchJsonSchemaRef(ref, wildcard)
    }

    /**
     * Returns the text from the first "{" through the first "}", with both braces included.
     */
    private fun String.getWildcardRef(): String? = if (contains("{")) {
        toString().subSequence(indexOf("{"), indexOf("}") + 1).toString()
    } else null

    /**
     * Fetches one ref schema for the question at questionIndex. An unsuccessful response and a
     * thrown error both reduce state and show an error dialog, carrying either the status code and
     * error body or the exception.
     */
    private fun getJsonSchemaRef(
        refUrl: String,
        questionIndex: Int,
    ) = intent {

        kotlin.runCatching {

            reduce(AdditionalQuestionViewModelGetJsonSchemaRefClosure1x1x1)

            taskReportUseCase.getJsonSchemaRef(refUrl)

        }.onSuccess { response ->

            when {
                !response.isSuccessful -> {
                    reduce(AdditionalQuestionViewModelGetJsonSchemaRefClosure1x2x1)
                    postSideEffect(
                        AdditionalQuestionEffect.ShowErrorDialog(
                            ResultState.Error(
                                errorCode = response.code(),
                                data = response.errorBody()
                            )
                        )
                    )
                }

                else -> {
                    // The body is cast to a nullable type, so a successful response with no body
                    // still reaches handleJsonSchemaRef as null.
                    val jsonRef = response.body() as JsonRefResponse?
                    handleJsonSchemaRef(jsonRef, questionIndex)
                }
            }

        }.onFailure { e ->
            reduce(AdditionalQuestionViewModelGetJsonSchemaRefClosure1x3x1)
            postSideEffect(
                AdditionalQuestionEffect.ShowErrorDialog(
                    ResultState.Error(
                        exception = e
                    )
                )
            )
        }

    }

    private fun handleJsonSchemaRef(
        jsonRef: JsonRefResponse?,
        questionIndex: Int
    ) = intent(transformer = AdditionalQuestionViewModelHandleJsonSchemaRefClosure(questionIndex, this, jsonRef))

    private fun updateRefs(keyRef: String, newValue: String) =
        intent(transformer = AdditionalQuestionViewModelUpdateRefsClosure(keyRef, newValue))

    /**
     * Only a successful response updates state; unsuccessful responses and exceptions are ignored.
     */
    override fun getSessionId() = intent {
        kotlin.runCatching {
            uploadFileUseCase.getSessionId()
        }.onSuccess { response ->

            if (response.isSuccessful) reduce(
                AdditionalQuestionViewModelGetSessionIdClosure1x2x1(response)
            )

        }
    }

    override fun openFilePreviewActivity(
        paths: List<String>,
        callbackFiles: (List<FileViewHolderV2Model>) -> Unit
    ) = intent {
        // Without a session id, only the fetch starts and no preview opens; the caller must
        // request the preview again once the id is in state.
        if (state.sessionId == null) {
            getSessionId()
            return@intent
        }

        postSideEffect(
            AdditionalQuestionEffect.OpenFilePreviewActivity(
                paths = paths,
                savedSessionId = state.sessionId,
                callbackFiles = callbackFiles
            )
        )
    }

    override fun putNoteImages(noteImages: Map<String, FileViewHolderV2Model>) =
        intent(transformer = AdditionalQuestionViewModelPutNoteImagesClosure(noteImages))

    override fun mapAnswersToViewSection(answersJson: String?, noteImages: String?) =
        intent(transformer = AdditionalQuestionViewModelMapAnswersToViewSectionClosure(answersJson, noteImages, this))

    /**
     * Reverses getArrayAnswer when saved answers are shown again. Paths found in note map to their
     * stored models, and any other path gets a new model that uses the path as thumbnail and has
     * an empty note.
     */
    internal fun toArrayAnswer(
        value: Any?,
        note: Map<String, FileViewHolderV2Model>?
    ): List<Any?> {

        val noteValue = value.convertToListItemStringOrInt()?.run {
            intPayload ?: strPayload
        } ?: value.anyToListString()

        // A list is treated as files when its first value is a path present in note. Every value
        // is then cast to String. An empty list has no first value and is kept as is.
        return if (noteValue.firstOrNull().isFileViewHolderV2Model(note)) {
            noteValue.map {
                val path = it as String
                note?.get(path) ?: FileViewHolderV2Model(path = path, note = "", thumbnail = path)
            }
        } else noteValue
    }

    /**
     * A string that is a key of note is replaced by its model; any other value, or any value when
     * note is null, is returned unchanged.
     */
    internal fun toAnyAnswer(
        value: Any?,
        note: Map<String, FileViewHolderV2Model>?
    ): Any? {
        var noteValue = value

        if (noteValue.isFileViewHolderV2Model(note)) {
            noteValue = note?.get(noteValue.toString()) ?: noteValue
        }

        return noteValue
    }

    /**
     * True only for a String that is a key of note; the value is never checked for being a
     * FileViewHolderV2Model itself.
     */
    private fun Any?.isFileViewHolderV2Model(note: Map<String, FileViewHolderV2Model>?): Boolean {
        return this is String && note?.containsKey(this) == true
    }

}
