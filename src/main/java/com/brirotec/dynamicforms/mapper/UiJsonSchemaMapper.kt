/*
 * Turns a form definition made of a JSON Schema, a UI schema and optional saved form data into a
 * flat list of ComponentModel entries. generateComponentsSchema first decides whether the
 * top-level properties are sections. If they are, each section is converted with its own slice of
 * the UI schema and form data and tagged with a SectionModel; otherwise the root properties are
 * converted once. In each group, plain properties are converted first and the if/then/else rules
 * in allOf afterwards, because the conditional components look up the plain ones to learn the
 * controlling field's type and current value. castingValue is shared by form values, option
 * constants and condition values, so all three come out as the same Kotlin types and can be
 * compared.
 */
package com.brirotec.dynamicforms.mapper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brirotec.dynamicforms.common.provideJsonSchema2
import com.brirotec.dynamicforms.common.provideJsonSchemaDetail
import com.brirotec.dynamicforms.common.provideUiSchemaV2
import com.brirotec.dynamicforms.extension.Converts
import com.brirotec.dynamicforms.model.ComponentModel
import com.brirotec.dynamicforms.model.DataPointType
import com.brirotec.dynamicforms.model.IfElseCondition
import com.brirotec.dynamicforms.model.IsShowCondition
import com.brirotec.dynamicforms.model.OptionModel
import com.brirotec.dynamicforms.model.SectionModel
import com.brirotec.dynamicforms.model.SectionSchemaRule
import com.brirotec.dynamicforms.model.UiJsonSchemaModel

object UiJsonSchemaMapper {

    /**
     * Reads "_version" through toString on the raw map value, so a non-string version comes back
     * as that value's string form; a missing key yields an empty string.
     */
    fun getSchemaVersion(schema: UiJsonSchemaModel) = schema.jsonSchema["_version"]?.toString() ?: ""

    /**
     * When isComponentRequired is not null, it forces the required flag of every plain property;
     * components from allOf branches are built without it and keep their branch's own required
     * list.
     */
    fun generateComponentsSchema(
        schema: UiJsonSchemaModel,
        isComponentRequired: Boolean? = null
    ): List<ComponentModel> {
        val uiSchemaJson = Converts.convertMapStringToJsonObject(schema.uiSchema)

        val jsonSchemaJson = Converts.convertMapStringToJsonObject(schema.jsonSchema)

        val formDataJson = schema.formData?.let { Converts.convertMapStringToJsonObject(it) }
        val detailJsonSchemaValue = provideJsonSchemaDetail(jsonSchemaJson)
        return if (isSectioning(detailJsonSchemaValue)) {
            val components = mutableListOf<ComponentModel>()

            // Each top-level property is one section, and its UI schema and form data are looked
            // up by the same key, so all three inputs must use the section name as key.
            detailJsonSchemaValue.properties?.entrySet()?.forEachIndexed { indexSection, it ->
                val uiSchema = uiSchemaJson[it.key]?.asJsonObject ?: JsonObject()
                // "ui:order" is 1-based; without it the section keeps its position
                val sequence = uiSchema["ui:order"]?.asInt?.minus(1) ?: indexSection
                val schemaSectionModel = provideJsonSchemaDetail(it.value.asJsonObject)
                val sectionModel = SectionModel(
                    sectionTitle = it.value.asJsonObject["title"]?.asString,
                    sectionName = it.key,
                    sectionIndex = sequence,
                    nextSectionRef = schemaSectionModel.nextSectionRef,
                    sectionDescription = it.value.asJsonObject["description"]?.asString
                )
                val data = schemaSectionModel.properties

                val sectionComponents = convertUiJsonSchemaToComponent(
                    data,
                    uiSchema,
                    formDataJson?.get(it.key)?.asJsonObject,
                    sectionModel,
                    schemaSectionModel.required,
                    schemaSectionModel.allOf,
                    isComponentRequired
                )
                // Conditional components are appended after the plain ones, so the result is not
                // sorted by order; the plain components are passed in so each condition can find
                // its controlling field.
                val dataComponents = sectionComponents + getComponentsFromAllOf(
                    schemaSectionModel.allOf,
                    uiSchema,
                    formDataJson?.get(it.key)?.asJsonObject,
                    sectionModel,
                    sectionComponents
                )

                components.addAll(dataComponents)
            }

            components
        } else {
            val rootSchema = provideJsonSchemaDetail(jsonSchemaJson)
            val rootComponents = convertUiJsonSchemaToComponent(
                rootSchema.properties,
                uiSchemaJson,
                formDataJson,
                required = rootSchema.required,
                allOf = rootSchema.allOf,
                isComponentRequired = isComponentRequired
            )
            rootComponents + getComponentsFromAllOf(
                rootSchema.allOf,
                uiSchemaJson,
                formDataJson,
                null,
                rootComponents
            )
        }

    }

