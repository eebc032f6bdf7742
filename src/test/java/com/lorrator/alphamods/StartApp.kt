package com.lorrator.alphamods

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on its host, Robolectric (left out of the test suite): serves the sample database
 * in stubs/sample-database, or the folder that -Ddatabase=DIR names, launches HomeActivity on a
 * connected network, prints each card as it shows and saves the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // A relative path resolves against the working directory.
        DatabaseServer(File(System.getProperty("database") ?: "stubs/sample-database")).use {
            val activity = startHome()
            sendConnectivity(true)
            val list = activity.findViewById<RecyclerView>(R.id.gamesList)
            val cards = { (0 until list.childCount).map { list.getChildAt(it) } }
            // The result is ignored: after the timeout, whatever has shown so far is printed and
            // saved.
            idleUntil { cards().isNotEmpty() && cards().all { it.findViewById<RoundedImageView>(R.id.iconLoadInList).drawable != null } }
            for (card in cards()) {
                println("${card.findViewById<TextView>(R.id.GameName).text} | ${card.findViewById<TextView>(R.id.LastUpdated).text}")
            }
            val screen = activity.window.decorView
            // createBitmap throws on a zero width or height, so the window must have been laid
            // out.
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            // FileOutputStream throws if the target folder does not exist.
            File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved the screen to target/home.png")
        }
    }
}
