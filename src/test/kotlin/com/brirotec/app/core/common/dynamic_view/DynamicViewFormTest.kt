package com.brirotec.app.core.common.dynamic_view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewAdapter
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderFactoryImpl
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.base.ViewHolderType
import com.brirotec.app.core.common.dynamic_view.mapper.ComponentsMapper
import com.brirotec.app.core.common.dynamic_view.mapper.SkippedAnswerMapper
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.common.dynamic_view.model.ComponentModel
import com.brirotec.app.core.common.dynamic_view.model.IsShowCondition
import com.brirotec.app.core.common.dynamic_view.model.OptionModel
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.DateRangeViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.form.RadioViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.TextReadOnlyViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.TextReadOnlyViewHolderModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's own form engine (custom task report, custom onboarding, additional data) as its
 * screens feed it: schema -> UiJsonSchemaMapper -> ComponentsMapper sections -> DynamicViewAdapter.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicViewFormTest {

    private val jsonSchema = """{"_version":"v2.0","type":"object","properties":{
      "section_aaaaaaaa":{"title":"Kunjungan","type":"object","required":["name","visited"],
        "properties":{"name":{"title":"Nama toko","type":"string"},
          "visited":{"title":"Dikunjungi","type":"string","oneOf":[{"const":"yes","title":"Ya"},
            {"const":"no","title":"Tidak","_sectionTargetRef":"section_cccccccc"}]}},
        "allOf":[{"if":{"properties":{"visited":{"const":"no"}}},
          "then":{"required":["reason"],"properties":{"reason":{"title":"Alasan","type":"string"}}}}]},
      "section_bbbbbbbb":{"title":"Stok","type":"object","required":["stock"],
        "properties":{"stock":{"title":"Stok","type":"integer"}}},
      "section_cccccccc":{"title":"Catatan","type":"object","properties":{"notes":{"title":"Catatan","type":"string"}}}}}"""
    private val uiSchema = """{"section_aaaaaaaa":{"ui:order":1,"name":{"ui:widget":"text","ui:order":1},
      "visited":{"ui:widget":"radio","ui:order":2},"reason":{"ui:widget":"text","ui:order":3}},
      "section_bbbbbbbb":{"ui:order":2,"stock":{"ui:widget":"text"}},"section_cccccccc":{"ui:order":3}}"""

    @Suppress("UNCHECKED_CAST")
    private fun map(json: String) = Gson().fromJson(json, Map::class.java) as Map<String, Any>

    private fun <T : View> View.first(type: Class<T>, text: String? = null): T? = when {
        type.isInstance(this) && (text == null || (this as? TextView)?.text.toString() == text) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type, text) }
        else -> null
    }

    @Test
    fun requiredTextBranchingRadioAndConditionalFieldCollectAnswers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val schema = UiJsonSchemaModel(jsonSchema = map(jsonSchema), uiSchema = map(uiSchema))
        val sections = ComponentsMapper.generateFormSection(
            UiJsonSchemaMapper.generateComponentsSchema(schema), UiJsonSchemaMapper.getSchemaVersion(schema)
        )
        val page = sections[0].dynamicViews!!
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        lateinit var adapter: DynamicViewAdapter
        // What the screens do on a decisive answer (CustomOnboardingActivity.loadConditionalRender).
        val screen = object : DynamicViewHolderListener {
            override fun onConditionalRenderChanged() {
                page.forEach { v -> v.component.isShowCondition?.let { c -> v.isShowing = page.first { it.key == c.componentKey }.newValue == c.value } }
                adapter.submitList(ArrayList(page))
            }
        }
        adapter = DynamicViewAdapter(DynamicViewHolderFactoryImpl(), screen, activity.supportFragmentManager, activity)
        recycler.adapter = adapter
        activity.setContentView(recycler)
        // ListAdapter diffs off the main thread and posts the result back.
        fun layout() {
            repeat(100) { if (adapter.currentList.size == page.count { it.isShowing == true }) return@repeat; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 5000)
        }
        adapter.submitList(page); layout()
        assertEquals(listOf("name", "visited"), adapter.currentList.map { it.key })

        val nameRow = recycler.getChildAt(0)
        val name = nameRow.first(EditText::class.java)!!
        name.setText("Toko"); name.setText("")
        assertEquals(activity.getString(R.string.text_field_can_not_empty), nameRow.findViewById<TextView>(R.id.tvError).text.toString())
        name.setText("Toko Maju")
        assertEquals(View.GONE, nameRow.findViewById<TextView>(R.id.tvError).visibility)

        recycler.getChildAt(1).first(RadioButton::class.java, "Tidak")!!.performClick(); layout()
        assertEquals(listOf("name", "visited", "reason"), adapter.currentList.map { it.key })
        assertEquals("section_cccccccc", page[1].nextSectionRef)
        recycler.getChildAt(2).first(EditText::class.java)!!.setText("Tutup")

        assertEquals(listOf("Toko Maju", "no", "Tutup"), page.map { it.newValue })
        // The jump skips the stock page: it is sent as skipped, with a stand-in for its required field.
        assertEquals(mapOf("section_bbbbbbbb" to mapOf("stock" to true)), SkippedAnswerMapper.generateSkippedSection(sections, arrayListOf(0, 2)))
        assertEquals(mapOf("stock" to 0), SkippedAnswerMapper.generateAnswersSkippedPage(sections[1]))
    }

    /** A stored answer no longer among the options (the form changed since) is shown as a dash. */
    @Test
    fun readOnlyAnswerMissingFromTheOptionsShowsADash() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val holder = TextReadOnlyViewHolder.create(FrameLayout(activity))
        val options = listOf(OptionModel("yes", "Ya"))
        holder.bind(TextReadOnlyViewHolderModel("visited", ComponentModel(title = "Dikunjungi", widget = "radio", value = "maybe", oneOf = options)))
        assertEquals("-", holder.binding.tvValue.text.toString())
    }

    /** In an if/then/else rule the then-field shows on a match and the else-field on any other answer. */
    @Test
    fun thenAndElseFieldsKeepTheirOwnConditions() {
        val schema = UiJsonSchemaModel(map("""{"type":"object","properties":{"visited":{"title":"Dikunjungi","type":"string"}},
            "allOf":[{"if":{"properties":{"visited":{"const":"no"}}},"then":{"properties":{"reason":{"title":"Alasan","type":"string"}}},
            "else":{"properties":{"buyer":{"title":"Pembeli","type":"string"}}}}]}"""), map("{}"))
        val conditions = UiJsonSchemaMapper.generateComponentsSchema(schema).associate { it.componentKey to it.isShowCondition?.where }
        assertEquals(IsShowCondition.WhereCondition.Equal, conditions["reason"])
        assertEquals(IsShowCondition.WhereCondition.Else, conditions["buyer"])
    }

    /** With a stored answer other than the if-value, the else-field starts shown and the then-field hidden. */
    @Test
    fun elseFieldStartsShownWhenTheAnswerDoesNotMatch() {
        val schema = UiJsonSchemaModel(map("""{"type":"object","properties":{"visited":{"title":"Dikunjungi","type":"string"}},
            "allOf":[{"if":{"properties":{"visited":{"const":"no"}}},"then":{"properties":{"reason":{"title":"Alasan","type":"string"}}},
            "else":{"properties":{"buyer":{"title":"Pembeli","type":"string"}}}}]}"""), map("{}"), map("""{"visited":"yes"}"""))
        val showing = UiJsonSchemaMapper.generateComponentsSchema(schema).associate { it.componentKey to it.isShowing }
        assertEquals(false, showing["reason"])
        assertEquals(true, showing["buyer"])
    }

    /** A stored JSON null, or text in a number field, reads as no value instead of crashing. */
    @Test
    fun nullOrNonNumericStoredValueReadsAsNoValue() {
        assertNull(UiJsonSchemaMapper.castingValue(JsonNull.INSTANCE, "string"))
        assertNull(UiJsonSchemaMapper.castingValue(JsonPrimitive("abc"), "integer"))
    }

    /** Confirming a date range on a decisive field asks the screen to re-evaluate the shown fields. */
    @Test
    fun confirmedDateRangeNotifiesTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        var renders = 0
        val screen = object : DynamicViewHolderListener { override fun onConditionalRenderChanged() { renders++ } }
        val holder = DateRangeViewHolder.create(FrameLayout(activity), screen, activity.supportFragmentManager)
        holder.bind(BaseViewHolderModel(ViewHolderType.DATERANGE, "period", """["2026-01-01","2026-01-05"]""",
            component = ComponentModel(title = "Periode", isDecisiveRender = true), isShowing = true))
        holder.binding.llDateRangeContainer.performClick(); shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.fragments.single() as MaterialDatePicker<*>
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        assertEquals(1, renders)
    }

    /** A section the ui schema does not mention still becomes fields, at its place in the schema. */
    @Test
    fun sectionMissingFromTheUiSchemaStillBecomesFields() {
        val schema = UiJsonSchemaModel(map(jsonSchema), map("""{"section_aaaaaaaa":{"ui:order":1},"section_bbbbbbbb":{"ui:order":2}}"""))
        val notes = UiJsonSchemaMapper.generateComponentsSchema(schema).single { it.componentKey == "notes" }
        assertEquals(2, notes.section?.sectionIndex)
    }

    /** A submitted radio answer (options under oneOf) is shown by its option's title on the read-only page. */
    @Test
    fun readOnlyRadioAnswerShowsItsOptionTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val schema = UiJsonSchemaModel(map(jsonSchema), map(uiSchema), map("""{"section_aaaaaaaa":{"name":"Toko Maju","visited":"yes"}}"""))
        val visited = ComponentsMapper.generatePreviewSection(UiJsonSchemaMapper.generateComponentsSchema(schema))[0]
            .dynamicPreviewViews!!.first { it.key == "visited" } as TextReadOnlyViewHolderModel
        val holder = TextReadOnlyViewHolder.create(FrameLayout(activity))
        holder.bind(visited)
        assertEquals("Ya", holder.binding.tvValue.text.toString())
    }

    /** Radio options given by a const alone (a title is optional in JSON Schema) still build the field, labelled by their const. */
    @Test
    fun radioOptionsWithOnlyAConstShowTheConstAsLabel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val schema = UiJsonSchemaModel(map("""{"_version":"v2.0","type":"object","properties":{"section_aaaaaaaa":{"title":"Kunjungan","type":"object",
            "properties":{"visited":{"title":"Dikunjungi","type":"string","oneOf":[{"const":"yes"},{"const":"no"}]}}}}}"""),
            map("""{"section_aaaaaaaa":{"ui:order":1,"visited":{"ui:widget":"radio","ui:order":1}}}"""))
        val row = ComponentsMapper.generateFormSection(UiJsonSchemaMapper.generateComponentsSchema(schema))[0].dynamicViews!!.single()
        val holder = RadioViewHolder.create(FrameLayout(activity), object : DynamicViewHolderListener {})
        holder.bind(row)
        assertEquals("yes", holder.itemView.first(RadioButton::class.java, "yes")?.text?.toString())
        assertEquals("no", holder.itemView.first(RadioButton::class.java, "no")?.text?.toString())
    }
}
