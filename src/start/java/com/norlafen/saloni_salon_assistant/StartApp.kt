/*
 * Runs the whole app once under Robolectric against a local backend and reports where it lands.
 * The server's URL goes into a system property before any activity is built. A loop then advances
 * the main looper three seconds at a time and launches whatever activity the current one started,
 * until none is started. The final activity's fragment, texts and a rendered image of its window
 * are reported, and the server shuts down even if a step throws.
 */
package com.norlafen.saloni_salon_assistant

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norlafen.saloni_salon_assistant.di.AppModule
import com.norlafen.saloni_salon_assistant.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

/**
 * The start: the backend stand-in on 127.0.0.1, then the app from its launcher activity in
 * Robolectric. It idles past the splash, follows the screens it opens, prints the screen reached
 * (activity, fragment, texts) and saves it as target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = BackendServer()
        val url = server.start()
        System.setProperty(AppModule.SERVER_PROPERTY, url)
        println("Backend stand-in: $url")
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                val next = shadowOf(activity).nextStartedActivity ?: break
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                    .setup().get()
            }
            // One level of child fragments is added because a NavHostFragment keeps its shown
            // destination in its child manager. The last entry is the one printed.
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
            println("Screen: ${activity.javaClass.simpleName}")
            println("Fragment: ${fragments.lastOrNull()?.javaClass?.simpleName ?: "-"}")
            println("Texts: ${texts(activity.window.decorView)}")

            val decor = activity.window.decorView
            // With w360dp-h640dp at xhdpi (2x), the window measures 720 by 1280 pixels. Native
            // graphics mode makes draw produce real pixels.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File("target/start/screen.png")
            png.parentFile!!.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: ${png.absolutePath}")
        } finally {
            server.shutdown()
        }
    }
}
