/*
 * Shows one patient's glucose readings for a single day. A header shows the patient's avatar, bed,
 * name and account, and a pager shows one page per reading. onCreate inflates the binding, wires
 * the buttons and then builds a DailyGlucosePresenter, which calls back into the show methods
 * here. The day comes from the measureTime intent extra set by intent(); without it only the
 * header is filled. Touch handling clears focus from an EditText and hides the keyboard when a
 * press lands outside that field.
 */
package com.belmerix.pmd.ui.module.daily_glucose

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.IntentExtraString
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.network.NetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.databinding.ActivityDailyGlucoseBinding
import com.belmerix.pmd.ui.adapter.CollectBLEReadingsAdapter
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.widget.SubGlucoseView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

class DailyGlucoseActivity : BaseActivity(), DailyGlucoseContract.View, View.OnClickListener {

    /**
     * Created in initParam; reading it before onCreate has reached that call throws, since it is
     * lateinit.
     */
    lateinit var presenter: DailyGlucoseContract.Presenter

    private lateinit var binding: ActivityDailyGlucoseBinding
    private val imgDailyGlucoseAvatar get() = binding.imgDailyGlucoseAvatar
    private val linearDailyGlucoseBack get() = binding.linearDailyGlucoseBack
    private val linearDailyGlucoseMenu get() = binding.linearDailyGlucoseMenu
    private val textDailyGlucoseAccount get() = binding.textDailyGlucoseAccount
    private val textDailyGlucoseBedNo get() = binding.textDailyGlucoseBedNo
    private val textDailyGlucosePatientName get() = binding.textDailyGlucosePatientName

    /**
     * Built on first use in initParam from the local config source and the clinic remote source.
     * The clinic configuration it returns gives the presenter the clinic code for avatar URLs and
     * the glucose unit for the readings.
     */
    private val configRepository: IConfigRepository by lazy {
        val configLocalDataSource =
            databaseManager.provideConfigLocalDataSource()
        val clinicRemoteDataSource =
            NetworkController.getInstance(this).provideClinicRemoteDataSource()
        ConfigRepository.getInstance(configLocalDataSource, clinicRemoteDataSource, AppExecutors)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView and initParam, because every view getter above
        // reads through it and the presenter calls the show methods at once.
        binding = ActivityDailyGlucoseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initParam()
    }

    /**
     * Runs for every touch before any child sees it. Only ACTION_DOWN is checked, so the check
     * happens once per press, and the event is still passed on as normal.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN)
                controlCurrentFocus(currentFocus, it)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun controlCurrentFocus(currentFocus: View?, motionEvent: MotionEvent) {
        if (currentFocus is EditText) {
            val outRect = Rect()
            currentFocus.getGlobalVisibleRect(outRect)
            // The touch's raw coordinates are tested against the field's global visible rectangle;
            // a press inside it keeps focus and the keyboard.
            if (!outRect.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())) {
                currentFocus.clearFocus()
                KeyboardUtils.hideSoftInput(this)
            }
        }
    }

    private fun initView() {
        linearDailyGlucoseBack.setOnClickListener(this)
        linearDailyGlucoseMenu.setOnClickListener(this)
    }

    /**
     * The presenter gets this activity as its view and the shared current task as the source of
     * the patient, so the header always reflects the task's current patient.
     */
    override fun initParam() {
        presenter = DailyGlucosePresenter(
            view = this,
            clinicConfig = configRepository.getClinicConfiguration(),
            currentTask = CurrentTask.getInstance(),
            networkController = NetworkController.getInstance(this),
            resultRepository = ResultRepository.getInstance(databaseManager.provideResultLocalDataSource(), NetworkController.getInstance(this).provideResultRemoteDataSource(), AppExecutors)
        )
        presenter.loadPatientTitleData()
        // The header is loaded first; the readings query runs only when the measureTime extra is
        // present.
        intent.measureTime?.let { presenter.getDailyTestResult(measureTime = it) }
    }

    override fun showPatientAvatar(glideUrl: GlideUrl) {
        Glide.with(this).load(glideUrl)
            .apply(
                RequestOptions()
                    .error(R.drawable.default_avatar_no_gender)
                    .placeholder(R.drawable.default_avatar_no_gender)
            )
            .into(imgDailyGlucoseAvatar)
    }

    override fun showBedID(title: String) {
        // A title of "A1" shows as "[A1]".
        textDailyGlucoseBedNo.text = "[$title]"
    }

    override fun showPatientName(name: String) {
        textDailyGlucosePatientName.text = name
    }

    override fun showPatientAccount(account: String) {
        textDailyGlucoseAccount.text = account
    }

    // One page per reading of the day: its value in the clinic's unit and its time.
    override fun showDailyTestResult(resultList: List<ResultEntity>, glucoseUnit: Int) {
        binding.viewpagerDailyGlucose.adapter = CollectBLEReadingsAdapter(resultList.map { resultEntity ->
            SubGlucoseView(this).apply {
                // For the mg/dL unit the stored value is shown with toString; any other unit goes
                // through AppUtils.getMmolString.
                setGlucoseValueText(if (glucoseUnit == UnitType.mgdl.value) resultEntity.displayResult.toString() else AppUtils.getMmolString(resultEntity.displayResult))
                // Only hour and minute are kept, so a measureTime of "yyyy-MM-dd 08:30:15" shows
                // as "08:30".
                setTextViewMeasureTime(DateFormatUtils.getCustomDateFormat(resultEntity.measureTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"))
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back closes the screen; any other id matches no case and is ignored.
            R.id.linearDailyGlucoseBack -> finish()
        }
    }

    companion object {
        /**
         * Extension property on Intent stored as a string extra under the key "measureTime". Its
         * type allows null, which initParam treats as no day to show.
         */
        var Intent.measureTime: String? by IntentExtraString("measureTime")

        @JvmStatic
        fun intent(context: Context, measureTime: String) {
            val intent = Intent(context, DailyGlucoseActivity::class.java)
            intent.measureTime = measureTime
            context.startActivity(intent)
        }
    }

}
