/*
 * Starts MainActivity under Robolectric with native graphics and lets the main looper run for
 * about three seconds. It then prints every visible text and writes a PNG of the whole window.
 */
package com.tornerex.jinyangrongmei

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welmenia.media.main.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README start (not a test): launches App and MainActivity under Robolectric against the
 * API server at -Dapp.baseUrl, prints the texts on screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 60 rounds of idle plus a 50 ms sleep give background work about 3 s to post its results
        // to the main looper.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val decor = activity.window.decorView
        // Running drawable animations are ended, so the screenshot shows their final state.
        decor.jumpDrawablesToCurrentState()
        printTexts(decor)
        // The bitmap uses the laid-out decor size. With the 360x760 dp xxhdpi qualifiers this is
        // 1080x2280 px.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped with all its children, so only on-screen texts are printed,
        // depth first.
        if (!view.isShown) return
        // Blank TextViews are not printed.
        if (view is TextView && view.text.isNotBlank()) println("[${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
