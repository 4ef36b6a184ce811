/*
 * Maps an incoming link to the dashboard tab that should open it. The link text loses the app's
 * web or custom-scheme prefix, and its path is cut from the query and fragment. The path is then
 * looked up in the history and account sets or compared with the benefit path; anything else falls
 * to the Work tab. The callback receives the tab and everything after the prefix, query included.
 */
package com.brirotec.app.core.base

import android.app.Activity
import android.net.Uri
import com.brirotec.app.core.constants.DataCons
import com.brirotec.app.core.constants.DeepLinkCons

/**
 * Reads an app link (https://app-links.example/dl/<path>?id=<item>, or brirotec://<path>?id=<item>)
 * and tells the dashboard which bottom tab it opens and the link's own part ("<path>?id=<item>").
 * Tab types follow the dashboard's bottom navigation: 0 Work, 1 History, 3 Benefit, 4 Account.
 * A link of another host or scheme is not ours: the callback is not called.
 */
object DeepLinkHelper {

    private val historyPaths = setOf(
        DeepLinkCons.SCHEMA.HISTORY,
        DeepLinkCons.SCHEMA.ATTENDANCES,
        DeepLinkCons.SCHEMA.AGENT_REQUEST,
        DeepLinkCons.SCHEMA.TASK_REPORT,
        DeepLinkCons.SCHEMA.SUBMISSION,
        DeepLinkCons.SCHEMA.DISPUTE_STATUS,
        DeepLinkCons.SCHEMA.REIMBURSEMENT
    )

    private val accountPaths = setOf(
        DeepLinkCons.SCHEMA.ACCOUNT,
        DeepLinkCons.SCHEMA.PERSONAL_INFO,
        DeepLinkCons.SCHEMA.ADDRESS,
        DeepLinkCons.SCHEMA.BANK_INFO,
        DeepLinkCons.SCHEMA.EMERGENCY_CONTACT,
        DeepLinkCons.SCHEMA.PAYSLIP,
        DeepLinkCons.SCHEMA.WORK_CONTRACT,
        DeepLinkCons.SCHEMA.JOB_RELATION,
        DeepLinkCons.SCHEMA.OTHER_DATA,
        DeepLinkCons.SCHEMA.MANDATORY_DOCS,
        DeepLinkCons.SCHEMA.SUPPORTING_DOCS
    )

    fun initDeeplinkAndWeblink(activity: Activity, data: Uri, onDeepLink: (type: Int, uri: String?) -> Unit) {
        val link = data.toString()
        val value = when {
            // The web prefix is tried first, so a link that matches both prefixes is cut by that
            // one.
            link.startsWith(DataCons.DEEPLINK.SCHEMA_HTTP) -> link.removePrefix(DataCons.DEEPLINK.SCHEMA_HTTP)
            link.startsWith(DataCons.DEEPLINK.SCHEMA_URI) -> link.removePrefix(DataCons.DEEPLINK.SCHEMA_URI)
            else -> return
        }
        // Example: a remainder "p/?id=7#x" keeps "p/", and trimming slashes gives "p"; a path that
        // matches none of the checks below opens Work.
        val path = value.substringBefore('?').substringBefore('#').trim('/')
        val type = when {
            // History is checked before benefit and account, so a path listed in more than one set
            // takes the first match.
            path in historyPaths -> TYPE_HISTORY
            path == DeepLinkCons.SCHEMA.BENEFIT -> TYPE_BENEFIT
            path in accountPaths -> TYPE_ACCOUNT
            else -> TYPE_WORK
        }
        onDeepLink(type, value)
    }

    /**
     * These numbers match the dashboard's bottom navigation positions; 2 is never produced here.
     */
    private const val TYPE_WORK = 0
    private const val TYPE_HISTORY = 1
    private const val TYPE_BENEFIT = 3
    private const val TYPE_ACCOUNT = 4
}
