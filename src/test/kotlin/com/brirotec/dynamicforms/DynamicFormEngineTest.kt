/*
 * Builds a screen by hand around the dynamic form engine and drives it with Robolectric. open()
 * creates a themed activity holding a recycler and two buttons and wires DynamicFormViewModel to
 * DynamicViewAdapter, the view holder listener and the button handler. It subscribes to state and
 * side effects, then builds sections from the two JSON schemas and fills in any earlier answers.
 * settle() sleeps for real, idles the main looper and forces a layout, so recycler rows exist for
 * the view-walking helpers. The later tests bind single view holders or call the mappers directly;
 * some call open() only to get a parent recycler and an activity.
 */
package com.brirotec.dynamicforms

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.dynamicforms.adapter.form.DynamicViewAdapter
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderFactoryImplV2
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.base.ViewHolderType
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormUseCase
import com.brirotec.dynamicforms.contract.implementation.DynamicFormButtonHandlerImpl
import com.brirotec.dynamicforms.contract.implementation.DynamicFormConditionalRenderHandlerImpl
import com.brirotec.dynamicforms.contract.implementation.DynamicFormFileHandlerImpl
import com.brirotec.dynamicforms.contract.implementation.DynamicFormLocationHandlerImpl
import com.brirotec.dynamicforms.contract.implementation.DynamicFormViewHolderListenerImpl
import com.brirotec.dynamicforms.contract.presentation.DynamicFormEffect
import com.brirotec.dynamicforms.contract.presentation.DynamicFormViewModel
import com.brirotec.dynamicforms.mapper.ComponentsMapper
import com.brirotec.dynamicforms.mapper.UiJsonSchemaMapper
import com.brirotec.dynamicforms.model.ComponentModel
import com.brirotec.dynamicforms.model.JsonRefResponse
import com.brirotec.dynamicforms.model.OptionModel
import com.brirotec.dynamicforms.model.UiJsonSchemaModel
import com.brirotec.dynamicforms.viewholder.form.DateRangeViewHolder
import com.brirotec.dynamicforms.viewholder.form.RadioViewHolder
import com.brirotec.dynamicforms.viewholder.form.SelectMultiViewHolder
import com.brirotec.dynamicforms.viewholder.form.TextAreaViewHolder
import com.brirotec.dynamicforms.viewholder.preview.TextReadOnlyViewHolder
import com.brirotec.dynamicforms.viewholder.preview.TextReadOnlyViewHolderModel
import com.brirotec.dynamicforms.databinding.DialogSimpleListBinding
import com.brirotec.dynamicforms.model.SimpleItem
import com.brirotec.dynamicforms.widget.SimpleItemAdapter
import com.brirotec.dynamicforms.widget.SimpleListDialog
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandlerImpl
import com.brirotec.shared.components.R as CR
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.viewmodel.observe
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The form engine as a screen drives it (DynamicFormXMLActivityImpl's wiring): the view model's
 * sections go to DynamicViewAdapter, the buttons follow the action state, "forward" validates the
 * page and moves on once it passes, the last page hands the answers to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicFormEngineTest {

    /**
     * Two sections. The first points to the second through _nextSectionTargetRef, which gives two
     * pages. The first page requires name and visitors and limits name to 3–10 characters, and
     * channel has two oneOf options, gt and mt. The second page requires notes.
     */
    private val questionSchema = """
      {"_version":"v2.0","type":"object","properties":{
        "section_aaaaaaaa":{"title":"Outlet","type":"object","_nextSectionTargetRef":"section_bbbbbbbb",
          "required":["name","visitors"],
          "properties":{
            "name":{"title":"Outlet name","type":"string","minLength":3,"maxLength":10},
            "visitors":{"title":"Visitors","type":"integer"},
            "channel":{"title":"Channel","type":"string","oneOf":[{"const":"gt","title":"General trade"},{"const":"mt","title":"Modern trade"}]}}},
        "section_bbbbbbbb":{"title":"Notes","type":"object","required":["notes"],
          "properties":{"notes":{"title":"Notes","type":"string"}}}}}
    """
    /**
     * ui:order fixes the order of sections and fields, and ui:widget picks each row's type: text,
     * radio or textarea.
     */
    private val uiSchema = """
      {"section_aaaaaaaa":{"ui:order":1,"name":{"ui:widget":"text","ui:order":1},
          "visitors":{"ui:widget":"text","ui:order":2},"channel":{"ui:widget":"radio","ui:order":3}},
       "section_bbbbbbbb":{"ui:order":2,"notes":{"ui:widget":"textarea","ui:order":1}}}
    """

    private lateinit var activity: AppCompatActivity
    private lateinit var viewModel: DynamicFormViewModel
    private lateinit var recycler: RecyclerView
    private lateinit var previous: Button
    private lateinit var forward: Button
    /**
     * Set by the SubmitDynamicForm effect; it stays null until the last page submits.
     */
    private var submitted: Map<String, Any>? = null

    @Suppress("UNCHECKED_CAST")
    private fun map(json: String) = Gson().fromJson(json, Map::class.java) as Map<String, Any>

    /** Opens the form; earlier answers (a report being edited) are put into its fields. */
    private fun open(answers: Map<String, Any>? = null) {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get()
        // The theme is set before create so the Material widgets inflate under a
        // MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.create()
        recycler = RecyclerView(activity)
        previous = Button(activity)
        forward = Button(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // A fixed height of 2000 lets one layout pass create every row of a page, so
            // childCount equals the page's field count.
            addView(recycler, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000))
            addView(previous)
            addView(forward)
        })

        // Returns an empty JsonRefResponse for any reference.
        viewModel = DynamicFormViewModel(object : DynamicFormUseCase {
            override suspend fun getJsonSchemaRef(refUrl: String) = JsonRefResponse()
        })
        val resultHandler = ActivityResultHandlerImpl(activity)
        val listener = DynamicFormViewHolderListenerImpl()
        val adapter = DynamicViewAdapter(DynamicViewHolderFactoryImplV2(), listener, activity.supportFragmentManager, activity, resultHandler)
        // The adapter and the listener refer to each other, so the listener is initialised only
        // after the adapter exists.
        listener.initViewHolderListener(activity, viewModel, adapter, DynamicFormFileHandlerImpl(),
            DynamicFormConditionalRenderHandlerImpl(), DynamicFormLocationHandlerImpl(), resultHandler)
        recycler.adapter = adapter
        recycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        val buttons = DynamicFormButtonHandlerImpl().apply { initButtonHandler(previous, forward) }
        // Index of the page last submitted to the adapter; it starts at 0, the first page.
        var shownIndex = 0
        viewModel.observe(activity, state = { state ->
            buttons.showButtonAction(state.actionState)
            state.selectedSection?.let {
                // On a page change the list is cleared first, so the new page goes into an empty
                // adapter instead of being diffed against the old page's rows.
                if (state.selectedSectionIndex != shownIndex) {
                    shownIndex = state.selectedSectionIndex
                    adapter.submitList(null)
                }
                // The version is set before submitList, so rows bound from this list see the
                // current schema version.
                adapter.version = state.schemaVersion
                adapter.submitList(it.dynamicViews)
            }
        }, sideEffect = { effect ->
            when (effect) {
                // ReloadData rebinds every row, for example to show validation messages.
                DynamicFormEffect.ReloadData -> adapter.notifyDataSetChanged()
                is DynamicFormEffect.OnManualValidationSuccess -> viewModel.forwardAction()
                is DynamicFormEffect.SubmitDynamicForm -> submitted = effect.answers
                else -> Unit
            }
        })
        forward.setOnClickListener { viewModel.validateCurrentPage(activity) }
        previous.setOnClickListener { viewModel.previousAction() }
        // The observer is bound to the activity's lifecycle, so the activity is brought to resumed
        // only after the subscriptions exist.
        controller.start().resume().visible()

        // The order matters: build the sections, map the earlier answers into them, store them,
        // then compute the action state so the buttons match the first page.
        val sections = viewModel.generateViewSection(map(questionSchema), map(uiSchema))
        viewModel.updateSectionState(viewModel.mapAnswersToViewSection(answers, sections))
        viewModel.updateActionState()
        settle()
    }

    /** Orbit runs intents off the main thread: let them finish, then run the main looper. */
    private fun settle(until: () -> Boolean = { true }) {
        // At most 400 rounds of 20 ms, about 8 s. until() is only checked from the fifth round on,
        // and if it never holds the loop simply ends and the caller's assertion reports the
        // failure.
        repeat(400) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // Measures and lays out the recycler by hand so rows get bound without real frames.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1000, 2000)
            if (it > 3 && until()) return
        }
    }

    /**
     * EditText is matched before TextView because it is a subclass, so typed values never count as
     * shown labels. Only visible, non-empty texts are collected.
     */
    private fun texts(view: View = recycler): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists a view and all its descendants in pre-order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> views(view: View = recycler): List<T> = all(view).filterIsInstance<T>()

    private fun type(row: Int, text: String) {
        // recycler.getChildAt(row) matches the page's field index because the whole page is laid
        // out.
        views<EditText>(recycler.getChildAt(row)).first().setText(text)
    }

    private fun tapForward(until: () -> Boolean = { true }) {
        forward.performClick()
        settle(until)
    }

    private fun str(id: Int, vararg args: Any) = activity.getString(id, *args)

    @Test
    fun schemaBecomesFieldsAndPagesValidateMoveAndSubmit() {
        open()
        // a schema becomes the right fields, on the first of two pages
        assertEquals(3, recycler.childCount)
        val shown = texts()
        // startsWith allows extra text after a title.
        listOf("Outlet name", "Visitors", "Channel", "General trade", "Modern trade").forEach { title ->
            assertTrue("$title in $shown", shown.any { it.startsWith(title) })
        }
        // The previous button is hidden on the first page.
        assertFalse(previous.isShown)
        assertEquals(str(CR.string.action_next), forward.text.toString())

        // required fields left empty
        val empty = str(CR.string.text_can_not_be_empty)
        // Only name and visitors are required, so an empty page gives exactly two empty-field
        // messages.
        tapForward { texts().count { it == empty } == 2 }
        assertEquals(2, texts().count { it == empty })

        // too short, and not a number
        type(0, "ab")
        // "ab" breaks the minimum length of 3, and "many" is not an integer.
        type(1, "many")
        tapForward { texts().contains(str(CR.string.text_format_invalid, "Visitors")) }
        assertTrue(texts().contains(str(CR.string.text_min_length_invalid, "Outlet name", 3)))
        assertTrue(texts().contains(str(CR.string.text_format_invalid, "Visitors")))

        // typing stops at the maximum length
        type(0, "Warung Bu Sri")
        // maxLength 10 cuts the input to its first ten characters, including the trailing space.
        assertEquals("Warung Bu ", views<EditText>(recycler.getChildAt(0)).first().text.toString())

        // a valid page moves forward to the last page
        type(0, "Warung")
        type(1, "12")
        // The option is picked by its title; the answer stored is its const, gt.
        views<RadioButton>(recycler.getChildAt(2)).first { it.text == "General trade" }.performClick()
        tapForward { texts().any { it.startsWith("Notes") } }
        assertEquals(1, recycler.childCount)
        assertTrue(previous.isShown)
        // The last page shows done instead of next.
        assertEquals(str(CR.string.text_done), forward.text.toString())

        // back to the first page keeps its answers, then forward again
        previous.performClick()
        // Going back shows the three first-page rows again with the typed name kept.
        settle { recycler.childCount == 3 }
        assertEquals("Warung", views<EditText>(recycler.getChildAt(0)).first().text.toString())
        tapForward { recycler.childCount == 1 }

        // the last page's "done" hands the answers over
        type(0, "Busy street")
        tapForward { submitted != null }
        // Answers are grouped by section. The typed "12" becomes the integer 12 and the radio
        // answer is its const. skipped_answers is empty because no section was skipped.
        assertEquals(
            mapOf(
                "section_aaaaaaaa" to mapOf("name" to "Warung", "visitors" to 12, "channel" to "gt"),
                "section_bbbbbbbb" to mapOf("notes" to "Busy street"),
                "skipped_answers" to emptyMap<String, Any>()
            ),
            submitted
        )
    }

    @Test
    fun answerLongerThanTheMaximumShowsTheError() {
        // A loaded name of 20 characters is longer than maxLength 10. visitors is given as 12.0,
        // the Double form Gson produces.
        open(mapOf("section_aaaaaaaa" to mapOf("name" to "Warung Bu Sri Rejeki", "visitors" to 12.0)))
        tapForward { texts().contains(str(CR.string.text_max_length_invalid, "Outlet name")) }
        assertTrue(texts().contains(str(CR.string.text_max_length_invalid, "Outlet name")))
        // The page still has its three rows, so forward did not move on.
        assertEquals(3, recycler.childCount)
    }

    @Test
    fun answerListSurvivesRecreation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SimpleListDialog.newInstance("Jawaban", listOf(SimpleItem("Toko Maju")), SimpleItemAdapter())
            .show(controller.get().supportFragmentManager, "list")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the dialog is rebuilt from saved state, and its view must still show
        // the original title.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("list") as SimpleListDialog<*>
        assertEquals("Jawaban", DialogSimpleListBinding.bind(restored.requireView()).tvTitle.text.toString())
    }

    @Test
    fun storedCustomTextOfAMultiSelectCanBeEdited() {
        open()
        // The custom option has an empty const and _isCustomOptionValue set. The stored "Pasar"
        // matches no option's const, so it is shown as the custom text.
        val options = listOf(OptionModel("gt", "General trade"), OptionModel("", "Other", _isCustomOptionValue = true))
        val row = BaseViewHolderModel(ViewHolderType.SELECTMULTI, "channels", listOf("gt", "Pasar"),
            component = ComponentModel(title = "Channels", type = "array", anyOf = options), isShowing = true)
        val holder = SelectMultiViewHolder.create(recycler, object : DynamicViewHolderListener {})
        holder.bind(row)
        holder.binding.kdType.getCustomOptionValue().setText("Pasar pagi")
        // newValue is updated in place: gt stays and the custom text is replaced.
        assertEquals(listOf("gt", "Pasar pagi"), row.newValue)
    }

    @Test
    fun reusedNotesRowShowsNoEarlierTextAndKeepsTheEarlierAnswer() {
        open()
        fun notes(key: String, value: String?) =
            BaseViewHolderModel(ViewHolderType.TEXTAREA, key, value, component = ComponentModel(title = key), isShowing = true)
        // One holder is bound to two models, the way a recycler reuses a row.
        val holder = TextAreaViewHolder.create(recycler, object : DynamicViewHolderListener {})
        val first = notes("first", "Busy street")
        holder.bind(first)
        holder.bind(notes("second", null))
        // The second model has no value, so the field shows empty text. The first model's newValue
        // keeps its answer, so rebinding did not write into it.
        assertEquals("", holder.binding.cetType.getText())
        assertEquals("Busy street", first.newValue)
    }

    /** A submitted radio answer (options under oneOf) is shown by its option's title on the read-only page. */
    @Test
    fun readOnlyRadioAnswerShowsItsOptionTitle() {
        open()
        // The third argument holds the submitted answers; channel is mt.
        val schema = UiJsonSchemaModel(map(questionSchema), map(uiSchema), map("""{"section_aaaaaaaa":{"name":"Warung","channel":"mt"}}"""))
        val channel = ComponentsMapper.generatePreviewSection(UiJsonSchemaMapper.generateComponentsSchema(schema))[0]
            .dynamicPreviewViews!!.first { it.key == "channel" } as TextReadOnlyViewHolderModel
        val holder = TextReadOnlyViewHolder.create(recycler)
        holder.bind(channel)
        // The row shows the option title for mt rather than the const itself.
        assertEquals("Modern trade", holder.binding.tvValue.text.toString())
    }

    /** With an if/then/else rule, an answer other than the if const hides the then-field and shows the else-field. */
    @Test
    fun elseFieldShowsWhenTheAnswerDiffersFromTheIfConst() {
        val schema = UiJsonSchemaModel(map("""{"type":"object","properties":{"visited":{"title":"Visited","type":"string"}},
            "allOf":[{"if":{"properties":{"visited":{"const":"no"}}},"then":{"properties":{"reason":{"title":"Reason","type":"string"}}},
            "else":{"properties":{"buyer":{"title":"Buyer","type":"string"}}}}]}"""), map("{}"), map("""{"visited":"yes"}"""))
        val showing = UiJsonSchemaMapper.generateComponentsSchema(schema).associate { it.componentKey to it.isShowing }
        // visited is always shown, reason from then is hidden and buyer from else is shown.
        assertEquals(mapOf("visited" to true, "reason" to false, "buyer" to true), showing)
    }

    /** A stored answer that is not a number, for an integer field, leaves that field empty; the rest still loads. */
    @Test
    fun nonNumericStoredAnswerForAnIntegerFieldLeavesItEmpty() {
        val schema = UiJsonSchemaModel(map(questionSchema), map(uiSchema), map("""{"section_aaaaaaaa":{"name":"Warung","visitors":"many"}}"""))
        val values = UiJsonSchemaMapper.generateComponentsSchema(schema).associate { it.componentKey to it.value }
        // visitors cannot be read as an integer and becomes null. Fields without answers are null
        // too, and notes appears because every section's components are returned.
        assertEquals(mapOf("name" to "Warung", "visitors" to null, "channel" to null, "notes" to null), values)
    }

    /** A section the ui schema does not mention still becomes fields, at its place in the schema. */
    @Test
    fun sectionMissingFromTheUiSchemaStillBecomesFields() {
        // The ui schema mentions only the first section.
        val schema = UiJsonSchemaModel(map(questionSchema), map("""{"section_aaaaaaaa":{"ui:order":1}}"""))
        val notes = UiJsonSchemaMapper.generateComponentsSchema(schema).single { it.componentKey == "notes" }
        // notes keeps its section's place in the schema: index 1, after section_aaaaaaaa at 0.
        assertEquals(1, notes.section?.sectionIndex)
    }

    /** Radio options given by a const alone (a title is optional in JSON Schema) still build the field, labelled by their const. */
    @Test
    fun radioOptionsWithOnlyAConstShowTheConstAsLabel() {
        open()
        val schema = UiJsonSchemaModel(map("""{"_version":"v2.0","type":"object","properties":{"section_aaaaaaaa":{"title":"Outlet","type":"object",
            "properties":{"channel":{"title":"Channel","type":"string","oneOf":[{"const":"gt"},{"const":"mt"}]}}}}}"""),
            map("""{"section_aaaaaaaa":{"ui:order":1,"channel":{"ui:widget":"radio","ui:order":1}}}"""))
        // The section has one field, so single() yields its radio row.
        val row = ComponentsMapper.generateFormSection(UiJsonSchemaMapper.generateComponentsSchema(schema))[0].dynamicViews!!.single()
        val holder = RadioViewHolder.create(recycler, object : DynamicViewHolderListener {})
        holder.bind(row)
        // With no titles, each label equals its option's const.
        assertEquals(listOf("gt", "mt"), views<RadioButton>(holder.itemView).map { it.text.toString() })
    }

    /** Confirming a date range on a decisive field asks the screen to re-evaluate the shown fields. */
    @Test
    fun confirmedDateRangeNotifiesTheScreen() {
        open()
        var renders = 0
        // Counts the calls to onConditionalRenderChanged.
        val screen = object : DynamicViewHolderListener { override fun onConditionalRenderChanged() { renders++ } }
        val holder = DateRangeViewHolder.create(recycler, screen, activity.supportFragmentManager)
        // The value is a JSON array holding the range's start and end; isDecisiveRender marks the
        // field as one that affects which fields are shown.
        holder.bind(BaseViewHolderModel(ViewHolderType.DATERANGE, "period", """["2026-01-01","2026-01-05"]""",
            component = ComponentModel(title = "Period", isDecisiveRender = true), isShowing = true))
        // Clicking the container opens the date picker; idling lets the fragment transaction
        // commit.
        holder.binding.llDateRangeContainer.performClick(); shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that the picker is the only fragment.
        val picker = activity.supportFragmentManager.fragments.single() as MaterialDatePicker<*>
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // One confirm on a decisive field gives exactly one notification.
        assertEquals(1, renders)
    }
}
