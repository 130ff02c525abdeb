/*
 * Lets the user type a code by hand and returns it to the launching activity through setResult.
 * Input is filtered as it is typed, and afterTextChanged restyles the Next button. A debounced
 * Next tap uppercases the text, checks connectivity, hides the keyboard and hands the code to the
 * presenter. The presenter answers through setResultOK or showStoreNameErrorToast. Back and skip
 * both end with RESULT_CANCELED, and the "isSkipButton" extra tells the caller which of the two
 * was used.
 */
package com.belmerix.pmd.manual_input_store_code

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.ClickUtils
import com.belmerix.bionimeutils.NetworkUtil
import com.belmerix.bionimeutils.setOnClickPreventMultipleListener
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.databinding.ActivityManualInputStoreCodeBinding
import com.belmerix.pmd.ui.base.BaseActivity
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class ManualInputStoreCodeActivity : BaseActivity(),
    ManualInputStoreCodeContract.View,
    View.OnClickListener, TextWatcher,
    ClickUtils.OnPreventMultipleClickListener {
    /**
     * Created in initParam and called only from the Next handler, which uses it only after the
     * text has been checked.
     */
    private lateinit var presenter: ManualInputStoreCodeContract.Presenter
    private lateinit var binding: ActivityManualInputStoreCodeBinding
    /**
     * These getters read from binding on every access, so they work only after onCreate has
     * assigned binding.
     */
    private val constraintManualInputStoreCodeRootView get() = binding.constraintManualInputStoreCodeRootView
    private val editManualInputStoreCodeInputCode get() = binding.editManualInputStoreCodeInputCode
    private val imgManualInputStoreCodeGoBack get() = binding.imgManualInputStoreCodeGoBack
    private val imgManualInputStoreCodeScan get() = binding.imgManualInputStoreCodeScan
    private val includeManualInputStoreCodeSkip: View get() = binding.includeManualInputStoreCodeSkip.root
    private val textManualInputStoreCodeNext get() = binding.textManualInputStoreCodeNext
    private val textManualInputStoreCodeScanCode get() = binding.textManualInputStoreCodeScanCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualInputStoreCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initParam()
    }

    override fun initParam() {
        presenter = ManualInputStoreCodePresenter(this)
    }

    private fun initView() {
        imgManualInputStoreCodeGoBack.setOnClickListener(this)
        textManualInputStoreCodeNext.setOnClickPreventMultipleListener(this)
        imgManualInputStoreCodeScan.setOnClickListener(this)
        textManualInputStoreCodeScanCode.setOnClickListener(this)
        // The skip button sits inside an included layout, so it is looked up by id rather than
        // through binding; onClick routes it by that same id.
        findViewById<AppCompatTextView>(R.id.textIncludeScanQRCodeSkipButton).setOnClickListener(this)
        editManualInputStoreCodeInputCode.addTextChangedListener(this)

        // focus on
        editManualInputStoreCodeInputCode.requestFocus()

        // edit text filter
        editManualInputStoreCodeInputCode.filters = arrayOf(
            object : InputFilter {
                // Any inserted text that holds even one character outside [_a-zA-Z0-9] is rejected
                // whole by returning "". For example, pasting "AB-12" inserts nothing, not "AB12".
                // Returning null keeps the input as typed. A deletion has an empty source, which
                // never matches, so backspace always works.
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {

                    val resultString: String? = source.toString()

                    return if (checkEditStringIsHaveSpecialText(resultString.orEmpty())) {
                        ""
                    } else {
                        null
                    }
                }
            }
        )
        // 主視窗有變化時（關閉或打開鍵盤都會觸發）
        constraintManualInputStoreCodeRootView.viewTreeObserver.addOnGlobalLayoutListener { updateSkipVisibility() }
    }

    private fun updateSkipVisibility() {

        // The keyboard counts as open when the root view is taller than this layout by more than
        // 200 converted through AppUtils.dp2pxOnKeyBoard. For example, a 2400px root with a 1500px
        // layout gives a 900px gap, and the skip row is hidden when that gap exceeds the
        // threshold.
        val isShowKeyboard = constraintManualInputStoreCodeRootView.rootView.height -
                constraintManualInputStoreCodeRootView.height >
                AppUtils.dp2pxOnKeyBoard(
            this,
            200f)

        if (isShowKeyboard){
            // hide
            includeManualInputStoreCodeSkip.gone()

        } else{
            //show
            includeManualInputStoreCodeSkip.visible()
        }
    }

    /**
     * Returns true when at least one disallowed character appears anywhere in the string. An empty
     * string returns false.
     */
    private fun checkEditStringIsHaveSpecialText(edit: String): Boolean {
        val p: Pattern = Pattern.compile("[^_a-zA-Z0-9]")
        val m: Matcher = p.matcher(edit)
        return m.find()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgManualInputStoreCodeGoBack -> {
                goBackAndFinish()
            }
            // The scan controls only call onBackPressed and set no result of their own here.
            R.id.imgManualInputStoreCodeScan, R.id.textManualInputStoreCodeScanCode -> {
                onBackPressed()
            }
            R.id.textIncludeScanQRCodeSkipButton -> {

                clickScanQRCodeSkipButton()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

        // This only changes how the button looks. An empty field still accepts taps, and
        // onPreventMultipleClick ignores them.
        if (s.toString().isNotEmpty()) {
            textManualInputStoreCodeNext.setTextColor(ContextCompat.getColor(this,
                R.color.enterprise_white))
            textManualInputStoreCodeNext.setBackgroundResource(R.drawable.selector_shape_white_press_blue)
        } else {
            textManualInputStoreCodeNext.setTextColor(ContextCompat.getColor(this,
                R.color.enterprise_gray))
            textManualInputStoreCodeNext.setBackgroundResource(R.drawable.corners_bg_transparent_smoke)
        }
    }

    /**
     * RESULT_CANCELED with isSkipButton=true; goBackAndFinish differs only in the false flag.
     */
    private fun clickScanQRCodeSkipButton() {
        val intent = Intent()
        intent.putExtra("isSkipButton", true)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    private fun goBackAndFinish() {
        val intent = Intent()
        intent.putExtra("isSkipButton", false)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onPreventMultipleClick(v: View) {

        when (v.id) {
            R.id.textManualInputStoreCodeNext -> {

                // Locale.ENGLISH keeps case mapping independent of the device locale, so "ab_1"
                // always becomes "AB_1".
                val storeName: String =
                    editManualInputStoreCodeInputCode.text.toString().uppercase(Locale.ENGLISH)
                if (storeName.isNotEmpty()) {
                    // When offline, only a toast is shown: the presenter is not called and the
                    // screen stays open.
                    if (NetworkUtil.getConnectivityEnable(this)) {
                        KeyboardUtils.hideSoftInput(this)
                        presenter.checkStoreName(storeName)
                    } else {
                        Toast.makeText(this,
                            getString(R.string.please_check_connection_status),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


    /**
     * This is the only path that returns RESULT_OK. The uppercased code travels back in the
     * "storeName" extra.
     */
    override fun setResultOK(storeName: String) {
        val intent = Intent()
        intent.putExtra("storeName", storeName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showStoreNameErrorToast() {
        Toast.makeText(this, getString(R.string.not_legal_supplier), Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Request code that the caller matches in onActivityResult to pick up this screen's
         * result.
         */
        const val MANUAL_INPUT_STORE_CODE_RESULT = 426


        @JvmStatic
        fun intent(activity: Activity) {
            val intent = Intent(activity, ManualInputStoreCodeActivity::class.java)
            activity.startActivityForResult(intent, MANUAL_INPUT_STORE_CODE_RESULT)
        }
    }
}
