package com.brirotec.app.core.common.dynamic_view.mapper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.provideJsonSchema2
import com.brirotec.app.core.common.provideJsonSchemaDetail
import com.brirotec.app.core.common.provideUiSchemaV2
import com.brirotec.app.core.common.dynamic_view.model.ComponentModel
import com.brirotec.app.core.common.dynamic_view.model.IsShowCondition
import com.brirotec.app.core.common.dynamic_view.model.OptionModel
import com.brirotec.app.core.common.dynamic_view.model.SectionModel
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.data.remote.model.DataPointType
import com.brirotec.app.data.remote.model.IfElseCondition
import com.brirotec.app.data.remote.model.SectionSchemaRule
import com.brirotec.app.data.remote.model.UiSchemaRule

@Deprecated(message = "duplicate with :dynamicforms")
object UiJsonSchemaMapper {
    fun getSchemaVersion(schema: UiJsonSchemaModel): String{
        // A missing "_version" gives an empty string rather than null.
        return schema.jsonSchema.get("_version")?.toString() ?: ""
    }

    /**
     * isComponentRequired an override of required property inside schema object.
     * if null, will get it from schema object. if true, will make all component is required. otherwise, not required
     * */
    fun generateComponentsSchema(
        schema: UiJsonSchemaModel,
        isComponentRequired: Boolean? = null,
    ): List<ComponentModel>{
        // The ui schema, json schema and form data all arrive as maps and are turned into
        // JsonObjects so Gson accessors can be used throughout.
        val uiSchemaObject: JsonObject = Converts.convertMapStringToJsonObject(schema.uiSchema)
        val jsonSchemaObject: JsonObject = Converts.convertMapStringToJsonObject(schema.jsonSchema)
        val formDataObject = schema.formData?.let { Converts.convertMapStringToJsonObject(it) }
        val jsonSchemaDetail = jsonSchemaObject.provideJsonSchemaDetail()
        if(jsonSchemaDetail.isSectioning()){
            val sectionModels = mutableListOf<ComponentModel>()
            jsonSchemaDetail.properties?.entrySet()?.forEachIndexed { index, componentSchema ->
                var order = index
                // A section key with no entry in the ui schema reads as an empty object, so its
                // fields are built from the json schema alone.
                val uiSchemaBySection = uiSchemaObject[componentSchema.key]?.asJsonObject ?: JsonObject()
                val orderSchema: JsonElement? = uiSchemaBySection["ui:order"]
                if(orderSchema != null){
                    // "ui:order" is 1-based in the ui schema and is converted to a 0-based order.
                    // For example, "ui:order": 3 becomes 2. Without it, the section keeps its
                    // position in properties.
                    order = orderSchema.asInt.minus(1)
                }
                val sectionSchema = componentSchema.value.asJsonObject
                val sectionDetail = sectionSchema.provideJsonSchemaDetail()
                val sectionModel = SectionModel(
                    sectionTitle = sectionSchema["title"]?.asString,
                    sectionName = componentSchema.key,
                    sectionIndex = order,
                    nextSectionRef = sectionDetail.nextSectionRef,
                    sectionDescription = sectionSchema["description"]?.asString
                )
                // Form data for a sectioned schema is nested under each section key, so each
                // section reads only its own object.
                val sectionFormData = formDataObject?.get(componentSchema.key)?.asJsonObject
                val componentsModel = convertUiJsonSchemaToComponent(
                    properties = sectionDetail.properties,
                    uiSchema = uiSchemaBySection,
                    formData = sectionFormData,
                    sectionModel = sectionModel,
                    required = sectionDetail.required,
                    allOf = sectionDetail.allOf,
                    isComponentRequired = isComponentRequired,
                )
                // Conditional components are matched against the components of this section only,
                // so a condition can only target a field in the same section.
                val deepComponents = getComponentsFromAllOf(
                    allOf = sectionDetail.allOf,
                    formData = sectionFormData,
                    sectionModel = sectionModel,
                    uiSchema = uiSchemaBySection,
                    showingComponent = componentsModel
                )
                // Top-level components of a section come first, followed by that section's
                // conditional ones.
                sectionModels.addAll(componentsModel + deepComponents)
            }

            return sectionModels
        }
        val detailSchema = jsonSchemaObject.provideJsonSchemaDetail()
        val generalComponent = mutableListOf<ComponentModel>()
        val componentsModel = convertUiJsonSchemaToComponent(
            properties = detailSchema.properties,
            uiSchema = uiSchemaObject,
            formData = formDataObject,
            required = detailSchema.required,
            allOf = detailSchema.allOf,
            isComponentRequired = isComponentRequired
        )
        // Conditional components from then/else are appended after all top-level components, so
        // their show conditions can look up the top-level values.
        val listDefaultComponents = componentsModel + getComponentsFromAllOf(detailSchema.allOf, uiSchemaObject, formDataObject, null, componentsModel)
        generalComponent.addAll(listDefaultComponents)
        return generalComponent
    }

