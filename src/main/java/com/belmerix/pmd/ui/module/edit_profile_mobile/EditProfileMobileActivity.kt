/*
 * Lets the user pick a calling region from a flag spinner and type a phone number, then returns
 * the checked pair to the calling screen. A caller starts it through intentForResult, passing a
 * calling code and the current number as intent extras. initView builds the region list,
 * preselects a spinner row and fills the text field from those extras. Choosing a row stores its
 * calling code, and Done hands that code and the typed text to the presenter. The presenter
 * answers through checkPhoneSuccess, which sets the result and closes the screen, or through one
 * of the error methods.
 */
package com.belmerix.pmd.ui.module.edit_profile_mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.belmerix.bionimeutils.IntentExtraInt
import com.belmerix.bionimeutils.IntentExtraString
import com.belmerix.bionimeutilsandroid.CountriesFetcher
import com.belmerix.bionimeutilsandroid.CountryInfoHelper
import com.belmerix.bionimeutilsandroid.ICountryInfoHelper
import com.belmerix.bionimeutilsandroid.vo.type.CountryIso
import com.belmerix.network.APICode
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.MyApplication
import com.belmerix.pmd.R
import com.belmerix.pmd.ui.base.BaseActivity
import com.google.i18n.phonenumbers.PhoneNumberUtil

class EditProfileMobileActivity : BaseActivity(), EditProfileMobileContract.View, View.OnClickListener {
    companion object {
        const val RequestCodeEditPatientPhone = 1000
        const val RequestCodeEditEmergencyPhone = 1001
        /**
         * These extension properties read and write intent extras under the keys "country" and
         * "currentPhoneNumber".
         */
        var Intent.country: Int by IntentExtraInt("country")
        var Intent.currentPhoneNumber: String? by IntentExtraString("currentPhoneNumber")

        /**
         * The defaults -1 and "" give no region match and an empty field. The caller receives the
         * checked values in onActivityResult under the requestCode it passed here.
         */
        fun intentForResult(activity: Activity, requestCode: Int, country: Int = -1, currentPhoneNumber: String = "") {
            Intent(activity, EditProfileMobileActivity::class.java).apply {
                this.country = country
                this.currentPhoneNumber = currentPhoneNumber
            }.run { activity.startActivityForResult(this, requestCode) }
        }
    }

    /**
     * Used only to look up flag drawables, and created on first access in initView. The presenter
     * is given the application's helper instead of this one.
     */
    private val countryInfoHelper: ICountryInfoHelper by lazy {
        CountryInfoHelper().apply { init(this@EditProfileMobileActivity) }
    }
    private lateinit var presenter: EditProfileMobileContract.Presenter
    private lateinit var countryNumber: List<String>
    private lateinit var countryImages: List<Int?>
    /**
     * Index into countryIsoList of the row preselected in the spinner.
     */
    private var currentCountryPosition: Int = 0
    /**
     * Calling code passed to the presenter on Done. Only the spinner listener writes it.
     */
    private var currentCountryCode: Int = 0
    /**
     * These fallback indexes point at CHINA (1) and TAIWAN (2) in countryIsoList.
     */
    private var chinaDefaultCountryPosition = 1
    private var defaultCountryPosition = 2

