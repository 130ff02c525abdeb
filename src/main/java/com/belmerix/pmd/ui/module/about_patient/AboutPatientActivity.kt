/*
 * Shows the current patient's details on one screen: avatar, name, account, profile, target
 * ranges, care areas and glucose meters. The activity is the View of a presenter, which pushes
 * data back through the show* callbacks. It builds the repositories lazily, wraps them in a use
 * case and passes them to the presenter in initParam. Data is loaded from onCreate and again on
 * every onResume, so the screen refreshes when the user comes back from an edit screen. Meter and
 * care-area rows are built in code and rebuilt on each update, and all taps go through the single
 * onClick.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.SystemUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.meter.IMeterRepository
import com.belmerix.pmd.data.repository.meter.MeterRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.patient.PatientRepository
import com.belmerix.pmd.data.usecase.about_patient.AboutPatientUseCase
import com.belmerix.pmd.data.usecase.about_patient.IAboutPatientUseCase
import com.belmerix.pmd.databinding.ActivityAboutPatientBinding
import com.belmerix.pmd.helper.MixPanelBehavior
import com.belmerix.pmd.helper.MixPanelHelper
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.ui.module.edit_patiend_profile.EditPatientProfileActivity
import com.belmerix.pmd.ui.module.edit_patient_care_info.EditPatientCareInfoActivity
import com.belmerix.pmd.ui.module.edit_patient_target_range.EditPatientTargetRangeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

import org.jetbrains.anko.alert

class AboutPatientActivity : BaseActivity(), AboutPatientContract.View, View.OnClickListener {

    /**
     * Assigned only in initParam, which runs from onCreate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: AboutPatientContract.Presenter
    /**
     * Set in onCreate; each getter below reads through it on every access, so none of them may be
     * used before inflate runs.
     */
    private lateinit var binding: ActivityAboutPatientBinding
    private val constraintAboutPatientPhone get() = binding.constraintAboutPatientPhone
    private val imgAboutPatientAddMeter get() = binding.imgAboutPatientAddMeter
    private val imgAboutPatientAvatar get() = binding.imgAboutPatientAvatar
    private val imgAboutPatientCountry get() = binding.imgAboutPatientCountry
    private val imgAboutPatientDismiss get() = binding.imgAboutPatientDismiss
    private val imgAboutPatientEditCareArea get() = binding.imgAboutPatientEditCareArea
    private val imgAboutPatientEditProfile get() = binding.imgAboutPatientEditProfile
    private val imgAboutPatientEditTargetRange get() = binding.imgAboutPatientEditTargetRange
    private val linearAboutPatientCareArea get() = binding.linearAboutPatientCareArea
    private val linearAboutPatientMeterList get() = binding.linearAboutPatientMeterList
    private val textAboutPatientACDesc get() = binding.textAboutPatientACDesc
    private val textAboutPatientAccount get() = binding.textAboutPatientAccount
    private val textAboutPatientBedTimeDesc get() = binding.textAboutPatientBedTimeDesc
    private val textAboutPatientBirthDesc get() = binding.textAboutPatientBirthDesc
    private val textAboutPatientDiabetesTypeDesc get() = binding.textAboutPatientDiabetesTypeDesc
    private val textAboutPatientGenderDesc get() = binding.textAboutPatientGenderDesc
    private val textAboutPatientHbA1cDesc get() = binding.textAboutPatientHbA1cDesc
    private val textAboutPatientName get() = binding.textAboutPatientName
    private val textAboutPatientPCDesc get() = binding.textAboutPatientPCDesc
    private val textAboutPatientPhoneNumber get() = binding.textAboutPatientPhoneNumber

    /**
     * Created on first access, when aboutPatientUseCase is built inside initParam, so the activity
     * is already a usable context by then.
     */
    private val patientRepository: IPatientRepository by lazy {
        PatientRepository.getInstance(
            databaseManager.providePatientLocalDataSource(),
            NetworkController.getInstance(this).providePatientRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * Unlike the patient and config repositories, this one is constructed directly rather than
     * through getInstance, so each activity gets its own MeterRepository.
     */
    private val meterRepository: IMeterRepository by lazy {
        MeterRepository(
            databaseManager.provideMeterLocalDataSource(),
            NetworkController.getInstance(this).provideMeterRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * Also read in both click handlers that log analytics, where clinicConfiguration.name is sent
     * with the event.
     */
    private val configRepository: IConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            NetworkController.getInstance(this).provideClinicRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * Forces creation of the patient and meter repositories the first time it is read.
     */
    private val aboutPatientUseCase: IAboutPatientUseCase by lazy {
        AboutPatientUseCase(
            patientRepository, meterRepository
        )
    }

    /**
     * The order matters: binding must exist before initView touches the view getters, and the
     * presenter is created after the views and listeners are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutPatientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initParam()
    }

    /**
     * Reloads every time the screen comes forward, so changes made in the edit screens appear on
     * return. On the first launch this runs after the load already started in initParam.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadPatientData()
    }

    /**
     * Hands the presenter the clinic and care-area configuration values that configRepository
     * returns at this moment, along with helpers taken from MyApplication.
     */
    override fun initParam() {
        presenter = AboutPatientPresenter(
            this,
            aboutPatientUseCase,
            CurrentTask.getInstance(),
            configRepository.clinicConfiguration,
            configRepository.careAreaConfiguration,
            (application as MyApplication).getResourceService(),
            (application as MyApplication).getCountryInfoHelper(),
            NetworkController.getInstance(this)
        )
        presenter.loadPatientData()
    }

    private fun initView() {

        // Adds the header before any meter data arrives, so the meter section is never blank while
        // loading.
        addMeterListTitleView()

        constraintAboutPatientPhone.setOnClickListener(this)
        imgAboutPatientDismiss.setOnClickListener(this)
        imgAboutPatientEditProfile.setOnClickListener(this)
        imgAboutPatientEditTargetRange.setOnClickListener(this)
        imgAboutPatientEditCareArea.setOnClickListener(this)
        imgAboutPatientAddMeter.setOnClickListener(this)

        // China builds hide the whole meter section and the add-meter button. Meter data may still
        // be loaded into the hidden container.
        if (BuildConfig.IS_CHINA) {
            linearAboutPatientMeterList.gone()
            imgAboutPatientAddMeter.gone()
        }
    }

    /**
     * Glide shows the no-gender default avatar while loading and again if the load fails.
     */
    override fun showPatientAvatar(url: GlideUrl) {
        Glide.with(this@AboutPatientActivity).load(url)
            .apply(RequestOptions().error(R.drawable.default_avatar_no_gender).placeholder(R.drawable.default_avatar_no_gender))
            .into(imgAboutPatientAvatar)
    }

    override fun showPatientName(name: String) {
        textAboutPatientName.text = name
    }

    override fun showPatientAccount(account: String) {
        textAboutPatientAccount.text = account
    }

    /**
     * The edit button is made visible only once profile data has arrived, so it cannot be tapped
     * before there is anything to edit.
     */
    override fun showPatientProfile(
        date: String,
        gender: String,
        countryFlagByCountryCode: Int?,
        localPhoneNumber: String?
    ) {
        imgAboutPatientEditProfile.visible()
        textAboutPatientBirthDesc.text = date
        textAboutPatientGenderDesc.text = gender

        showPhoneDescription(countryFlagByCountryCode, localPhoneNumber)
    }

    /**
     * Same pattern as the profile section: the edit icon appears together with the first
     * target-range data.
     */
    override fun showPatientTargetRange(
        diabetesType: String,
        HbA1c: String,
        acRange: String,
        pcRange: String,
        bedtimeRange: String
    ) {
        imgAboutPatientEditTargetRange.visible()
        textAboutPatientDiabetesTypeDesc.text = diabetesType
        textAboutPatientHbA1cDesc.text = HbA1c
        textAboutPatientACDesc.text = acRange
        textAboutPatientPCDesc.text = pcRange
        textAboutPatientBedTimeDesc.text = bedtimeRange
    }

    /**
     * Asks the presenter whether editing is allowed; the presenter may respond by calling
     * showEditCareInfoButton. The list itself is rebuilt either way.
     */
    override fun showPatientPracticeGroup(careArea: List<PatientEntity.CareArea>) {
        presenter.checkEditCareInfoEnable()
        generatePracticeGroupView(careArea)
    }

    override fun showEditCareInfoButton() {
        imgAboutPatientEditCareArea.visible()
    }

    override fun showPatientGlucoseMeter(meterList: List<MeterEntity>) {
        generateMeterListItemView(meterList)
    }

    /**
     * The childCount guard keeps a second title from being added when the container already holds
     * views.
     */
    private fun addMeterListTitleView() {
        if (linearAboutPatientMeterList.childCount == 0) {
            linearAboutPatientMeterList.addView(createTitleView(getString(R.string.glucose_meter)))
        }
    }

    /**
     * Rebuilds the list from scratch so repeated loads do not stack rows. For 3 meters the
     * container ends up as title, item, divider, item, divider, item, which is 6 children. An
     * empty list leaves only the title.
     */
    private fun generateMeterListItemView(meterList: List<MeterEntity>) {

        linearAboutPatientMeterList.removeAllViews()
        addMeterListTitleView()

        meterList.forEachIndexed { index, meter ->
            linearAboutPatientMeterList.addView(createMeterItem(meter))
            if (meterList.isNotEmpty()) {
                // A divider goes between rows but not after the last one. For index 0 of 2 a
                // divider is added; for index 1 it is skipped.
                if (index != meterList.size - 1)
                    linearAboutPatientMeterList.addView(createDecoration())
            }
        }
    }

    /**
     * Unlike the meter list, this one has no title, so an empty care-area list leaves the
     * container with no children.
     */
    private fun generatePracticeGroupView(careArea: List<PatientEntity.CareArea>) {
        linearAboutPatientCareArea.removeAllViews()
        careArea.forEachIndexed { index, area ->
            linearAboutPatientCareArea.addView(createCareAreaItems(area))
            if (careArea.isNotEmpty()) {
                if (index != careArea.size - 1)
                    linearAboutPatientCareArea.addView(createDecoration())
            }
        }
    }

    /**
     * Header text at 70% alpha with a 10dp bottom margin. dp2px converts dp to pixels for the
     * current screen density.
     */
    private fun createTitleView(title: String): AppCompatTextView {
        return AppCompatTextView(this).apply {
            setTextColor(ContextCompat.getColor(context, R.color.enterprise_black))
            alpha = 0.7f
            textSize = 15f
            text = title

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { layoutParams ->
                layoutParams.setMargins(0, 0, 0, AppUtils.dp2px(context, 10f))
            }
        }
    }

    /**
     * Builds one meter row: the serial number on the left and an arrow on the right, both
     * vertically centred, with 10dp top and bottom margins that set the row height.
     */
    private fun createMeterItem(meter: MeterEntity): RelativeLayout {
        return RelativeLayout(this@AboutPatientActivity).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            this.addView(TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.enterprise_black))
                textSize = 18f
                text = meter.sn
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also { layoutParams ->
                    layoutParams.setMargins(
                        0,
                        AppUtils.dp2px(context, 10f),
                        0,
                        AppUtils.dp2px(context, 10f)
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                }
            })

            this.addView(AppCompatImageView(context).apply {
                setImageResource(R.drawable.ic_item_arrow_right_black)
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also { layoutParams ->
                    layoutParams.setMargins(
                        0,
                        AppUtils.dp2px(context, 10f),
                        0,
                        AppUtils.dp2px(context, 10f)
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            })

            // Tapping a row logs a click event with this activity's simple class name, then opens
            // the meter detail screen for this serial.
            this.setOnClickListener {

                MixPanelHelper.getInstance(this@AboutPatientActivity).sendCollectDataEvent(
                    this@AboutPatientActivity.javaClass.simpleName,
                    MixPanelBehavior.Click,
                    configRepository.clinicConfiguration.name
                )

                MeterInfoActivity.intent(this@AboutPatientActivity, meter.sn)
                // Closes this screen after launching meter info, so pressing back there does not
                // return to this activity.
                finish()
            }
        }
    }

    /**
     * Builds one care-area row: the area name on the left and a badge showing the area title on
     * the right.
     */
    private fun createCareAreaItems(careArea: PatientEntity.CareArea): RelativeLayout {
        return RelativeLayout(this@AboutPatientActivity).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            this.addView(TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.enterprise_black))
                textSize = 18f
                text = careArea.name
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also { layoutParams ->
                    layoutParams.setMargins(
                        0,
                        AppUtils.dp2px(context, 10f),
                        0,
                        AppUtils.dp2px(context, 10f)
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                }
            })
            this.addView(TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.enterprise_white))
                background = AppUtils.getDrawable(
                    context,
                    R.drawable.bg_search_patient_item_bedno_textview
                )
                // With a title, the badge gets 2dp of side padding around the text. With an empty
                // title the padding is removed, so the badge takes as little room as possible.
                if (careArea.title.isNotEmpty()) {
                    setPadding(AppUtils.dp2px(context, 2f), 0, AppUtils.dp2px(context, 2f), 0)
                    text = careArea.title
                } else {
                    text = ""
                    setPadding(0, 0, 0, 0)
                }
                textSize = 15f
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also { layoutParams ->
                    layoutParams.setMargins(
                        0,
                        AppUtils.dp2px(context, 10f),
                        0,
                        AppUtils.dp2px(context, 10f)
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            })

            this.setOnClickListener {
            }
        }
    }

    /**
     * A full-width divider 1dp tall, drawn in black at 20% alpha.
     */
    private fun createDecoration(): View {
        return View(this).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.pmd_black))
            alpha = 0.2f

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dp2px(context, 1f)
            )
        }
    }

    /**
     * The phone row is hidden only when both the flag and the number are null. If only the flag is
     * present, the number text is set to null and shows as empty.
     */
    private fun showPhoneDescription(countryFlagByCountryCode: Int?, localPhoneNumber: String?) {
        if (countryFlagByCountryCode == null && localPhoneNumber == null) {
            constraintAboutPatientPhone.gone()
            return
        }
        constraintAboutPatientPhone.visible()
        // A null flag leaves whatever image the view already had. On China builds the
        // world_flag_roc resource is swapped for world_flag_empty.
        countryFlagByCountryCode?.let {
            if (BuildConfig.IS_CHINA && it == R.drawable.world_flag_roc)
                imgAboutPatientCountry.setImageResource(R.drawable.world_flag_empty)
            else
                imgAboutPatientCountry.setImageResource(it)
        }
        textAboutPatientPhoneNumber.text = localPhoneNumber
    }

    /**
     * Dialing is offered only when SystemUtils reports telephony. Otherwise an alert explains that
     * calling is unavailable, and its confirm button simply closes the alert.
     */
    private fun prepareToCallPhone() {

        if (SystemUtils.isTelephonyEnabled(this)) {
            val patient = CurrentTask.getInstance().getCurrentPatient()
            // Builds an international form from the current patient's stored code and phone. For
            // example, code "1" and phone "5550100" give "+15550100", which is then converted by
            // the country helper.
            val countryCode = "+" + patient.code + patient.phone
            (application as MyApplication).getCountryInfoHelper().getLocalPhoneNumber(countryCode)?.let {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$it")
                intent.data = data
                startActivity(intent)
            }
        } else {
            this.alert(getString(R.string.cannot_use_the_call_function)) {
                positiveButton(R.string.confirm) {

                }
            }.show()
        }
    }

    /**
     * Dispatches by view id. A null view or an id not listed here is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgAboutPatientDismiss -> {
                finish()
            }
            R.id.constraintAboutPatientPhone -> {
                prepareToCallPhone()
            }
            // The edit screens are started without extras, and this activity stays open, so
            // onResume reloads the data when the user returns.
            R.id.imgAboutPatientEditProfile -> {
                startActivity(Intent().apply {
                    setClass(this@AboutPatientActivity, EditPatientProfileActivity::class.java)
                })
            }
            R.id.imgAboutPatientEditTargetRange -> {
                startActivity(
                    Intent(
                        this@AboutPatientActivity,
                        EditPatientTargetRangeActivity::class.java
                    )
                )
            }
            R.id.imgAboutPatientEditCareArea -> {
                startActivity(
                    Intent(
                        this@AboutPatientActivity,
                        EditPatientCareInfoActivity::class.java
                    )
                )
            }
            // Logs the same analytics event as a meter row tap, then opens MeterInfoActivity with
            // no serial and true as its third argument, and closes this screen.
            R.id.imgAboutPatientAddMeter -> {

                MixPanelHelper.getInstance(this).sendCollectDataEvent(
                    this@AboutPatientActivity.javaClass.simpleName,
                    MixPanelBehavior.Click,
                    configRepository.clinicConfiguration.name
                )

                MeterInfoActivity.intent(this@AboutPatientActivity, null, true)
                finish()
            }
        }
    }
}