    private fun convertUiJsonSchemaToComponent(
        properties: JsonObject?,
        uiSchema: JsonObject,
        formData: JsonObject? = null,
        sectionModel: SectionModel? = null,
        required: List<String>? = null,
        allOf: List<IfElseCondition>?,
        isComponentRequired: Boolean? = null,
    ): List<ComponentModel> {
        // A schema without properties produces no components rather than failing.
        if(properties == null) return emptyList()
        val components = mutableListOf<ComponentModel>()
        properties.entrySet().forEach { jsonSchema ->
            val schemaDetail = jsonSchema.value.asJsonObject.provideJsonSchema2()
            // A field with no ui schema entry still becomes a component, using the json schema
            // values and defaults: order 0, empty widget, and enabled.
            val uiSchemaDetail: UiSchemaRule? =  uiSchema[jsonSchema.key]?.asJsonObject?.provideUiSchemaV2()
            val componentModify = ComponentModel(
                componentKey = jsonSchema.key,
                isRequired = isComponentRequired ?: required?.any { it == jsonSchema.key } ?: false,
                isEnable = uiSchemaDetail?.uiReadOnly != true,
                type = schemaDetail.type,
                minLength = schemaDetail.minLength,
                maxLength = schemaDetail.maxLength,
                oneOf = getConstOption(schemaDetail.oneOf, schemaDetail.type, schemaDetail.items),
                anyOf = getConstOption(schemaDetail.anyOf, schemaDetail.type, schemaDetail.items),
                allOf = getConstOption(schemaDetail.allOf, schemaDetail.type, schemaDetail.items),
                pattern = schemaDetail.pattern,
                format = schemaDetail.format ?: schemaDetail.items?.get("format")?.asString,
                ref = schemaDetail.ref,
                maximum = schemaDetail.maximum,
                minimum = schemaDetail.minimum,
                valuePrefix = schemaDetail.valuePrefix,
                title = uiSchemaDetail?.uiTranslate?.uiTitle ?: schemaDetail.title.takeIf { it.isNotBlank() } ?: jsonSchema.key,
                order = uiSchemaDetail?.order ?: 0,
                widget = uiSchemaDetail?.uiWidget ?: "",
                placeholder = uiSchemaDetail?.uiTranslate?.uiPlaceHolder ?: uiSchemaDetail?.uiPlaceholder,
                description = uiSchemaDetail?.uiDescription ?: schemaDetail.description,
                help = uiSchemaDetail?.uiTranslate?.uiHelp?.takeIf { it.isNotBlank() } ?: uiSchemaDetail?.uiHelp,
                uiAccept = uiSchemaDetail?.uiAccept,
                uiMinimumLabel = uiSchemaDetail?.uiMinimumLabel,
                uiMaximumLabel = uiSchemaDetail?.uiMaximumLabel,
                uiCurrency = uiSchemaDetail?.uiCurrency,
                value = getValue(formData, schemaDetail.type, jsonSchema.key, schemaDetail.valuePrefix),
                section = sectionModel,
                maxItems = schemaDetail.maxItems,
                /**
                 * If current component has same componentKey with allOf props of if-then-else
                 * That means current component is decisive componentKey
                 */
                isDecisiveRender = allOf.isDecisiveComponent(jsonSchema.key),
                properties = schemaDetail.properties
            )
            components.add(componentModify)
        }
        return components
    }

    /**
     * check if component key is included inside allOf object
     * if included, then return true
     * @param allOf allOf object list
     * @param key component key to be checked
     * @return true if component key included inside allOf object
     * */
    private fun List<IfElseCondition>?.isDecisiveComponent(key: String): Boolean {
        return if(this == null) false
        else {
            // A key is decisive when any if-block lists it among its properties, meaning other
            // components' visibility depends on its value.
            this.any { it.`if`?.properties?.get(key)?.asJsonObject != null }
        }
    }

