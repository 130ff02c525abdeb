package com.belmerix.pmd

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.belmerix.pmd.ui.module.login.enterClinic
import com.belmerix.pmd.ui.module.login.enterOperator
import com.belmerix.pmd.ui.module.login.enterPassword
import com.belmerix.pmd.ui.module.login.launch
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Logs in as a new user does, after ClinicStandIn.start() saved the server: the launcher as the server-setting screen
 * opens it, clinic code, operator check, password (the steps of LoginSteps.kt, in the build's flavour). Returns the
 * screen the login opens (care areas or patient list).
 */
fun logIn(operator: String = "nurse01", password: String = "nurse01pw", clinic: String = "democlinic"): ActivityController<Activity> =
    enterPassword(enterOperator(enterClinic(launch(fromServerSetting = true), clinic), operator), password, keep = false)

/**
 * Waits for the screen to start another one, starts that one as the system does and moves the screen below it
 * to stopped (destroyed when it finished itself).
 */
fun next(from: ActivityController<out Activity>): ActivityController<Activity> {
    idleUntil { shadowOf(from.get()).peekNextStartedActivity() != null }
    val intent = shadowOf(from.get()).nextStartedActivity
    while (shadowOf(from.get()).nextStartedActivityForResult != null) Unit // Robolectric lists each start there too
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    from.pause()
    val to = Robolectric.buildActivity(cls, intent).setup()
    from.stop()
    if (from.get().isFinishing) from.destroy()
    return to
}

/**
 * Clicks the view that opens a screen for a result, starts that screen as the system does, lets `use` work on it
 * until it finishes, and hands its result back to the first screen.
 */
fun forResult(from: ActivityController<out Activity>, button: View, use: (Activity) -> Unit) {
    button.performClick()
    idleUntil { shadowOf(from.get()).peekNextStartedActivityForResult() != null }
    val request = shadowOf(from.get()).nextStartedActivityForResult
    while (shadowOf(from.get()).nextStartedActivity != null) Unit // Robolectric lists it there too
    @Suppress("UNCHECKED_CAST")
    val child = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent)
    from.pause()
    child.setup()
    use(child.get())
    idleUntil { child.get().isFinishing }
    shadowOf(from.get()).receiveResult(request.intent, shadowOf(child.get()).resultCode, shadowOf(child.get()).resultIntent)
    from.resume()
    child.pause().stop().destroy()
}

/** Opens the QR scanner with the click and shows its camera a QR code of the text (needs @GraphicsMode(NATIVE)). */
fun scanQr(from: ActivityController<out Activity>, qrButton: View, text: String) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    forResult(from, qrButton) {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val frame = Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until m.height) for (x in 0 until m.width) frame.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        QRCodeView.offerCameraFrame(frame)
    }
}

/** The rows a list shows on the screen, after it lays out its latest data. */
fun rows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
    list.layout(list.left, list.top, list.right, list.bottom)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The list's row at the position, scrolled onto the screen. */
fun row(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    rows(list)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The text a view of the row shows. */
fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/**
 * A finger drags the list down from its top and lets go: the spinner starts. The widget calls its listener when
 * the spinner's view animation ends (View.onAnimationEnd), which Robolectric never calls, so that call is made here.
 */
fun pullDown(v: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) {
    val t = SystemClock.uptimeMillis()
    val x = v.width / 2f
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
    for (i in 1..10) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10f + i * 80, 0))
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 810f, 0))
    check(v.isRefreshing) { "the pull did not start a refresh" }
    listener.onRefresh()
}
