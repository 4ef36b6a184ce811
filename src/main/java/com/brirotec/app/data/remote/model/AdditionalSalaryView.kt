/*
 * Pairs a total amount, which defaults to 0.0, with Selection items.
 */
package com.brirotec.app.data.remote.model

data class AdditionalSalaryView(
    val totalAdditionalSalary: Double = 0.0,
    val items: List<Selection>
)