    /**
     * Build the components declared in the if-then-else branches of allOf,
     * each one bound to a show condition on its decisive component
     * @return components that relate with decisive condition component
     * */
    private fun getComponentsFromAllOf(
        allOf: List<IfElseCondition>?,
        uiSchema: JsonObject,
        formData: JsonObject? = null,
        sectionModel: SectionModel?,
        showingComponent: List<ComponentModel>?
    ): List<ComponentModel> {
        val decisionComponent = mutableListOf<ComponentModel>()
        allOf?.forEach { ifElseCondition ->
            /**
             * Retrieve comparator
             * Example:
             * "if": {
             *     "properties": {
             *         "component6.1": { "const": true }  --> const (that have true value is the comparator)
             *     }
             * }
             *  */
            val condition = ifElseCondition.`if`?.properties?.entrySet()?.firstOrNull()
            // Only the first property of the "if" block is read; any further properties in the
            // same condition are not used.
            val comparator = condition?.value?.asJsonObject?.get("const")
            // The comparator is cast to the decisive component's type so it can be compared with
            // that component's cast value. When no component matches, the type is "", and
            // castingValue falls back to asString.
            val showingComparator = showingComponent?.firstOrNull { it.componentKey == condition?.key }?.type ?: ""
            // If the cast fails or the const is absent, the value is null, so the then
            // components start hidden.
            val casteComparator = castingValue(comparator, showingComparator)
            val isShowCondition = IsShowCondition(
                componentKey = condition?.key,
                value = casteComparator,
                where = IsShowCondition.WhereCondition.Equal,
            )
            val thenComponents = convertUiJsonSchemaToComponent(
                properties = ifElseCondition.then?.properties,
                uiSchema = uiSchema,
                formData = formData,
                sectionModel = sectionModel,
                required = ifElseCondition.then?.required,
                allOf = null,
            ).onEach { componentModel ->
                /**
                 * 'then' components get the Equal condition;
                 * showing follows the current value of the decisive component
                 * */
                componentModel.setupComponentCondition(
                    isShowCondition = isShowCondition.apply {
                        where = IsShowCondition.WhereCondition.Equal
                    },
                    showingComponent = showingComponent,
                    decisionCondition = condition
                )
            }

            val elseComponents = convertUiJsonSchemaToComponent(
                properties = ifElseCondition.`else`?.properties,
                uiSchema = uiSchema,
                formData = formData,
                sectionModel = sectionModel,
                required = ifElseCondition.`else`?.required,
                allOf = null,
            ).onEach { componentModel ->
                /**
                 * 'else' components get the Else condition;
                 * showing follows the current value of the decisive component
                 * */
                componentModel.setupComponentCondition(
                    isShowCondition = isShowCondition.copy().apply {
                        where = IsShowCondition.WhereCondition.Else
                    },
                    showingComponent = showingComponent,
                    decisionCondition = condition
                )
            }

            // Every branch is returned, both then and else; their visibility is decided by the
            // showing flag, not by leaving components out.
            decisionComponent.addAll(thenComponents)
            decisionComponent.addAll(elseComponents)
        }
        return decisionComponent
    }

    /**
     * To set component showing condition
     * @param isShowCondition showing condition model
     * @param showingComponent list of component that holds target value
     * @param decisionCondition the JsonObject of target schema that given by if-then-else
     *
     * @return current component, if the show condition is matched with target value
     * make component.showing is true, otherwise false
     * */
    private fun ComponentModel.setupComponentCondition(
        isShowCondition: IsShowCondition,
        showingComponent: List<ComponentModel>?,
        decisionCondition: Map.Entry<String, JsonElement>?,
    ): ComponentModel {
        val matchedValue = showingComponent
            ?.firstOrNull { showComponent -> showComponent.componentKey == decisionCondition?.key }
            ?.value
        this.isShowCondition = isShowCondition
        // A then component is shown only when the decisive component's current value equals the
        // comparator; a null comparator never shows it, even if the current value is also null.
        // An else component is shown when the decisive component has a value that differs from it.
        this.isShowing = if (isShowCondition.where == IsShowCondition.WhereCondition.Else) matchedValue != null && matchedValue != isShowCondition.value
        else matchedValue == isShowCondition.value && isShowCondition.value != null
        return this
    }

