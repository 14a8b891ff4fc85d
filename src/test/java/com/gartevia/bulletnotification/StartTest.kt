package com.gartevia.bulletnotification

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start in the host (README): BulletApplication and MainActivity from the manifest; prints the
 * texts of the first screen and, once the user has granted the permissions, of the home screen,
 * with a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @After
    fun tearDown() = Host.reset()

    @Test
    fun startsFromTheManifest() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Host.startMainActivity()
        val activity = controller.get()
        println("First screen: ${Host.texts()}")

        Host.grantPermissions(context)
        controller.pause().resume()
        Host.idle()
        Host.click(context.getString(R.string.permission_get_start))
        val texts = Host.texts()
        println("Home screen: $texts")
        assertTrue(texts.contains(context.getString(R.string.home_title)))

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
