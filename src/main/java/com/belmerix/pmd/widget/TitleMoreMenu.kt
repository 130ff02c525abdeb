/*
 * A drop-down menu panel that inflates its layout into itself, slides a background panel down and
 * up by its own height, and turns taps on its entries into screen launches. The host sets activity
 * and, if it has one, fragment, then calls onWindowSlideUpOrDown to toggle the menu. isSlideDown
 * holds the shared state that both slide methods check before animating. Each click first starts
 * the slide-up and then acts on the tapped entry: about patient, add biomark, manual glucose (only
 * with connectivity), or collect readings, which also reports a MixPanel click event with the
 * clinic configuration name.
 */
package com.belmerix.pmd.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimedatabase.source.IConfigLocalDataSource
import com.belmerix.bionimeutils.NetworkUtil
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.network.source.IClinicRemoteDataSource
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.helper.MixPanelBehavior
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.ui.module.about_patient.AboutPatientActivity
import com.belmerix.pmd.ui.module.collect_ble.CollectBLEActivity
import com.belmerix.pmd.ui.module.main.biomark.CreateAndEditBiomarkActivity
import com.belmerix.pmd.ui.module.manual_test_result.ManualTestResultActivity

class TitleMoreMenu constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * True from the moment a slide-down starts until a slide-up animation ends; both slide methods
     * use it as a guard, so a repeated call in the same state does nothing.
     */
    private var isSlideDown = false

    /**
     * Read only by the manual glucose entry; when set, it is passed to the fragment-based launch
     * instead of using the context-based one.
     */
    var fragment: Fragment? = null
    /**
     * About patient, add biomark and collect readings start their screens through this activity;
     * while it is null those taps open no screen.
     */
    var activity: Activity? = null

    init {
        // Inflating with this view as root attaches the layout's views as children, so the
        // findViewById calls below search the inflated menu.
        LayoutInflater.from(context).inflate(R.layout.custom_title_more_menu, this)
        initView()
    }

    private fun initView() {
        // The full-window container shares the listener, so a tap outside the entries matches no
        // id in onClick's when and only slides the menu up.
        findViewById<ConstraintLayout>(R.id.constraintTitleMoreMenuWindow).setOnClickListener(this)

        findViewById<AppCompatImageView>(R.id.imgTitleMoreMenuAboutPatient).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textTitleMoreMenuAboutPatient).setOnClickListener(this)

        findViewById<AppCompatImageView>(R.id.imgTitleMoreMenuAddBiomark).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textTitleMoreMenuAddBiomark).setOnClickListener(this)

        // In builds where IS_CHINA is true the collect readings entry is hidden and never gets a
        // listener, so its branch in onClick cannot be reached there.
        when {
            BuildConfig.IS_CHINA -> {
                findViewById<AppCompatImageView>(R.id.imgTitleMoreMenuCollectReadings).visibility =
                    View.GONE
                findViewById<AppCompatTextView>(R.id.textTitleMoreMenuCollectReadings).visibility =
                    View.GONE
            }
            else -> {
                findViewById<AppCompatImageView>(R.id.imgTitleMoreMenuCollectReadings).setOnClickListener(
                    this
                )
                findViewById<AppCompatTextView>(R.id.textTitleMoreMenuCollectReadings).setOnClickListener(
                    this
                )
            }
        }


        findViewById<AppCompatImageView>(R.id.imgTitleMoreMenuManualGlucose).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textTitleMoreMenuManualGlucose).setOnClickListener(this)
    }

    fun onWindowSlideUpOrDown() {
        if (isSlideDown) {
            onWindowSlideUp()
        } else {
            onWindowSlideDown()
        }
    }

    /**
     * The view is made visible before animating so the panel is drawn while it moves; translationY
     * goes from its current value to the panel's height, e.g. 400.0 for a 400-pixel panel, over
     * 300 ms.
     */
    private fun onWindowSlideDown() {
        if (!isSlideDown) {
            visibility = View.VISIBLE

            ObjectAnimator.ofFloat(
                findViewById<ConstraintLayout>(R.id.constraintTitleMoreMenuBackground),
                "translationY",
                findViewById<ConstraintLayout>(R.id.constraintTitleMoreMenuBackground).height.toFloat()
            ).apply {
                duration = 300
                start()
            }
            // Set right away rather than when the animation ends, so a toggle during those 300 ms
            // already takes the slide-up path.
            isSlideDown = true
        }
    }

    fun onWindowSlideUp() {
        if (isSlideDown) {
            // Moves the panel to minus its height, e.g. -400.0 for a 400-pixel panel, and hides
            // the whole menu once the animation ends.
            ObjectAnimator.ofFloat(
                findViewById<ConstraintLayout>(R.id.constraintTitleMoreMenuBackground),
                "translationY",
                -findViewById<ConstraintLayout>(R.id.constraintTitleMoreMenuBackground).height.toFloat()
            ).apply {
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    // The flag is only cleared here, so until the animation ends, further slide-up
                    // calls still pass the guard and start another animation.
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                        isSlideDown = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                })
                start()
            }
        }
    }


    /**
     * Closing comes first, so the menu slides away whichever entry was tapped, including taps on
     * the window background.
     */
    override fun onClick(v: View) {
        onWindowSlideUp()

        when (v.id) {
            R.id.imgTitleMoreMenuAboutPatient, R.id.textTitleMoreMenuAboutPatient -> {
                activity?.startActivity(Intent(activity, AboutPatientActivity::class.java))
            }
            R.id.imgTitleMoreMenuAddBiomark, R.id.textTitleMoreMenuAddBiomark -> {
                activity?.let { CreateAndEditBiomarkActivity.intent(it, null) }
            }
            R.id.imgTitleMoreMenuManualGlucose, R.id.textTitleMoreMenuManualGlucose -> {
                when {
                    // Without connectivity only a short toast is shown and no screen opens.
                    NetworkUtil.getConnectivityEnable(context) -> {
                        if (fragment != null) {
                            // A set fragment takes precedence over the context-based launch.
                            ManualTestResultActivity.intentForFragmentResult(fragment!!)
                        } else {
                            ManualTestResultActivity.intent(context)
                        }
                    }
                    else -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.please_check_connection_status),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            R.id.imgTitleMoreMenuCollectReadings, R.id.textTitleMoreMenuCollectReadings -> {
                // The data sources and repository are fetched on each tap only to read the clinic
                // configuration name for the analytics event, which is sent before the screen
                // opens.
                val configLocalDataSource: IConfigLocalDataSource =
                    DatabaseController.getDatabase(context).provideConfigLocalDataSource()
                val clinicRemoteDataSource: IClinicRemoteDataSource =
                    NetworkController.getInstance(context).provideClinicRemoteDataSource()

                val configRepository = ConfigRepository.getInstance(
                    configLocalDataSource,
                    clinicRemoteDataSource,
                    AppExecutors
                )

                MixPanelHelper.getInstance(context).sendCollectDataEvent(
                    javaClass.simpleName,
                    MixPanelBehavior.Click,
                    configRepository.clinicConfiguration.name
                )

                activity?.startActivity(Intent(activity, CollectBLEActivity::class.java))
            }
        }
    }

    /**
     * The icon and the label are always changed together; only visibility changes, and their click
     * listeners stay attached.
     */
    fun setManualGlucoseBtnGone(isNeedGone: Boolean) {
        findViewById<AppCompatImageView>(R.id.imgTitleMoreMenuManualGlucose).visibility =
            if (isNeedGone) View.GONE else View.VISIBLE
        findViewById<AppCompatTextView>(R.id.textTitleMoreMenuManualGlucose).visibility =
            if (isNeedGone) View.GONE else View.VISIBLE
    }
}
