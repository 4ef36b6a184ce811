/*
 * Holds a status label with its counts, and only count and isSelected can change later.
 */
package com.brirotec.app.data.remote.model

data class AssignmentStatus(val name: String, var count: Int, val total: Int, val status: String, var isSelected: Boolean = false)
