/*
 * Extends job task detail tracking with one nullable assignment type field.
 */
package com.brirotec.app.data.tracking

class AssignmentListTracking : JobTaskDetailTracking() {
    var assignmentType: String? = null
}
