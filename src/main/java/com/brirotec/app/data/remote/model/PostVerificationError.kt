/*
 * Error body whose nullable fields use JSON keys matching their property names.
 */
package com.brirotec.app.data.remote.model

data class PostVerificationError(
    val detail: String?,
    val message: String?,
    val payload: Payload?
)
