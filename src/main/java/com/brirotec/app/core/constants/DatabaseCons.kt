/*
 * Holds key strings in a companion object, read as DatabaseCons.PROJECTS_KEY without creating an
 * instance.
 */
package com.brirotec.app.core.constants

class DatabaseCons {
	
	companion object {
		
		const val PROJECTS_KEY: String = "projects"
		const val ASSIGNMENT_HISTORY_KEY: String = "assignment_history"
		const val HISTORY_KEY : String = "history"
		const val SHIFT_BRANCH : String = "shiftBranch"
		const val PROJECT_TYPE : String = "project"
		
	}
	
}