    /**
     * Builds one ComponentModel per schema property, in the properties' iteration order, and gives
     * an empty list for null properties; where both schemas define a value, such as title,
     * placeholder or description, the UI schema wins.
     */
    private fun convertUiJsonSchemaToComponent(
        properties: JsonObject?,
        uiSchema: JsonObject,
        formData: JsonObject? = null,
        sectionModel: SectionModel? = null,
        required: List<String>? = null,
        allOf: List<IfElseCondition>?,
        isComponentRequired: Boolean? = null
    ): List<ComponentModel> {
        return properties?.entrySet()?.map { entry ->
            val rawComponentProperties = provideJsonSchema2(entry.value.asJsonObject)
            val uiSchemaProperties = uiSchema[entry.key]?.asJsonObject?.let { provideUiSchemaV2(it) }

            // Precedence is the caller's override, then membership in the required list, then
            // false; with a null override and required = ["email"], "email" is required and
            // "phone" is not.
            val required = isComponentRequired ?: required?.contains(entry.key) ?: false
            val readOnly = uiSchemaProperties?.uiReadOnly == true
            // The title falls back from the translated UI title to the schema title and, when that
            // is blank, to the key; help uses the plain UI help when the translated one is missing
            // or blank; isShowing is recomputed later only for components built from allOf
            // branches.
            ComponentModel(
                componentKey = entry.key,
                isRequired = required,
                isEnable = !readOnly,
                type = rawComponentProperties.type,
                subType = rawComponentProperties.items?.get("type")?.asString,
                minLength = rawComponentProperties.minLength,
                maxLength = rawComponentProperties.maxLength,
                oneOf = getConstOption(
                    jsonArray = rawComponentProperties.oneOf,
                    dataType = rawComponentProperties.type,
                    items = rawComponentProperties.items
                ),
                anyOf = getConstOption(
                    jsonArray = rawComponentProperties.anyOf,
                    dataType = rawComponentProperties.type,
                    items = rawComponentProperties.items
                ),
                allOf = getConstOption(
                    jsonArray = rawComponentProperties.allOf,
                    dataType = rawComponentProperties.type,
                    items = rawComponentProperties.items
                ),
                pattern = rawComponentProperties.pattern,
                format = rawComponentProperties.format ?: rawComponentProperties.items?.get("format")?.asString,
                ref = rawComponentProperties.ref,
                maximum = rawComponentProperties.maximum,
                minimum = rawComponentProperties.minimum,
                valuePrefix = rawComponentProperties.valuePrefix,
                title = uiSchemaProperties?.uiTranslate?.uiTitle
                    ?: rawComponentProperties.title.ifBlank { entry.key },
                order = uiSchemaProperties?.order ?: 0,
                widget = uiSchemaProperties?.uiWidget ?: "",
                placeholder = uiSchemaProperties?.uiTranslate?.uiPlaceHolder ?: uiSchemaProperties?.uiPlaceholder,
                description = uiSchemaProperties?.uiDescription ?: rawComponentProperties.description,
                help = (uiSchemaProperties?.uiTranslate?.uiHelp ?: "").ifBlank { uiSchemaProperties?.uiHelp },
                uiAccept = uiSchemaProperties?.uiAccept,
                uiMinimumLabel = uiSchemaProperties?.uiMinimumLabel,
                uiMaximumLabel = uiSchemaProperties?.uiMaximumLabel,
                uiCurrency = uiSchemaProperties?.uiCurrency,
                value = getValue(
                    formData = formData,
                    key = entry.key,
                    jsonType = rawComponentProperties.type,
                    valuePrefix = rawComponentProperties.valuePrefix
                ),
                section = sectionModel,
                maxItems = rawComponentProperties.maxItems,
                isShowing = true,
                isDecisiveRender = generateDecisive(allOf, entry.key),
                properties = rawComponentProperties.properties
            )
        }?.toMutableList() ?: listOf()
    }

