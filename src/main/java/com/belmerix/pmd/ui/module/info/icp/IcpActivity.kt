package com.belmerix.pmd.ui.module.info.icp

import android.os.Bundle
import com.belmerix.pmd.databinding.ActivityIcpBinding
import com.belmerix.pmd.ui.base.BaseActivity

/**
 * Shows the ICP licence record: the company name, the ICP number and the site address, as the
 * layout holds them. The back row closes the screen.
 */
class IcpActivity : BaseActivity() {

    private lateinit var binding: ActivityIcpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIcpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initParam()
        initView()
    }

    override fun initParam() {
    }

    private fun initView() {
        binding.constraintIcpBack.setOnClickListener { finish() }
    }
}
