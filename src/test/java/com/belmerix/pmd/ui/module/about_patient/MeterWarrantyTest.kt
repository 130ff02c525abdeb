/*
 * Registers the warranty of two meters for pt-2002 through register. For GM7001000002 the store
 * code comes from a camera frame holding a generated QR bitmap. For GM7001000005, which is first
 * placed on the server, the code is typed on the manual screen. Both must end on the server with
 * store code STORE001 in that order. An anonymous EventBus subscriber gathers the StoreInfo from
 * each StoreInfoEvent, so the store's latitude and longitude as served can be checked. The class
 * runs under Robolectric's native graphics, in which the QR bitmap is drawn.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.belmerix.network.event.StoreInfoEvent
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.store.StoreInfo
import com.belmerix.pmd.MeterJobSetup
import com.belmerix.pmd.MeterJobSetup.framesUntil
import com.belmerix.pmd.R
import com.belmerix.pmd.manual_input_store_code.ManualInputStoreCodeActivity
import com.belmerix.pmd.ui.module.code_scanner.CodeScannerActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeterWarrantyTest {
    @Test
    fun registersTheWarrantyWithAStoreCodeScannedOrTyped() {
        val server = MeterJobSetup.loggedInNurse()
        MeterJobSetup.serverMeter(server, "GM7001000005", "pt-2002", 505)
        MeterJobSetup.choosePatient("pt-2002")
        // The camera permission is granted so the scanner screen opens its camera view.
        shadowOf(MeterJobSetup.app).grantPermissions(Manifest.permission.CAMERA)
        val stores = mutableListOf<StoreInfo>()
        EventBus.getDefault().register(object {
            // A body that is not a GlobalResponseObject, or that has null data, is skipped; any
            // other data is cast to StoreInfo.
            @Subscribe fun onStore(event: StoreInfoEvent) { (event.body as? GlobalResponseObject<*>)?.data?.let { stores += it as StoreInfo } }
        })

        // The QR frame is handed to QRCodeView as if the camera had captured it, and the scanner
        // decodes STORE001 from it.
        register("GM7001000002") { QRCodeView.offerCameraFrame(qr("STORE001")) }
        register("GM7001000005") { scanner ->
            scanner.findViewById<View>(R.id.textCodeScannerInputTheStoreCode).performClick()
            val request = shadowOf(scanner).nextStartedActivityForResult
            val manual = Robolectric.buildActivity(ManualInputStoreCodeActivity::class.java, request.intent).setup().get()
            manual.findViewById<EditText>(R.id.editManualInputStoreCodeInputCode).setText("STORE001")
            manual.findViewById<View>(R.id.textManualInputStoreCodeNext).performClick()
            // Activities built separately do not pass results between them, so the manual screen's
            // result is given to the scanner by hand.
            shadowOf(scanner).receiveResult(request.intent, shadowOf(manual).resultCode, shadowOf(manual).resultIntent)
        }
        // The filter keeps only registrations with this store code, and the expected order is the
        // order register was called.
        assertEquals(listOf("GM7001000002", "GM7001000005"), server.warrantyRegistrations().filter { it.storeCode == "STORE001" }.map { it.sn })
        // the store's place as the server gives it
        assertEquals(listOf("51.5072", "-0.1276"), stores.first().let { listOf(it.latitude, it.longitude) })
    }

    /** The meter's page, its warranty line, "register", the store code from the scanner screen, "register" in the menu. */
    private fun register(sn: String, storeCode: (CodeScannerActivity) -> Unit) {
        // Opening the page with currentMeterSN shows that meter's details instead of the add flow.
        val controller = Robolectric.buildActivity(MeterInfoActivity::class.java, Intent(MeterJobSetup.app, MeterInfoActivity::class.java).putExtra("currentMeterSN", sn)).setup()
        val activity = controller.get()
        val warranty = activity.findViewById<TextView>(R.id.text_warranty_detail)
        // Registration starts only once the page shows this serial and its warranty reads
        // not_registered_yet.
        framesUntil { activity.findViewById<TextView>(R.id.text_MeterInfo_Meter_or_Add).text == sn && warranty.text == activity.getString(R.string.not_registered_yet) }
        activity.findViewById<View>(R.id.constraintWarrantyInfo).performClick()
        framesUntil { activity.findViewById<View>(R.id.textIncludeRegisterMeterBtn).isShown }
        activity.findViewById<View>(R.id.textIncludeRegisterMeterBtn).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(CodeScannerActivity::class.java, request.intent).setup().get()
        storeCode(scanner)
        // The scanner finishes by itself once it has a code; its result is then given back to the
        // meter page.
        framesUntil { scanner.isFinishing }
        shadowOf(activity).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val menuButton = activity.findViewById<View>(R.id.textIncludeMeterRegisterMenuBtn)
        framesUntil { menuButton.isShown }
        menuButton.performClick()
        // coverd_until is a format string, and the text before its first "%" is its fixed prefix,
        // so this waits for any "covered until" date.
        framesUntil { warranty.text.startsWith(activity.getString(R.string.coverd_until).substringBefore("%")) }
        // The page is destroyed so the second call starts from a fresh MeterInfoActivity.
        controller.pause().stop().destroy()
    }

    private fun qr(text: String): Bitmap {
        // The matrix is 300 by 300 modules, and each true module becomes a black pixel, each false
        // one a white pixel.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        return Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888).also { b ->
            for (y in 0 until m.height) for (x in 0 until m.width) b.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        }
    }
}
