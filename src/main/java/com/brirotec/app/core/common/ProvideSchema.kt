/*
 * Turns Gson objects from a form schema into the app's rule models: section rules, field rules and
 * UI rules, each with a V1 and a V2 reader. Shared helpers handle allOf conditions, translations
 * and help text. The section readers pass allOf to provideAllOfSection, which builds each branch
 * with provideIfElseDetail. The UI readers take their i18n block from provideUiTranslate, and only
 * the V1 UI reader reformats help through mappingUiHelp. Every reader copies keys one by one, so a
 * key not read here never reaches the model.
 */
package com.brirotec.app.core.common

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brirotec.app.data.remote.model.IfElseCondition
import com.brirotec.app.data.remote.model.IfElseDetail
import com.brirotec.app.data.remote.model.JsonSchemaRule
import com.brirotec.app.data.remote.model.SectionSchemaRule
import com.brirotec.app.data.remote.model.UiSchemaRule
import com.brirotec.app.data.remote.model.UiTranslateRule
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * A warning-level deprecation: calls still compile but are flagged.
 */
@Deprecated(
    message = "This func is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance, for support json shcema v2 replace with:",
    replaceWith = ReplaceWith("provideJsonSchema2(jsonRule)", "com.brirotec.app.core.common.provideJsonSchema2"),
    level = DeprecationLevel.WARNING
)
/**
 * (App copy of dynamicforms' reader, on the app's schema models.)
 * Reads V1 section keys; "title" and "type" must be present, a missing one throws because the
 * lookup yields null.
 */
fun provideSectionSchema(rule: JsonObject): SectionSchemaRule {
    val title = rule["title"].asString
    val type = rule["type"].asString
    // Optional keys use ?. so that an absent key gives null. A key present with JSON null comes
    // back as JsonNull, which is not Kotlin null, and asString on it throws.
    val description = rule["description"]?.asString
    val nextSectionRef = rule["nextSectionRef"]?.asString
    val properties = rule["properties"]?.asJsonObject
    // Each required entry must be a primitive; the list is null when the key is absent and empty
    // when the array is empty.
    val required = rule["required"]?.asJsonArray?.map { it.asString }
    // Passed on even when the key is absent; provideAllOfSection turns that into null.
    val allOf = provideAllOfSection(rule["allOf"]?.asJsonArray)
    return SectionSchemaRule(
        title = title,
        type = type,
        description = description,
        nextSectionRef = nextSectionRef,
        properties = properties,
        required = required,
        allOf = allOf
    )
}

/**
 * Each allOf entry becomes one condition; a null array gives null, an empty array an empty list.
 */
fun provideAllOfSection(rule: JsonArray?): List<IfElseCondition>? = rule?.map {
    // Each allOf entry must be an object, or asJsonObject throws; a missing branch becomes null.
    IfElseCondition(
        `if` = provideIfElseDetail(it.asJsonObject["if"]?.asJsonObject),
        then = provideIfElseDetail(it.asJsonObject["then"]?.asJsonObject),
        `else` = provideIfElseDetail(it.asJsonObject["else"]?.asJsonObject)
    )
}

fun provideIfElseDetail(rule: JsonObject?): IfElseDetail? {
    // in some case if and else can be null
    if (rule == null)
        // A missing "if", "then" or "else" stays null so callers can tell an absent branch from an
        // empty one.
        return null

    val properties = rule["properties"]?.asJsonObject
    val required = rule["required"]?.asJsonArray?.map { it.asString }
    return IfElseDetail(
        properties = properties,
        required = required
    )
}

/**
 * The V2 section reader is an extension on the section object itself. It reads the same keys as
 * provideSectionSchema except the next-section key.
 */
fun JsonObject.provideJsonSchemaDetail(): SectionSchemaRule {
    val rule = this
    // Unlike the V1 reader, a missing title or type becomes an empty string instead of throwing.
    val title = rule["title"]?.asString ?: ""
    val type = rule["type"]?.asString ?: ""
    val description = rule["description"]?.asString
    // V2 takes its next-section target from "_nextSectionTargetRef", not the V1 key
    // "nextSectionRef".
    val nextSectionRef = rule["_nextSectionTargetRef"]?.asString
    val properties = rule["properties"]?.asJsonObject
    val required = rule["required"]?.asJsonArray?.map { it.asString }
    val allOf = provideAllOfSection(rule["allOf"]?.asJsonArray)

    return SectionSchemaRule(
        title = title,
        type = type,
        description = description,
        nextSectionRef = nextSectionRef,
        properties = properties,
        required = required,
        allOf = allOf
    )
}

