/*
 * Lists deep-link keys as string constants: DATA holds the field name schema, and SCHEMA holds the
 * target values, all lowercase with no separators. Being plain strings, they match incoming text
 * only when spelling and case agree.
 */
package com.brirotec.app.core.constants

class DeepLinkCons {

	object DATA {

		const val SCHEMA = "schema"

	}

	object SCHEMA {

		const val ANNOUNCEMENT = "announcement"

		const val IN_APP_CHAT = "inappchat"

		const val NEXT_SCHEDULE = "nextschedule"

		const val HISTORY = "history"

		const val SHIFT_CHANGE = "shiftchangepage"

		const val PERSONAL_INFO = "personalinfo"

		const val ADDRESS = "address"

		const val BANK_INFO = "bankinfo"

		const val EMERGENCY_CONTACT = "emergencycontact"

		const val ACCOUNT = "account"

		const val PAYSLIP = "payslip"

		const val OVERTIME = "overtime"

		const val PROJECTS = "projects"

		const val SUBMISSION = "submissions"

		const val REIMBURSE = "reimburse"

		const val WORK_CONTRACT = "workcontract"

		const val JOB_RELATION = "jobrelation"

		const val BENEFIT = "benefit"

		const val OTHER_DATA = "otherdata"

		const val LEAVE_REQUEST = "leaverequest"

		const val DISPUTE_STATUS = "disputestatus"

		const val ATTENDANCES = "attendances"

		/**
		 * Several names differ from their values, e.g. TASK_REPORT is reports and SUBMISSION is
		 * submissions, so go by the value when matching.
		 */
		const val TASK_REPORT = "reports"

		const val MANDATORY_DOCS = "mandatorydocs"

		const val SUPPORTING_DOCS = "supportingdocs"

		// Agency Request Support
		const val ADDITIONAL_ATTENDANCE = "additionalattendance"
		const val AGENT_REQUEST = "agentrequest"

		// Reimbursement Submission Support
		const val REIMBURSEMENT = "reimbursement"

	}

}
