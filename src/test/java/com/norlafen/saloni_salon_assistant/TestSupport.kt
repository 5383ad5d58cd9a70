/*
 * Gives Robolectric tests a live backend through the Backend rule, plus helpers that drive screens
 * and read what they show. Before each test the rule starts the server, exposes it to the app
 * through a system property and makes list diffing synchronous; afterwards it clears the property
 * and stops the server. Network answers arrive off the main thread, so tests wait with idleUntil,
 * which keeps idling the main looper, while click and refuseRequestedPermission idle it once.
 */
package com.norlafen.saloni_salon_assistant

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.di.AppModule
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.util.concurrent.Executor

/** The backend stand-in on a free 127.0.0.1 port, reached through the app's own server setting. */
class Backend : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        System.setProperty(AppModule.SERVER_PROPERTY, server.start())
        // List adapters work out each new list on a shared background pool; on the calling thread
        // instead, a list shows its new rows at the next idle of the main looper, every time.
        AsyncDifferConfig.Builder::class.java.getDeclaredField("sDiffExecutor")
            .apply { isAccessible = true }.set(null, Executor { it.run() })
    }

    override fun after() {
        System.clearProperty(AppModule.SERVER_PROPERTY)
        server.shutdown()
    }

    /** A saved session of the seeded salon owner (id 1) or assistant (id 2), past the first run. */
    fun signIn(salon: Boolean) {
        val token = if (salon) "salon-session" else "assistant-session"
        // Maps the token to user 1 or 2 under the same lock that read() takes.
        synchronized(server.store) { server.store.tokens[token] = if (salon) 1 else 2 }
        PrefsHelper.setFirst(false)
        PrefsHelper.setToken(token)
        PrefsHelper.setIsSalon(salon)
        PrefsHelper.setIsAssistant(!salon)
    }

    /**
     * Runs block with the store as receiver while holding its lock; after signIn(true), read {
     * tokens["salon-session"] } gives 1.
     */
    fun <T> read(block: stubs.backend.Store.() -> T): T = synchronized(server.store) { server.store.block() }
}

/** Runs the main looper until [done] holds; the answers come back on OkHttp's threads. */
fun idleUntil(what: String = "condition", timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // fail throws, so a condition that never holds ends the test after about timeoutMs, with
        // what in the message.
        if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
        // done is checked before any sleep or idle, so a condition that already holds returns at
        // once.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

/** Every non-empty text shown under [root], in layout order. */
fun texts(root: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        // A hidden or gone view is skipped together with all of its children.
        if (v.visibility != View.VISIBLE) return
        // Buttons and EditTexts are TextViews too, so their labels and typed text are listed.
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/**
 * Matches substrings: shows("Save") holds when a view reads "Save changes".
 */
fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

/** The message of the alert dialog on screen, if one is showing. */
fun alertMessage(): String? {
    val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
    if (!dialog.isShowing) return null
    return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Location permission granted, location on, and the device at [lat], [lng]. */
fun setPosition(lat: Double, lng: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    locations.setLocationEnabled(true)
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        // Stamped with the current time so it is the newest fix, which the fused client here picks
        // by time.
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    })
}

/**
 * The activity this one started for a result, taken off Robolectric's list of started activities
 * too (it keeps both lists), so a later read of that list sees only what came after.
 */
fun Activity.takeStartedForResult(): ShadowActivity.IntentForResult =
    shadowOf(this).nextStartedActivityForResult.also { shadowOf(this).nextStartedActivity }

/** Answers the permission request this activity just made with a refusal. */
fun Activity.refuseRequestedPermission() {
    // A permission request is also recorded as an activity started for a result; taking it off
    // first keeps it out of later reads of started activities.
    takeStartedForResult()
    val request = shadowOf(this).lastRequestedPermission
    onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun View.click() {
    performClick()
    // Runs what the click posted; answers from the network still need idleUntil.
    shadowOf(Looper.getMainLooper()).idle()
}