    /**
     * Determine either current json schema is sectioning or not
     * Currently, It will check at least 2 validations:
     * - If first level of json schema properties containing section something string
     * Example: section_x
     * - or there is parent_properties part that unavailable in single page form
     * */
    private fun SectionSchemaRule?.isSectioning() : Boolean{
        val firstProps = this?.properties?.keySet()?.firstOrNull()
        val parentProps = this?.properties?.get(firstProps)?.asJsonObject?.get("properties")
        val isProbableSectionId = firstProps?.contains("section") == true
        // substringAfter returns the whole key when it has no "_". For "section_ab12cd34" the
        // suffix "ab12cd34" has length 8, so together with the "section" check this counts as
        // sectioned.
        val isProbableUUID = firstProps?.substringAfter("_")?.length == 8
        // A first property that has its own nested "properties" also counts as a section, whatever
        // its key looks like.
        return (isProbableSectionId && isProbableUUID) || parentProps != null
    }

    fun getValue(formData: JsonObject?, jsonType: String, key: String, valuePrefix: String?): Any? {
        // Without form data there are no values, so every component starts empty.
        if(formData == null) return null
        val value = formData[key]
        var castedValue = castingValue(value, jsonType)
        /**
         * A string value that still carries its value prefix is returned without the prefix
         * */
        if(valuePrefix != null && jsonType == DataPointType.STRING.value) {
            // The length must be strictly greater, so a value equal to the prefix is kept
            // unchanged. For example, with prefix "+62", "+62812" becomes "812", while "+62" stays
            // "+62".
            if(castedValue is String && castedValue.length > valuePrefix.length){
                castedValue = castedValue.removePrefix(valuePrefix)
            }
        }
        return castedValue
    }

    fun castingValue(value: JsonElement?, jsonType: String): Any? {
        if(value == null || value.isJsonNull) return null
        return try {
            when(jsonType){
                DataPointType.STRING.value -> {
                    // An empty string is treated as no value. Option builders turn this null back
                    // into "".
                    if(value.asString.isEmpty()) null
                    else value.asString
                }
                DataPointType.INTEGER.value -> value.asInt
                DataPointType.NUMBER.value -> value.asDouble
                DataPointType.BOOLEAN.value -> value.asBoolean
                DataPointType.ARRAY.value -> value.asJsonArray
                // Objects are returned as a Map built by Gson, not as a JsonObject.
                DataPointType.OBJECT.value -> Gson().fromJson(value.asJsonObject, Map::class.java)
                else -> value.asString
            }
        } catch (e: IllegalStateException){
            null
        } catch (e: ClassCastException){
            null
        } catch (e: NumberFormatException){
            null
        }
    }

    private fun getConstOption(jsonArray: JsonArray?, dataType: String, items: JsonObject?): List<OptionModel> {
        return if(jsonArray == null) {
            // When there is no top-level option list, options come from items.anyOf, as used for
            // multi-select arrays. With neither present, the result is empty.
            if(items?.has("anyOf") == true){
                val itemsType = items["type"]?.asString ?: ""
                val anyOfs = items["anyOf"]?.asJsonArray ?: return emptyList()
                anyOfs.map { anyOf ->
                    val option = anyOf.asJsonObject

                    OptionModel(
                        const = castingValue(option["const"], itemsType) ?: "",
                        title = (option["title"] ?: option["const"])?.takeIf { it.isJsonPrimitive }?.asString.orEmpty(),
                        sectionTargetRef = option["_sectionTargetRef"]?.asString,
                        _isCustomOptionValue = option["_isCustomOptionValue"]?.asBoolean
                    )
                }
            } else
                emptyList()
        }
        else jsonArray.map { consts ->
            val constSchema = consts.asJsonObject
            // For array fields each const is typed by the items' "type", because the array type
            // itself says nothing about a single option. A missing items type gives "", which
            // reads the const as a string.
            val typeConstSchema = if(dataType != "array") dataType else items?.get("type")?.asString ?: ""
            OptionModel(
                const = castingValue(constSchema["const"], typeConstSchema) ?: "",
                title = (constSchema["title"] ?: constSchema["const"])?.takeIf { it.isJsonPrimitive }?.asString.orEmpty(),
                sectionTargetRef = constSchema["_sectionTargetRef"]?.asString,
                _isCustomOptionValue = constSchema["_isCustomOptionValue"]?.asBoolean
            )
        }
    }
}
