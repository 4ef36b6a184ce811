/*
 * Shows a read-only list of criteria that arrives through the launching intent. Callers build that
 * intent with generateIntent, which stores the list under CRITERIA_DATA. onCreate inflates the
 * layout, and setup then reads the same key back, closes the screen if the key is absent, and
 * otherwise hands the list to a CriteriaSubmissionAdapter. Network changes reported by the base
 * class toggle offline mode and the offline banner on the UI thread.
 */
package com.brirotec.app.presentation.page.criteria

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.CriteriaSubmission
import com.brirotec.app.databinding.ActivityCriteriaSubmissionBinding

class CriteriaSubmissionActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, so every use of binding shares one inflated instance.
     */
    private val binding: ActivityCriteriaSubmissionBinding by lazy {
        ActivityCriteriaSubmissionBinding.inflate(layoutInflater)
    }

    override fun setToolbar(): Toolbar = binding.toolbar

    private lateinit var criteriaAdapter: CriteriaSubmissionAdapter

    private var criteriaList: ArrayList<CriteriaSubmission>? = null

    companion object {
        const val CRITERIA_DATA = "criteriaData"

        fun generateIntent(context: Context, criteriaList: ArrayList<CriteriaSubmission>): Intent {
            return Intent(context, CriteriaSubmissionActivity::class.java).apply {
                putExtra(CRITERIA_DATA, criteriaList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setup()
    }

    private fun setup() {
        // This is null when the intent has no list under this key.
        criteriaList = intent.getParcelableArrayListExtra(CRITERIA_DATA)

        if (criteriaList == null) {
            finish()
            return
        }

        criteriaAdapter = CriteriaSubmissionAdapter()
        binding.recyclerViewCriteria.adapter = criteriaAdapter
        // The !! cannot fail here, because the null case has already returned above.
        criteriaAdapter.setCriteria(criteriaList!!)
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)

        // Runs on the UI thread because the views below may only be touched from it.
        runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

}