    /**
     * A field counts as controlling conditional rendering when any allOf item's "if" block has an
     * object under its key; branch fields are built with allOf = null, so they are never marked.
     */
    private fun generateDecisive(allOf: List<IfElseCondition>?, key: String): Boolean {
        val foundItem = allOf?.find { item ->
            item.`if`?.properties?.get(key)?.asJsonObject != null
        }

        return foundItem != null
    }

    /**
     * Each allOf item yields components for both its then and else branches, with Equal and Else
     * conditions on the same field and value, so only one branch is meant to show for a given
     * non-null value.
     */
    private fun getComponentsFromAllOf(
        allOf: List<IfElseCondition>?,
        uiSchema: JsonObject,
        formData: JsonObject? = null,
        section: SectionModel?,
        showingComponent: List<ComponentModel>?
    ): List<ComponentModel> {
        val components = mutableListOf<ComponentModel>()

        allOf?.forEach { allOfItem ->
            val decisionCondition = allOfItem.`if`?.properties?.entrySet()?.firstOrNull()
            val decisionValue = decisionCondition?.value?.asJsonObject?.get("const")
            // The const is cast with the controlling component's type so it can equal that
            // component's value; if the field is not among the plain components, the type is empty
            // and castingValue falls back to a string.
            val typeParent = showingComponent?.find { it.componentKey == decisionCondition?.key }?.type ?: ""
            val value = castingValue(decisionValue, typeParent)

            val ifConditions = IsShowCondition(
                componentKey = decisionCondition?.key,
                value = value,
                where = IsShowCondition.WhereCondition.Equal
            )

            // isComponentRequired is not passed here, so branch fields take their required flag
            // only from the branch's required list.
            val thenComponents = convertUiJsonSchemaToComponent(
                properties = allOfItem.then?.properties,
                uiSchema = uiSchema,
                formData = formData,
                sectionModel = section,
                required = allOfItem.then?.required,
                allOf = null
            ).map {
                setupComponentCondition(it, ifConditions, showingComponent, decisionCondition)
            }

            val elseConditions = IsShowCondition(
                componentKey = decisionCondition?.key,
                value = value,
                where = IsShowCondition.WhereCondition.Else
            )

            val elseComponents = convertUiJsonSchemaToComponent(
                properties = allOfItem.`else`?.properties,
                uiSchema = uiSchema,
                formData = formData,
                sectionModel = section,
                required = allOfItem.`else`?.required,
                allOf = null
            ).map {
                setupComponentCondition(it, elseConditions, showingComponent, decisionCondition)
            }

            components.addAll(thenComponents)
            components.addAll(elseComponents)

        }

        return components
    }

    /**
     * Mutates and returns the same instance, setting its condition and its starting visibility.
     */
    private fun setupComponentCondition(
        componentModel: ComponentModel,
        isShowCondition: IsShowCondition,
        showingComponent: List<ComponentModel>?,
        decisionCondition: Map.Entry<String, JsonElement>?
    ): ComponentModel {
        componentModel.isShowCondition = isShowCondition

        // For example, with condition value "yes" and a current value "yes", the then component
        // shows and the else component hides; a current value "no" gives the reverse, and no value
        // hides both.
        val showingComponentCurrentCondition =
            showingComponent?.find { it.componentKey == decisionCondition?.key }?.value
        // As in DynamicFormConditionalRenderHandlerImpl, a conditional component starts hidden while
        // the controlling field has no value; otherwise a then-branch component starts visible when
        // that value equals the condition's value, and an else-branch component when it differs.
        componentModel.isShowing = showingComponentCurrentCondition != null &&
            (showingComponentCurrentCondition == isShowCondition.value) == (isShowCondition.where == IsShowCondition.WhereCondition.Equal)

        return componentModel
    }

