/*
 * Shows an info screen whose vertical list offers three entries (service agreement, privacy
 * policy, ICP), each keyed by its string resource id. A tap goes through the adapter to the
 * presenter, which calls back one of this activity's view methods to open a web page in an
 * external viewer or start IcpActivity.
 */
package com.belmerix.pmd.ui.module.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.ui.adapter.InfoMenuAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.info.icp.IcpActivity

class InfoActivity : BaseActivity(), InfoContract.View {

    lateinit var presenter: InfoContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        // Order matters: initView binds presenter::onInfoMenuClick, and reading the lateinit
        // presenter before initParam sets it would throw.
        initParam()
        initView()
    }

    override fun initParam() {
        presenter = InfoPresenter(this)
    }

    fun initView() {
        setLinearRecyclerView()
        findViewById<ConstraintLayout>(R.id.constraintInfoBack).setOnClickListener { finish() }
    }

    private fun setLinearRecyclerView() {
        // These ids serve both as row labels and as the click keys InfoPresenter matches. An id
        // added here without a branch there makes its tap throw.
        val dataList = listOf(
            R.string.service_agreement_text,
            R.string.privacy_policy_text,
            R.string.icp
        )
        val infoMenuAdapter =
            InfoMenuAdapter(dataList, (application as MyApplication).resourceService, presenter::onInfoMenuClick)
        findViewById<RecyclerView>(R.id.recyclerInfoToolbar).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerInfoToolbar).adapter = infoMenuAdapter
    }

    override fun openPrivacyPolicyWebSite() {
        // The format argument fills the URL string's placeholder with a language tag, the same one
        // the service agreement link uses.
        val url = getString(R.string.privacy_policy_url, "zh-cn")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun openServiceAgreementWebSite() {
        val url = getString(R.string.service_agreement_url, "zh-cn")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun goToICPActivity() {
        startActivity(Intent(this, IcpActivity::class.java))
    }

}
