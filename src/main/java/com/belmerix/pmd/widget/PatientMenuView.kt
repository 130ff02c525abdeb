/*
 * Inflates a patient menu panel into itself, slides it with translationY animations and turns taps
 * on its items into navigation and callbacks. It registers itself as click listener on the root,
 * the menu icon and the add-patient, upload-log and info items. Each click id is first forwarded
 * to the OnPatientMenuViewClick listener, and the add-patient and info items then also start an
 * activity and slide the panel up. isSlideDown keeps slide calls from repeating and pairs each
 * slide with a mask-visibility callback.
 */
package com.belmerix.pmd.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.R.id as ViewIds
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.helper.MixPanelBehavior
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.ui.module.info.InfoActivity
import com.belmerix.pmd.ui.module.patient.create.CreatePatientActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

class PatientMenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {

    private var onPatientClick: OnPatientMenuViewClick? = null
    /**
     * True after onWindowSlideDown and false after onWindowSlideUp; each slide runs only from the
     * opposite state.
     */
    private var isSlideDown = false

    init {
        LayoutInflater.from(context).inflate(R.layout.include_patient_menu, this)
        initView()
    }

    private fun initView() {
        findViewById<ConstraintLayout>(ViewIds.constraintPatientMenuRootView).setOnClickListener(this)
        findViewById<AppCompatImageView>(ViewIds.imgPatientMenuMenu).setOnClickListener(this)

        findViewById<ConstraintLayout>(ViewIds.constraintPatientMenuAddPatient).setOnClickListener(this)
        findViewById<ConstraintLayout>(ViewIds.constraintPatientMenuUploadLog).setOnClickListener(this)
        findViewById<ConstraintLayout>(ViewIds.constraintPatientMenuInfo).setOnClickListener(this)
        findViewById<View>(ViewIds.includePatientMenu).apply { visible() }

        // The info item is shown only in builds with IS_CHINA set.
        if (BuildConfig.IS_CHINA) {
            findViewById<ConstraintLayout>(ViewIds.constraintPatientMenuInfo).visible()
        } else {
            findViewById<ConstraintLayout>(ViewIds.constraintPatientMenuInfo).gone()
        }
    }


    fun setPatientMenuViewOnClick(onPatientClick: OnPatientMenuViewClick) {
        this.onPatientClick = onPatientClick
    }

    fun onWindowSlideDown() {
        if (!isSlideDown) {
            // A single target value animates from the current translationY; with height 400 this
            // moves the panel to 400 over 300 ms.
            val animator = ObjectAnimator.ofFloat(this, "translationY", height.toFloat())
            animator.duration = 300
            animator.start()
            // Asks the listener to show the mask while the panel is down.
            onPatientClick?.onMaskViewVisibility(true)
            isSlideDown = true
        }
    }

    fun onWindowSlideUp() {
        if (isSlideDown) {
            // Targets minus the height, not zero; with height 400 the panel moves to -400.
            val animator = ObjectAnimator.ofFloat(this, "translationY", -height.toFloat())
            animator.duration = 300
            animator.start()
            onPatientClick?.onMaskViewVisibility(false)
            isSlideDown = false
        }
    }

    fun setPatientMenuAvatar(context: Context, glideUrl: GlideUrl) {
        // Glide ties the request to the given context and shows the default clinic avatar while
        // loading and when loading fails.
        Glide.with(context)
            .load(glideUrl)
            .apply(
                RequestOptions()
                    .error(R.drawable.default_clinic_avatar)
                    .placeholder(R.drawable.default_clinic_avatar)
            )
            .into(findViewById<CircleImageView>(ViewIds.circleImgPatientMenuAvatar))
    }

    fun setPatientMenuClinicName(name: String) {
        findViewById<AppCompatTextView>(ViewIds.textPatientMenuClinicName).text = name
    }

    override fun onClick(view: View) {
        // Runs before any navigation below, for every registered view, including the root, menu
        // icon and upload log, which get no other handling here.
        onPatientClick?.onPatientMenuViewClick(view.id)
        when (view.id) {
            ViewIds.constraintPatientMenuAddPatient -> {
                // Builds the repository from the database and network controllers only to read the
                // clinic configuration name for the analytics event.
                val configRepo = ConfigRepository.getInstance(
                    DatabaseController.getDatabase(context).provideConfigLocalDataSource(),
                    NetworkController.getInstance(context).provideClinicRemoteDataSource(),
                    AppExecutors)
                MixPanelHelper.getInstance(context).sendAddPatientEvent(javaClass.simpleName, MixPanelBehavior.Click, configRepo.getClinicConfiguration().name)
                context.startActivity(Intent(context, CreatePatientActivity::class.java))
                onWindowSlideUp()
            }
            ViewIds.constraintPatientMenuInfo -> {
                context.startActivity(Intent(context, InfoActivity::class.java))
                onWindowSlideUp()
            }
        }
    }

    /**
     * Receives clicked view ids and mask visibility changes; onMaskViewVisibility gets true on
     * slide down and false on slide up.
     */
    interface OnPatientMenuViewClick {
        fun onPatientMenuViewClick(resId: Int)
        fun onMaskViewVisibility(visible: Boolean)
    }
}
