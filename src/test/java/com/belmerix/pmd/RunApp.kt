package com.belmerix.pmd

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmerix.pmd.ui.module.login.medical.MedicalLoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test (surefire's default includes skip the name): starts the app as README says. The clinic-server stand-in
 * runs on 127.0.0.1 and is saved as the app's server, MyApplication is up, then the launcher activity starts; its
 * views are printed and the screen is saved as a PNG.   mvn -B test -Dtest=RunApp [-Dshot=/path/shot.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        val server = ClinicStandIn.start()
        println("clinic server stand-in at ${server.url()}")
        val activity = Robolectric.buildActivity(MedicalLoginActivity::class.java).setup().get()
        idleUntil { true }
        val root = activity.window.decorView
        dump(root, "")
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("shot", "shot.png")).absoluteFile
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${bmp.width}x${bmp.height} -> $out")
        server.stop()
    }

    private fun dump(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        println("$indent${v.javaClass.simpleName} $id" + ((v as? TextView)?.let { " \"${it.text}\"" } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
