/*
 * Runs a multi-section dynamic form: it builds section models from a question schema and a UI
 * schema, fills them with stored answers, moves between sections by following logic-jump
 * references, validates the current section against its JSON Schema, and assembles the answer map
 * for submission. State lives in an Orbit container, and most changes are posted as intents, so a
 * call such as updateCurrentSection is queued rather than applied before it returns. A stack of
 * visited section indices in state decides which sections count as answered and which as skipped
 * when answers are built. Remote option references are fetched per question, and their rewritten
 * URLs go to updateRefs; generateSchemaStore later swaps each refs key for its value before
 * validation.
 */
package com.brirotec.dynamicforms.contract.presentation

import android.content.Context
import android.os.Build
import androidx.compose.runtime.toMutableStateMap
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.base.ViewHolderType
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormUseCase
import com.brirotec.dynamicforms.extension.Converts
import com.brirotec.dynamicforms.extension.generateErrorValue
import com.brirotec.dynamicforms.extension.getKey
import com.brirotec.dynamicforms.mapper.ComponentsMapper
import com.brirotec.dynamicforms.mapper.SkippedAnswerMapper
import com.brirotec.dynamicforms.mapper.UiJsonSchemaMapper
import com.brirotec.dynamicforms.model.ComponentModel
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.dynamicforms.model.JsonRefResponse
import com.brirotec.dynamicforms.model.OptionModel
import com.brirotec.dynamicforms.model.UiJsonSchemaModel
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model
import com.brirotec.shared.commons.extensions.addOrUpdate
import com.brirotec.shared.commons.extensions.anyToListString
import com.brirotec.shared.commons.extensions.convertToListItemStringOrInt
import com.brirotec.shared.commons.extensions.substringAfterFirst
import com.brirotec.shared.commons.extensions.substringBeforeFirst
import com.brirotec.shared.commons.extensions.toArrayList
import com.brirotec.shared.components.R
import net.jimblackler.jsonschemafriend.GenerationException
import net.jimblackler.jsonschemafriend.ListValidationException
import net.jimblackler.jsonschemafriend.Schema
import net.jimblackler.jsonschemafriend.SchemaException
import net.jimblackler.jsonschemafriend.SchemaStore
import net.jimblackler.jsonschemafriend.StandardGenerationException
import net.jimblackler.jsonschemafriend.ValidationError
import net.jimblackler.jsonschemafriend.Validator
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Mixes plain helpers that return results directly with intent-based actions that run on the
 * container, so code calling an action must not expect the state change to be visible when the
 * call returns.
 */
