/*
 * Records a project's sync time, submission type and confirm flag; as a plain class, instances
 * compare by reference.
 */
package com.brirotec.app.data.local.entity

class SynchronizedStatus(
    val time: Long,
    val project_id: Int,
    val submission_type: String,
    val is_confirm: Boolean,
)
