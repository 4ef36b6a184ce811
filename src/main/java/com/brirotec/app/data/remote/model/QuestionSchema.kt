/*
 * Moshi model of a question's schema JSON object, with type, title, description, required names
 * and a free-form properties map, where only properties must be non-null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

// META: questionSchema is a json object
data class QuestionSchema(
    @Json(name = "type")val type: String?,
    @Json(name = "title")val title: String?,
    @Json(name = "required")val required: List<String>?,
    @Json(name = "properties")val properties: Map<Any, Any>,
    @Json(name = "description")val description: String?
){
    companion object{
        /**
         * Builds an instance without JSON; every argument defaults to null except properties,
         * which defaults to an empty map.
         */
        fun provideDummy(
            title:String? = null,
            type: String? = null,
            description: String? = null,
            properties: Map<Any, Any> = emptyMap(),
            required: List<String>? = null
        ) :QuestionSchema = QuestionSchema(
           type= type, title=title, required = required,properties = properties, description = description
        )
    }
}
