package com.brirotec.app.data.remote.model

/**
 * One attendance period the history can be filtered by, from its first to its last date as the
 * response gives them; a bound the response leaves out is null.
 */
data class Period(
    val startDate: String?,
    val endDate: String?
)