@Deprecated(
    message = "This func is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance, for support json shcema v2 replace with:",
    replaceWith = ReplaceWith("provideJsonSchema2(jsonRule)", "com.brirotec.app.core.common.provideJsonSchema2"),
    level = DeprecationLevel.WARNING
)
/**
 * Reads a V1 field: title, type, description, numeric bounds, items, enum and its section targets.
 * V2 keys such as pattern or minLength are ignored here.
 */
fun provideJsonSchema(jsonRule: JsonObject): JsonSchemaRule {
    // The "!!" makes a schema without "title" throw, so V1 fields must always carry one.
    val title = jsonRule["title"]?.asString!!
    // An absent type becomes an empty string rather than throwing, unlike title.
    val type = jsonRule["type"]?.asString ?: ""
    val description = jsonRule["description"]?.asString
    // asInt truncates a decimal such as 2.5 to 2, and a non-numeric string throws
    // NumberFormatException.
    val minimum = jsonRule["minimum"]?.asInt
    val maximum = jsonRule["maximum"]?.asInt
    val items = jsonRule["items"]?.asJsonObject
    val enum = jsonRule["enum"]?.asJsonArray
    // Kept as the raw array and stored on the model as enumSection.
    val enumTargetSectionRef = jsonRule["enumTargetSectionRef"]?.asJsonArray
    return JsonSchemaRule(
        title = title,
        type = type,
        description = description,
        minimum = minimum,
        maximum = maximum,
        items = items,
        enum = enum,
        enumSection = enumTargetSectionRef
    )
}

/**
 * The V2 field reader makes every key optional, and an absent title or type becomes an empty
 * string. oneOf, anyOf, allOf, items and properties stay raw Gson values.
 */
fun JsonObject.provideJsonSchema2(): JsonSchemaRule {
    val jsonRule = this
    val title = jsonRule["title"]?.asString ?: ""
    val type = jsonRule["type"]?.asString ?: ""
    val description = jsonRule["description"]?.asString
    // Text length bounds, which the V1 reader never reads; minimum and maximum are read by both
    // readers.
    val minLength = jsonRule["minLength"]?.asInt
    val maxLength = jsonRule["maxLength"]?.asInt
    val items = jsonRule["items"]?.asJsonObject
    val enum = jsonRule["enum"]?.asJsonArray
    val enumTargetSectionRef = jsonRule["enumTargetSectionRef"]?.asJsonArray
    val format = jsonRule["format"]?.asString
    val pattern = jsonRule["pattern"]?.asString
    val oneOf = jsonRule["oneOf"]?.asJsonArray
    val anyOf = jsonRule["anyOf"]?.asJsonArray
    val allOf = jsonRule["allOf"]?.asJsonArray
    // The key is the literal "$ref"; the dollar is escaped so Kotlin does not read it as a
    // template.
    val ref = jsonRule["\$ref"]?.asString
    val maxItems = jsonRule["maxItems"]?.asInt
    val minimum = jsonRule["minimum"]?.asInt
    val maximum = jsonRule["maximum"]?.asInt
    val valuePrefix = jsonRule["_valuePrefix"]?.asString
    val properties = jsonRule["properties"]?.asJsonObject

    return JsonSchemaRule(
        title = title,
        type = type,
        description = description,
        minLength = minLength,
        maxLength = maxLength,
        items = items,
        enum = enum,
        enumSection = enumTargetSectionRef,
        format = format,
        pattern = pattern,
        oneOf = oneOf,
        anyOf = anyOf,
        allOf = allOf,
        ref = ref,
        maxItems = maxItems,
        minimum = minimum,
        maximum = maximum,
        valuePrefix = valuePrefix,
        properties = properties,
    )
}

@Deprecated(
    message = "This func is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance, for support json shcema v2 replace with:",
    replaceWith = ReplaceWith("provideUiSchemaV2(jsonRule)", "com.brirotec.app.core.common.provideJsonSchema2"),
    level = DeprecationLevel.WARNING
)
/**
 * The V1 UI reader takes each ui: key as an optional value.
 */