    /**
     * Only the first top-level property is inspected: the schema counts as sectioned when that key
     * matches the section naming test or its value carries a nested "properties" object.
     */
    private fun isSectioning(jsonSchema: SectionSchemaRule?): Boolean {
        val keyProperties = jsonSchema?.properties?.keySet()?.firstOrNull()

        val propertiesFromSection =
            jsonSchema?.properties?.get(keyProperties)?.asJsonObject?.get("properties")

        // section keys look like "section_xxxxxxxx" with an 8-character id
        val isStartWithSection = keyProperties?.contains("section")
            ?: false && keyProperties?.substringAfter("_")?.length == 8
        // The key "section_ab12cd34" passes the name test because eight characters follow the
        // underscore; without an underscore, substringAfter returns the whole key, so the length
        // test measures the full key.
        return (isStartWithSection || propertiesFromSection != null)
    }

    /**
     * Gives null when there is no form data or when the stored value cannot be cast to the schema
     * type.
     */
    fun getValue(formData: JsonObject?, jsonType: String, key: String, valuePrefix: String?): Any? {
        var dataValue: Any? = null
        if (formData == null) return null

        dataValue = castingValue(formData[key], jsonType)

        // The prefix is stripped only from strings longer than it: with prefix "+62", a stored
        // "+62812" becomes "812" while a stored "+62" stays whole; removePrefix leaves strings not
        // starting with the prefix unchanged.
        if (valuePrefix != null && jsonType == DataPointType.STRING.value && dataValue is String && dataValue.length > valuePrefix.length) {
            dataValue = dataValue.removePrefix(valuePrefix)
        }


        return dataValue
    }

    /**
     * Mismatches that Gson's accessors report through the caught exceptions give null instead of
     * failing; "abc" read as an integer gives null via NumberFormatException, and a JSON null
     * gives null via UnsupportedOperationException.
     */
    fun castingValue(value: JsonElement?, jsonType: String): Any? {
        if (value == null) return null
        return try {
            when (jsonType) {
                // Empty strings become null, so empty stored text counts as no value both for
                // getValue and for conditions.
                DataPointType.STRING.value -> value.asString.takeIf { it.isNotEmpty() }
                DataPointType.INTEGER.value -> value.asInt
                DataPointType.NUMBER.value -> value.asDouble
                DataPointType.BOOLEAN.value -> value.asBoolean
                DataPointType.ARRAY.value -> value.asJsonArray
                DataPointType.OBJECT.value -> Gson().fromJson(value.asJsonObject, Map::class.java)
                else -> value.asString
            }
        } catch (e: IllegalStateException) {
            null
        } catch (e: ClassCastException) {
            null
        } catch (e: UnsupportedOperationException) {
            null
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * The const is cast with the option type and becomes an empty string when missing or not
     * castable; the title falls back to the const's text, and a non-primitive title gives an empty
     * string.
     */
    private fun toOptionModel(item: JsonObject, type: String): OptionModel {
        return OptionModel(
            const = castingValue(item["const"], type) ?: "",
            title = (item["title"] ?: item["const"])?.takeIf { it.isJsonPrimitive }?.asString.orEmpty(),
            sectionTargetRef = item["_sectionTargetRef"]?.asString,
            _isCustomOptionValue = item["_isCustomOptionValue"]?.asBoolean
        )
    }

    /**
     * Uses the given array or, when it is absent, the items.anyOf list of an array field; with
     * neither, the list is empty. Because of this fallback, a property lacking its own oneOf,
     * anyOf and allOf gets the items.anyOf options in all three fields.
     */
    private fun getConstOption(
        jsonArray: JsonArray?,
        dataType: String,
        items: JsonObject?
    ): List<OptionModel> {
        if (jsonArray == null) {
            if (items != null && items.has("anyOf")) {
                val typeItem = items["type"]?.asString ?: ""
                return items["anyOf"]?.asJsonArray
                    ?.map { toOptionModel(it.asJsonObject, typeItem) }
                    ?: return emptyList()
            }
            return emptyList()
        }

        // For arrays the option consts are cast with the element type, so type "array" with items
        // type "integer" turns const 3 into an Int; other types use the property's own type.
        val type = if (dataType == "array") {
            items?.get("type")?.asString ?: ""
        } else {
            dataType
        }

        return jsonArray.map {
            toOptionModel(it.asJsonObject, type)
        }
    }

}
