/*
 * Carries an assignment heading's required show flag, plus nullable type, heading text, id, title,
 * description and status (defaults to null).
 */
package com.brirotec.app.data.remote.model

data class Heading(val isShowHeading: Boolean,
                   val assignmentType: String?,
                   val assignmentHeading: String?,
                   val assignmentHeadingId: Int?,
                   val assignmentTitle: String?,
                   val assignmentDesc: String?,
                   val status: String? = null)