fun provideUiSchema(uiRule: JsonObject): UiSchemaRule {
    // When present, ui:order must be a number or a numeric string, or asInt throws.
    val order = uiRule["ui:order"]?.asInt
    val title = uiRule["ui:title"]?.asString
    val widget = uiRule["ui:widget"]?.asString
    val help = uiRule["ui:help"]?.asString
    // V1 help text is reformatted for its widget here, while the V2 reader passes "ui:help"
    // through unchanged.
    val helpText = mappingUiHelp(help, uiRule["ui:widget"]?.asString)
    val placeholder = uiRule["ui:placeholder"]?.asString
    val description = uiRule["ui:description"]?.asString
    val options = uiRule["ui:options"]?.asJsonObject
    // Always gives a translate rule, even without a ui:i18n key, so uiTranslate is never null.
    val rule = provideUiTranslate(uiRule["ui:i18n"]?.asJsonObject)
    val accept = uiRule["ui:accept"]?.asString
    return UiSchemaRule(
        order = order,
        uiTitle = title,
        uiWidget = widget,
        uiHelp = helpText,
        uiPlaceholder = placeholder,
        uiDescription = description,
        uiOptions = options,
        uiTranslate = rule,
        uiAccept = accept
    )
}

/**
 * The V2 UI reader reads the V1 keys, passes help through unchanged, and adds the readonly flag,
 * the minimum and maximum labels and the currency.
 */
fun JsonObject.provideUiSchemaV2(): UiSchemaRule {
    val uiRule = this
    val order = uiRule["ui:order"]?.asInt
    val title = uiRule["ui:title"]?.asString
    val widget = uiRule["ui:widget"]?.asString
    val help = uiRule["ui:help"]?.asString
    val placeholder = uiRule["ui:placeholder"]?.asString
    val description = uiRule["ui:description"]?.asString
    val options = uiRule["ui:options"]?.asJsonObject
    val rule = provideUiTranslate(uiRule["ui:i18n"]?.asJsonObject)
    val accept = uiRule["ui:accept"]?.asString
    // A non-boolean value here throws from Gson rather than defaulting to false.
    val readOnly = uiRule["ui:readonly"]?.asBoolean
    val minimumLabel = uiRule["ui:minimumLabel"]?.asString
    val maximumLabel = uiRule["ui:maximumLabel"]?.asString
    val currencySymbol = uiRule["ui:currency"]?.asString
    return UiSchemaRule(
        order = order,
        uiTitle = title,
        uiWidget = widget,
        uiHelp = help,
        uiPlaceholder = placeholder,
        uiDescription = description,
        uiOptions = options,
        uiTranslate = rule,
        uiAccept = accept,
        uiReadOnly = readOnly,
        uiMinimumLabel = minimumLabel,
        uiMaximumLabel = maximumLabel,
        uiCurrency = currencySymbol
    )
}

/**
 * Only the "id" locale is read; with no i18n block every translated field is null, yet a rule
 * object is still returned.
 */
fun provideUiTranslate(uiRule: JsonObject?): UiTranslateRule {
    // The "id" entry must be an object, or asJsonObject throws; every other locale key is ignored.
    val id = uiRule?.get("id")?.asJsonObject
    val title = id?.get("ui:title")?.asString
    val placeholder = id?.get("ui:placeholder")?.asString
    val help = id?.get("ui:help")?.asString
    return UiTranslateRule(title, placeholder, help)
}

/**
 * Empty or null help gives null. Example: "a;b" with widget "file" gives "a\n\nb", with "text"
 * gives "* a\n\n* b".
 */
fun mappingUiHelp(help: String?, widget: String?): String? {
    // isNullOrEmpty also smart-casts help to non-null for the split below.
    if (help.isNullOrEmpty())
        return null

    // file-like widgets show plain paragraphs, the others a bullet list
    val split = help.split(";")
    // A null or unlisted widget gets bullets. Text without ";" yields one entry, so "x" with
    // widget "text" gives "* x".
    return when (widget) {
        "camera", "file", "photo" -> split.joinToString("\n\n")
        else -> split.map { "* $it" }.joinToString("\n\n")
    }
}
