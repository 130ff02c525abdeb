package com.belmerix.pmd.ui.module.login

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.next
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** A camera picture of a QR code that holds the text. */
fun qrFrame(text: String): Bitmap {
    val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
    val bmp = Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888)
    for (y in 0 until m.height) for (x in 0 until m.width) bmp.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
    return bmp
}

/**
 * Opens the scanner with the click, shows its camera a QR code of the text and hands the scanner's answer back to
 * the screen, as the system does. Returns the scanner.
 */
fun scan(from: ActivityController<out Activity>, qrButton: Int, text: String): ActivityController<CodeScannerActivity> {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    from.get().findViewById<View>(qrButton).performClick()
    val request = shadowOf(from.get()).nextStartedActivityForResult
    shadowOf(from.get()).nextStartedActivity // the same start, in the list of all starts
    from.pause()
    val scanner = Robolectric.buildActivity(CodeScannerActivity::class.java, request.intent).setup()
    QRCodeView.offerCameraFrame(qrFrame(text))
    idleUntil { scanner.get().isFinishing }
    shadowOf(from.get()).receiveResult(request.intent, shadowOf(scanner.get()).resultCode, shadowOf(scanner.get()).resultIntent)
    from.resume()
    return scanner
}

/**
 * The launcher as the app opens it (after the server setting when fromServerSetting); the China flavour asks for the
 * privacy policy first, until it is agreed: the user agrees (or declines).
 */
fun launch(fromServerSetting: Boolean = false, agreePrivacyPolicy: Boolean = true): ActivityController<MedicalLoginActivity> {
    val intent = Intent(RuntimeEnvironment.getApplication(), MedicalLoginActivity::class.java)
    return Robolectric.buildActivity(MedicalLoginActivity::class.java, intent.putExtra("FromServerSetting", fromServerSetting))
        .setup().also { answerPrivacyPolicy(agreePrivacyPolicy) }
}

/**
 * Answers the privacy policy the China flavour's launcher shows while it is not agreed (a new server setting forgets
 * it), then waits for the answer to be stored. The international flavour asks nothing.
 */
fun answerPrivacyPolicy(agree: Boolean = true) {
    val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())
    if (!BuildConfig.IS_CHINA || db.getConfig("CLINIC_INFO", "PrivacyPolicy", "") == "true") return
    val policy = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.textPrivacyPolicyDialogTitle) != null }
    (policy as AlertDialog).getButton(if (agree) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
    idleUntil { db.getConfig("CLINIC_INFO", "PrivacyPolicy", "") == agree.toString() }
}

/** Picks the region in the launcher's region list. */
fun pickRegion(login: MedicalLoginActivity, name: String) {
    login.findViewById<View>(R.id.constraintMedicalLoginRegion).performClick()
    val dialog = ShadowDialog.getLatestDialog()
    val group = dialog.findViewById<RadioGroup>(R.id.radioGroupDialogRegionSelect)
    group.check((0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == name }.id)
    dialog.findViewById<View>(R.id.btnDialogRegionSelect).performClick()
}

/**
 * Types the clinic code (the privacy policy agreed first where the China launcher asks for it), verifies it and
 * confirms the clinic where the app asks (the international launcher opened on its own); returns the operator check.
 */
fun enterClinic(login: ActivityController<out Activity>, code: String = "democlinic"): ActivityController<Activity> {
    answerPrivacyPolicy()
    login.get().findViewById<EditText>(R.id.edt_search).setText(code)
    login.get().findViewById<View>(R.id.linearMedicalLoginStartVerify).performClick()
    if (!BuildConfig.IS_CHINA && !login.get().intent.getBooleanExtra("FromServerSetting", false)) {
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnDialogUnitCheckContinue) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogUnitCheckContinue).performClick()
    }
    return next(login)
}

/** Types the operator id on the operator check and goes on; returns the password screen. */
fun enterOperator(check: ActivityController<Activity>, operator: String = "nurse01"): ActivityController<Activity> {
    check.get().findViewById<EditText>(R.id.edt_search).setText(operator)
    check.get().findViewById<View>(R.id.linearCheckOperatorContinue).performClick()
    return next(check)
}

/** Once the operator shows, types the password, sets "keep login" and logs in. */
fun typePassword(login: Activity, password: String, keep: Boolean) {
    idleUntil { login.findViewById<TextView>(R.id.text_operator_login_operator_name).text.isNotEmpty() }
    login.findViewById<EditText>(R.id.edit_operator_login_password).setText(password)
    val keepLogin = login.findViewById<CheckBox>(R.id.checkbox_operator_login_keep_login)
    if (keepLogin.isChecked != keep) keepLogin.performClick()
    login.findViewById<View>(R.id.linearOperatorLoginBtnContinue).performClick()
}

/** typePassword with the right password; returns the screen the login opens. */
fun enterPassword(login: ActivityController<Activity>, password: String, keep: Boolean): ActivityController<Activity> {
    typePassword(login.get(), password, keep)
    return next(login)
}

/** The text of the latest snackbar on the screen, or null. */
fun snackbar(activity: Activity): String? {
    fun find(v: View): TextView? = if (v.id == R.id.snackbar_text) v as TextView
        else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(activity.window.decorView)?.text?.toString()
}

/** The message of the latest ShortMsgDialog, or null. */
fun shortMsg(): String? =
    ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textShortMsgDialogText)?.text?.toString()