    private lateinit var countryIsoList: ArrayList<CountryIso>
    private var countryList: CountriesFetcher.CountryList = CountriesFetcher.CountryList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile_mobile)
        initView()
        // Runs after initView, so the presenter does not exist until the views are already wired.
        initParam()
    }

    fun initView() {
        countryIsoList = arrayListOf(
                CountryIso.UNITEDSTATES,
                CountryIso.CHINA,
                CountryIso.TAIWAN,
                CountryIso.HONGKONG,
                CountryIso.MACAU,
                CountryIso.MALAYSIA,
                CountryIso.SINGAPORE
        )
        // The list must be filled before receiveIntent, which searches it for the incoming calling
        // code.
        countryList = CountriesFetcher.getCountries(this, countryIsoList)
        receiveIntent(intent)
        // Both lists stay parallel to countryList and give one adapter row per fetched country.
        countryNumber = countryList.map { it.displayPhoneCode }
        countryImages = countryList.map { countryInfoHelper.getCountryFlagByDialCode(it.dialCode) }

        val mAdapter = EditProfileMobileAdapter(this, countryImages, countryNumber)
        findViewById<Spinner>(R.id.spinnerRegion).adapter = mAdapter
        // The preselection is applied before the listener is attached.
        findViewById<Spinner>(R.id.spinnerRegion).setSelection(currentCountryPosition)
        findViewById<Spinner>(R.id.spinnerRegion).onItemSelectedListener = mSpinnerSelectedListener
        findViewById<Button>(R.id.btnEditPatientDone).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textEditPatientCancel).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.editPhoneNumber)
                .setSelection(findViewById<AppCompatEditText>(R.id.editPhoneNumber).text?.length ?: 0)
    }

    private val mSpinnerSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // The spinner position indexes countryIsoList directly, so the fetched list must keep
            // the same order and length as countryIsoList.
            val iso = countryIsoList[position]
            // libphonenumber maps a region code to its calling code, for example "HK" to 852.
            currentCountryCode = phoneUtil.getCountryCodeForRegion(iso.value)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    override fun initParam() {
        val appService = (application as MyApplication).resourceService
        val countryInfoHelper = (application as MyApplication).countryInfoHelper
        presenter = EditProfileMobilePresenter(this, appService, countryInfoHelper)
    }

    private fun receiveIntent(receiveIntent: Intent) {
        val receiveCountryCode = receiveIntent.country
        // Chosen when the incoming code matches no listed region.
        currentCountryPosition = if (BuildConfig.IS_CHINA) {
            chinaDefaultCountryPosition
        } else {
            defaultCountryPosition
        }
        // Preselect the region whose calling code matches the one passed in
        countryIsoList.withIndex().forEach {
            val iso = it.value
            val index = it.index
            // libphonenumber maps an unknown code such as the default -1 to "ZZ", which matches no
            // entry, so the fallback position stays.
            if (PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(receiveCountryCode) == iso.value) {
                currentCountryPosition = index
            }
        }
        showPhoneNumber(receiveIntent.currentPhoneNumber)
    }

    private fun showPhoneNumber(phoneNumber: String?) {
        findViewById<AppCompatEditText>(R.id.editPhoneNumber).text = Editable.Factory.getInstance().newEditable(phoneNumber)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnEditPatientDone -> {
                // The presenter validates the number and then calls back checkPhoneSuccess,
                // showErrorToast or showErrorDialog.
                presenter.checkPhoneFormat(currentCountryCode, findViewById<AppCompatEditText>(R.id.editPhoneNumber).text.toString())
            }
            R.id.textEditPatientCancel -> {
                hideSoftKeyboard(findViewById(R.id.editPhoneNumber))
                // No result is set on this path, so the caller receives RESULT_CANCELED.
                finish()
            }
        }
    }

    private fun hideSoftKeyboard(input: AppCompatEditText) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
    }

    override fun showErrorDialog(errorMessage: Int) {
        val builder = AlertDialog.Builder(this)
        // APICode.SYSTEMERROR shows the sync-failure text, and every other code shows the generic
        // unknown-error text. The positive button only dismisses the dialog.
        val message = when (errorMessage) {
            APICode.SYSTEMERROR -> {
                resources.getString(R.string.synchronization_failed)
            }
            else -> {
                resources.getString(R.string.unknown_error)
            }
        }
        builder.setMessage(message)
                .setPositiveButton(resources.getString(R.string.determine)) { _, _ -> }
                .create().show()
    }

    override fun showErrorToast(errorMessage: String) {
        val toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun checkPhoneSuccess(countryNumber: Int, phoneNumberChecked: String) {
        val intent = Intent().apply {
            // The caller reads the validated calling code and number back under these two keys.
            putExtra("countryNumber", countryNumber)
            putExtra("phoneNumberChecked", phoneNumberChecked)
        }
        setResult(Activity.RESULT_OK, intent)
        hideSoftKeyboard(findViewById(R.id.editPhoneNumber))
        finish()
    }
}