class DynamicFormViewModel(
  private val dynamicFormUseCase: DynamicFormUseCase,
) : ContainerHost<DynamicFormState, DynamicFormEffect>, ViewModel() {
  override val container: Container<DynamicFormState, DynamicFormEffect> = container(DynamicFormState())
  /**
   * Reads the latest value of the container's state flow, so two reads can differ if an intent
   * reduces in between.
   */
  val state get() = container.stateFlow.value

  fun setSessionId(sessionId: String?) = intent(transformer = DynamicFormViewModelSetSessionIdClosure(sessionId))

  fun generateViewSection(
    questionSchema: Map<String, Any>?,
    uiSchema: Map<String, Any>?,
    isSupportedDataPoint: (ComponentModel) -> Boolean = DynamicFormViewModelGenerateViewSectionClosure,
  ): ArrayList<DynamicViewSectionModel> {
    // A null or empty schema on either side yields no sections, and no intent is posted.
    if (questionSchema.isNullOrEmpty() || uiSchema.isNullOrEmpty()) {
      return arrayListOf()
    } else {
      val uiJsonSchemaModel = UiJsonSchemaModel(questionSchema, uiSchema)
      val componentsSchema = UiJsonSchemaMapper.generateComponentsSchema(uiJsonSchemaModel)
      val schemaVersion = UiJsonSchemaMapper.getSchemaVersion(uiJsonSchemaModel)
      // The intent is only queued, while the sections below are returned at once, so the caller
      // can hold the sections before this state change has been applied.
      intent(transformer = DynamicFormViewModelGenerateViewSectionClosure2(schemaVersion, questionSchema))
      return ComponentsMapper.generateFormSection(componentsSchema, schemaVersion, isSupportedDataPoint)
    }
  }

  /**
   * Mutates the given section models in place and returns the same list; answers are keyed first
   * by section name, then by question key.
   */
  fun mapAnswersToViewSection(
    answers: Map<String, Any>?,
    sections: ArrayList<DynamicViewSectionModel>,
  ): ArrayList<DynamicViewSectionModel> {
    if (answers == null) return sections

    val answerJsonObject = Converts.convertMapStringToJsonObject(answers)
    sections.forEach { section ->
      val answerSection = answerJsonObject[section.sectionName]?.asJsonObject
      section.dynamicViews?.forEach { model ->
        if (answerSection != null && answerSection.has(model.key)) {
          // Only questions present in the stored answers are touched; all others keep their
          // current newValue.
          val rawAnswer = answerSection[model.key]
          val castAnswer =
            UiJsonSchemaMapper.castingValue(
              value = rawAnswer,
              jsonType = model.component.type,
            )
          model.newValue =
            if (model.component.type == "array") {
              // For arrays the integer list is preferred, then the string list, then a generic
              // string conversion of the cast value.
              val items = castAnswer.convertToListItemStringOrInt()
              items?.listInt ?: items?.listString ?: castAnswer.anyToListString()
            } else {
              castAnswer
            }
        }
      }
    }
    return sections
  }

  /**
   * The first question with a non-empty nextSectionRef wins, so question order decides which jump
   * applies when several are set.
   */
  fun getLogicJumpQuestions(section: DynamicViewSectionModel): String? {
    return section.dynamicViews
      ?.firstOrNull { !it.nextSectionRef.isNullOrEmpty() }
      ?.nextSectionRef
  }

  /**
   * A question-level jump takes priority over the section's own nextSectionRef.
   */
  fun getLogicJump(section: DynamicViewSectionModel): String? {
    return getLogicJumpQuestions(section) ?: section.nextSectionRef
  }

  fun getNextSectionIndex(
    sections: List<DynamicViewSectionModel>,
    section: DynamicViewSectionModel,
  ): Int {
    // Returns -1 when no section name equals the jump target, which includes a section with no
    // jump at all; forward navigation goes only by these references, never by index + 1.
    return sections.indexOfFirst {
      it.sectionName == getLogicJump(section)
    }
  }

  fun isLastPageFromLogicJump(section: DynamicViewSectionModel): Boolean {
    // "section_eof" is the jump target that marks the end of the form.
    return getLogicJump(section) == "section_eof"
  }

  fun isLastPage(
    sections: List<DynamicViewSectionModel>,
    selectedSectionIndex: Int,
  ): Boolean {
    // selectedSectionIndex must be a valid index here, or the list access throws.
    val section = sections[selectedSectionIndex]
    return (selectedSectionIndex == sections.lastIndex) || isLastPageFromLogicJump(section)
  }

  fun isFirstPage(selectedSectionIndex: Int): Boolean = selectedSectionIndex == 0

  fun isSinglePage(sections: List<DynamicViewSectionModel>) = sections.size == 1

  fun isLastPageOnFirstPage(
    sections: List<DynamicViewSectionModel>,
    selectedSectionIndex: Int,
  ): Boolean {
    return isFirstPage(selectedSectionIndex) &&
      isLastPage(sections, selectedSectionIndex)
  }

  fun getButtonState(sections: List<DynamicViewSectionModel>, selectedSectionIndex: Int): DynamicFormAction {
    // Order matters. With one section the result is SINGLE_PAGE. At index 0 with a jump to
    // "section_eof" it is also SINGLE_PAGE. At index 2 of 5 with that jump it is LAST_PAGE. At
    // index 0 of 5 without it, FIRST_PAGE.
    return when {
      isSinglePage(sections) -> DynamicFormAction.SINGLE_PAGE
      isLastPageOnFirstPage(sections, selectedSectionIndex) -> DynamicFormAction.SINGLE_PAGE
      isLastPage(sections, selectedSectionIndex) -> DynamicFormAction.LAST_PAGE
      isFirstPage(selectedSectionIndex) -> DynamicFormAction.FIRST_PAGE
      else -> DynamicFormAction.MIDDLE_PAGE
    }
  }

  fun forwardAction() = intent {
    // Decides between submitting and moving on from the stored actionState rather than calling
    // getButtonState, so that value has to be current before this runs.
    if (state.actionState == DynamicFormAction.LAST_PAGE || state.actionState == DynamicFormAction.SINGLE_PAGE) {
      submit()
    } else {
      val currentIndex = state.selectedSectionIndex
      val currentSection = state.sectionsState[currentIndex]
      val nextIndex = getNextSectionIndex(state.sectionsState, currentSection)
      // An unresolved jump leaves the form on the current section with no effects posted.
      if (nextIndex == -1) return@intent
      // The visited-index stack is changed in place on the state object, before and apart from the
      // reduce.
      state.stackSection.addOrUpdate(nextIndex)
      reduce(DynamicFormViewModelForwardActionClosure1x1(this@DynamicFormViewModel, nextIndex))
      // ReloadData is posted before LoadRefData, so the new section is shown before its remote
      // option lists are requested.
      postSideEffect(DynamicFormEffect.ReloadData)
      postSideEffect(DynamicFormEffect.LoadRefData)
    }
  }

  fun submit() = intent {
    // The answer map carries one entry per section plus a "skipped_answers" entry built by
    // getAnswer.
    val answers = getAnswer(state.sectionsState, state.stackSection)
    postSideEffect(DynamicFormEffect.SubmitDynamicForm(@Suppress("UNCHECKED_CAST") (answers as Map<String, Any>)))
  }

  fun getFormAnswers(): Map<String, Any?> {
    return getAnswer(state.sectionsState, state.stackSection)
  }

  fun previousAction() = intent {
    if (state.stackSection.isEmpty()) return@intent
    // Pops the current index and returns to the one now on top; for a stack [0, 2, 4] the form
    // goes back to section 2.
    state.stackSection.removeLast()
    val nextIndex = state.stackSection.last()
    reduce(DynamicFormViewModelPreviousActionClosure1x1(this@DynamicFormViewModel, nextIndex))
    postSideEffect(DynamicFormEffect.ReloadData)
  }

  fun updateSectionState(newSectionState: List<DynamicViewSectionModel>) =
    intent(transformer = DynamicFormViewModelUpdateSectionStateClosure(newSectionState))

  fun getJsonProperties(questionSchema: Map<String, Any>?): JsonObject? {
    // A null schema becomes an empty map, which has no "properties" key, so the result is null.
    val convert =
      Converts.convertMapStringToJsonObject(
        questionSchema ?: emptyMap(),
      )
    return convert["properties"]?.asJsonObject
  }

  fun getJsonSection(
    jsonProperties: JsonObject?,
    sectionName: String,
  ): JsonObject? {
    return jsonProperties?.get(sectionName)?.asJsonObject
  }

  fun validateCurrentPage(context: Context) = intent {
    val selectedPage = state.selectedSection
    // Below API 26 the schema library is bypassed and only the manual field check runs.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      manualCheckValidationSection(context, selectedPage)
    } else {
      runCatching {
        reduce(DynamicFormViewModelValidateCurrentPageClosure1x1x1)
        // Validates only the answers of the selected section, against that section's sub-schema
        // with refs substituted.
        val answersPage = getAnswersPage(selectedPage)
        val schemaStore = generateSchemaStore(state.questionSchema, selectedPage, state.refs)
        val validator = Validator(true)
        validator.validate(schemaStore, answersPage)
      }
        .onSuccess {
          // On success every error message in the section is cleared, then the effect carries a
          // fresh copy of the section's answers read from state.
          reduce(DynamicFormViewModelValidateCurrentPageClosure1x2x1)
          resetErrorCurrentSection(selectedPage)
          postSideEffect(DynamicFormEffect.OnManualValidationSuccess(state.selectedSection, @Suppress("UNCHECKED_CAST") (getAnswersPage(state.selectedSection) as Map<String, Any>)))
        }
        .onFailure {
          // Schema and validation failures from the library become field errors; a missing class
          // at runtime falls back to the manual check; anything else goes to handleError.
          when (it) {
            is SchemaException -> handleValidationError(selectedPage, context, it)
            is NoClassDefFoundError -> manualCheckValidationSection(context, selectedPage)
            else -> handleError(it)
          }
          // Runs for every failure branch, after the error handling has been queued.
          reduce(DynamicFormViewModelValidateCurrentPageClosure1x3x1)
        }
    }
  }

  /**
   * Takes the section's schema from "properties", turns it into text and replaces every occurrence
   * of each refs key with its value, so the swap also hits matching text outside reference fields.
   * For example, with refs {"items/{id}" to "items/7"}, each "items/{id}" in the schema becomes
   * "items/7". The text is then parsed back, the $schema keyword is set to the draft named in the
   * literal, and the result is loaded into a new SchemaStore.
   */
  @Throws(GenerationException::class)
  fun generateSchemaStore(
    questionSchema: Map<String, Any>?,
    currentSection: DynamicViewSectionModel?,
    refs: Map<String, String>,
  ): Schema {
    val jsonProperties = getJsonProperties(questionSchema)
    // A null section is looked up under an empty name.
    val jsonSection = getJsonSection(jsonProperties, currentSection?.sectionName ?: "")
    var schema = jsonSection.toString()
    refs.keys.forEach { k ->
      schema = schema.replace(k, refs[k]!!)
    }

    val jsonSectionSchema = Converts.convertStringToJsonObject(schema)
    val schemaMap = Converts.convertJsonObjectToMap(jsonSectionSchema).toMutableMap()
    schemaMap["\$schema"] = "https://json-schema.org/draft/2020-12/schema"
    println(schemaMap.toString())

    return SchemaStore().loadSchema(
      schemaMap,
    )
  }

  fun handleValidationError(
    section: DynamicViewSectionModel?,
    context: Context,
    exception: SchemaException,
  ) = intent(transformer = DynamicFormViewModelHandleValidationErrorClosure(exception, section, this, context))

  /**
   * Clears errorValue on every question of the section in place, then queues the updated section.
   */
  private fun resetErrorCurrentSection(newCurrentSection: DynamicViewSectionModel?) {
    newCurrentSection?.dynamicViews?.forEach { it.errorValue = null }
    updateCurrentSection(newCurrentSection)
  }

  internal fun handleListValidationException(
    context: Context,
    exception: ListValidationException,
    newCurrentSection: DynamicViewSectionModel?,
  ) {
    // A question with a matching error gets a message, and every other question in the section has
    // its message cleared. When several errors share a key, associateBy keeps only the last one.
    exception.mapWithKey().let { map ->
      newCurrentSection?.dynamicViews?.forEach {
        it.errorValue = if (map.containsKey(it.key)) map[it.key]?.toErrorValue(context, it) else null
      }
    }
    updateCurrentSection(newCurrentSection)
  }

  private fun ListValidationException.mapWithKey(): Map<String?, ValidationError> {
    return this.errors.associateBy { error ->
      val errorKey = error.getKey()
      var key: String? = errorKey
      // numeric keys point into an array item; take the question key from the error uri instead
      errorKey.toIntOrNull()?.let { key = error.uri.toString().substringAfterFirst("#/")?.substringBeforeFirst("/") }
      return@associateBy key
    }
  }

  private fun ValidationError.toErrorValue(
    context: Context,
    model: BaseViewHolderModel,
  ): String {
    // A required question left empty gets the generic "can not be empty" text instead of the
    // library's message.
    return if (model.newValue == null && model.component.isRequired) {
      context.getString(R.string.text_can_not_be_empty)
    } else {
      this.generateErrorValue(context, model.component.title)
    }
  }

  internal fun handleStandardGenerationException(
    context: Context,
    section: DynamicViewSectionModel?,
    exception: StandardGenerationException,
    newCurrentSection: DynamicViewSectionModel?,
  ) {
    // Errors are cleared on the given section, and the message is set on newCurrentSection; each
    // one queues its own updateCurrentSection intent.
    resetErrorInSection(section)
    val listErrorKey =
      (exception.standardOutput["errors"] as Iterable<*>).map { (it as? LinkedHashMap<*, *>)?.let { error -> (error["instanceLocation"] as? String)?.split("/")?.getOrNull(2) ?: "" } }
    // Only the first question whose key appears in the error list is marked, even when several
    // questions failed.
    newCurrentSection?.dynamicViews?.firstOrNull { listErrorKey.contains(it.key) }?.apply {
      errorValue = context.getString(R.string.text_invalid_question_format)
    }
    updateCurrentSection(newCurrentSection)
  }

  private fun resetErrorInSection(section: DynamicViewSectionModel?) {
    section?.dynamicViews?.forEach { it.errorValue = null }
    updateCurrentSection(section)
  }

  fun manualCheckValidationSection(
    context: Context,
    section: DynamicViewSectionModel?,
  ) = intent(transformer = DynamicFormViewModelManualCheckValidationSectionClosure(section, this, context))

  /**
   * Treats null, "" and an empty Iterable as empty; a blank string such as " " and an empty Array
   * count as answered.
   */
  fun isEmptyAnswer(answer: Any?): Boolean {
    if (answer == null) return true
    if (answer is String && answer.isEmpty()) return true
    if (answer is Iterable<*> && answer.count() == 0) return true
    return false
  }

  fun updateCurrentSection(currentSection: DynamicViewSectionModel?) =
    intent(transformer = DynamicFormViewModelUpdateCurrentSectionClosure(currentSection))

  fun updateCurrentSection(dynamicViews: List<BaseViewHolderModel>?) =
    intent(transformer = DynamicFormViewModelUpdateCurrentSectionClosure2(dynamicViews))

  fun getAnswersPage(selectedPage: DynamicViewSectionModel?): Map<String, Any?> {
    val submittedData = mutableMapOf<String, Any?>()
    // A required question of an unsupported type gets a generated skipped value. A required or
    // answered question gets a typed value. An optional question left unanswered is left out of
    // the map entirely.
    selectedPage?.dynamicViews?.forEach { model ->
      when {
        (model.component.isRequired && model.type == ViewHolderType.UNSUPPORTED) -> submittedData[model.key] = SkippedAnswerMapper.generateSkippedValue(model.component)
        (model.component.isRequired || model.newValue != null) -> {
          // Number and integer values go through their text form, so "abc" gives null and "3.0"
          // gives null for an integer. A required question with no value is stored with a null
          // value.
          submittedData[model.key] =
            when (model.component.type) {
              "array" -> getAnswerArray(model)
              "number" -> model.newValue.toString().toDoubleOrNull()
              "integer" -> model.newValue.toString().toIntOrNull()
              else -> getAnswerOther(model)
            }
        }
        else -> {
          // skip the answer
        }
      }
    }
    return submittedData
  }

  fun getAnswerArray(data: BaseViewHolderModel): List<Any?>? {
    // Only the first element is checked; when it is a file model, each element is assumed to be
    // one and is mapped to its path.
    return if ((data.newValue as? Iterable<*>)?.firstOrNull() is FileViewHolderV2Model) {
      (data.newValue as? Iterable<*>)?.map { (it as FileViewHolderV2Model).path }
    } else {
      val items = data.newValue?.convertToListItemStringOrInt()
      items?.listInt ?: items?.listString ?: data.newValue?.anyToListString()
    }
  }

  fun getAnswerOther(data: BaseViewHolderModel): Any? {
    return when (val value = data.newValue) {
      is FileViewHolderV2Model -> value.path
      else -> value
    }
  }

  /**
   * Strips the wildcard part from the reference, so "items/{id}" is stored as "items/".
   */
  private fun preFetchJsonSchemaRef(
    ref: String,
    wildcardRef: String,
  ) {
    val newRef = wildcardRef.let { ref.replace(it, "") }
    updateRefs(ref, newRef)
  }

  fun loadRefData() = intent {
    runCatching {
      // Only references containing "http" are handled. For a reference with the wildcard
      // "{form/country}", the value of the question keyed "country" is put in its place and spaces
      // become %20. If that question has no value, the stripped reference is recorded and the
      // question's fetched options are reset.
      state.selectedSection?.dynamicViews?.forEachIndexed { index, viewHolderModel ->
        val ref = viewHolderModel.component.ref
        if (ref?.contains("http") == true) {
          val wildcardRef = getWildcardRef(ref).orEmpty()
          if (wildcardRef.isNotEmpty()) {
            val keyRef = getKeyRef(wildcardRef)
            val newValue = state.selectedSection?.dynamicViews?.find { it.key == keyRef }?.newValue
            if (newValue != null) {
              val newRef = ref.replace(wildcardRef, newValue.toString()).replace(" ", "%20")
              getJsonSchemaRef(newRef, index)
              updateRefs(ref, newRef)
            } else {
              preFetchJsonSchemaRef(ref, wildcardRef)
              resetJsonSchemaRef(index)
            }
          } else {
            getJsonSchemaRef(ref, index)
          }
        }
      }
    }.onFailure { handleError(it) }
  }

  /**
   * Drops the first and last characters, meaning the braces, and takes the last path segment, so
   * "{form/country}" gives "country".
   */
  fun getKeyRef(wildcard: String): String? {
    return wildcard.substring(1, wildcard.length - 1).split("/").lastOrNull()
  }

  fun getWildcardRef(ref: String): String? {
    // Returns the text from the first "{" through the first "}", braces included.
    return if (ref.contains("{")) ref.substring(ref.indexOf("{"), ref.indexOf("}") + 1) else null
  }

  private fun getJsonSchemaRef(
    refUrl: String,
    questionIndex: Int,
  ) = intent {
    runCatching {
      reduce(DynamicFormViewModelGetJsonSchemaRefClosure1x1x1)
      // A null response is ignored; failures from the use case go to handleError.
      dynamicFormUseCase.getJsonSchemaRef(refUrl)
    }
      .onSuccess { it?.let { ref -> handleJsonSchemaRef(ref, questionIndex) } }
      .onFailure { handleError(it) }
  }

  private fun handleJsonSchemaRef(
    jsonRef: JsonRefResponse,
    questionIndex: Int,
  ) = intent(transformer = DynamicFormViewModelHandleJsonSchemaRefClosure(questionIndex, jsonRef, this))

  fun isNewRef(
    oldOneOf: List<OptionModel>?,
    newOneOf: List<OptionModel>?,
    oldAnyOf: List<OptionModel>?,
    newAnyOf: List<OptionModel>?,
  ): Boolean {
    // True only when the options changed and at least one old list had items. Old oneOf null with
    // new [a] gives false, while old [a] with new [b] gives true.
    return if (oldOneOf != newOneOf || oldAnyOf != newAnyOf) {
      if (oldOneOf.isNullOrEmpty() && oldAnyOf.isNullOrEmpty()) {
        false
      } else {
        true
      }
    } else {
      false
    }
  }

  internal fun updateOneOf(
    questionIndex: Int,
    newOneOf: List<OptionModel>?,
    selectedSection: DynamicViewSectionModel?,
  ) {
    // An index outside the section's questions changes nothing, but the section is still queued as
    // the current one.
    val copyItem = selectedSection?.copy()
    copyItem?.dynamicViews?.getOrNull(questionIndex)?.apply {
      component.oneOf = newOneOf
    }
    updateCurrentSection(copyItem)
  }

  internal fun updateAnyOf(
    questionIndex: Int,
    newAnyOf: List<OptionModel>?,
    selectedSection: DynamicViewSectionModel?,
  ) {
    val copyItem = selectedSection?.copy()
    copyItem?.dynamicViews?.getOrNull(questionIndex)?.apply {
      component.anyOf = newAnyOf
    }
    updateCurrentSection(copyItem)
  }

  internal fun updateNewValue(
    questionIndex: Int,
    newValue: Any?,
    selectedSection: DynamicViewSectionModel?,
  ) {
    val copyItem = selectedSection?.copy()
    copyItem?.dynamicViews?.getOrNull(questionIndex)?.apply {
      this.newValue = newValue
    }
    updateCurrentSection(copyItem)
  }

  fun updateActionState() = intent {
    reduce(DynamicFormViewModelUpdateActionStateClosure1x1(this@DynamicFormViewModel))
  }

  fun putState(newState: DynamicFormState) = intent(transformer = DynamicFormViewModelPutStateClosure(newState, this))

  /**
   * Turns values that Gson read back as LinkedTreeMap into FileViewHolderV2Model by writing them
   * to JSON and parsing them again. For a list only the first element is checked, and an item that
   * fails to parse becomes null in the result. A single map that fails to parse, or any other
   * type, is returned unchanged.
   */
  fun castingValueFileViewHolder(question: BaseViewHolderModel): Any? {
    when (question.newValue) {
      is ArrayList<*> -> {
        if ((question.newValue as ArrayList<*>).firstOrNull() is LinkedTreeMap<*, *>) {
          return (question.newValue as ArrayList<*>).map {
            val json = Gson().toJson(it)
            val item = try {
              Gson().fromJson(json, FileViewHolderV2Model::class.java)
            } catch (_: Exception) {
              null
            }
            item
          }
        }
      }

      is LinkedTreeMap<*, *> -> {
        val json = Gson().toJson(question.newValue)
        val item =
          try {
            Gson().fromJson(json, FileViewHolderV2Model::class.java)
          } catch (_: Exception) {
            null
          }
        if (item != null) {
          return item
        }
      }
    }
    return question.newValue
  }

  fun updateRefs(
    keyRef: String,
    newValue: String,
  ) = intent(transformer = DynamicFormViewModelUpdateRefsClosure(keyRef, newValue))

  fun resetJsonSchemaRef(questionIndex: Int) = intent {
    reduce(DynamicFormViewModelResetJsonSchemaRefClosure1x1)
    // Feeds an empty reference response for the question between the two reductions, so its
    // fetched options are handled as if the fetch returned nothing.
    handleJsonSchemaRef(JsonRefResponse(), questionIndex)
    reduce(DynamicFormViewModelResetJsonSchemaRefClosure1x2)
  }

  /**
   * A section named "skipped_answers" would have its answers replaced by the skipped-sections
   * entry.
   */
  fun getAnswer(
    sectionsState: List<DynamicViewSectionModel>,
    stackSection: List<Int>,
  ): Map<String, Any?> = mapAnswers(sectionsState, stackSection).toMutableMap<String, Any?>().apply {
    this["skipped_answers"] = SkippedAnswerMapper.generateSkippedSection(sectionsState.toArrayList(), stackSection.toArrayList())
  }

  private fun mapAnswers(
    sections: List<DynamicViewSectionModel>,
    stackSection: List<Int>,
  ) = sections.mapIndexed { index, model ->
    if (stackSection.contains(index)) {
      model.sectionName to getAnswersPage(model)
    } else {
      model.sectionName to SkippedAnswerMapper.generateAnswersSkippedPage(model)
    }
  }.toMutableStateMap()

  /**
   * Both overloads only queue an intent.
   */
  fun handleError(throwable: Throwable) = intent(transformer = DynamicFormViewModelHandleErrorClosure(throwable))

  fun handleError(
    code: Int,
    data: Any?,
  ) = intent(transformer = DynamicFormViewModelHandleErrorClosure2(code, data))
}
