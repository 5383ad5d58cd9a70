/*
 * Drives the Firebase messaging service directly and checks what it leaves behind: the posted
 * notification, its channel sound, its large icon and the stored FCM token. deliver feeds a data
 * message through the service's own intent handling on a worker thread, waits for that thread to
 * end, then reads the single notification that NotificationManager now holds. aspect turns the
 * notification's large icon into a width-to-height ratio, which tells the app icon apart from a
 * downloaded image. The token test follows a token from onNewToken into PrefsHelper and then onto
 * the server once a signed-in salon opens its main screen.
 */
package com.norlafen.saloni_salon_assistant

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.di.AppModule
import com.norlafen.saloni_salon_assistant.fcm.MyFirebaseMessagingService
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J21: push messages and the FCM token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val backend = Backend()

    /** Delivers a data message as Firebase does: the intent handed to the service off the main thread. */
    private fun deliver(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // handleIntent runs off the main thread, as the description above says, so the service's
        // work, image loading included, happens as it would on a device; waiting on the worker's
        // liveness makes sure the notification is read only after that work is done.
        val worker = Thread { service.handleIntent(intent) }.apply { start() }
        idleUntil("notification") { !worker.isAlive }
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails when nothing or more than one notification was posted, so each delivery
        // must post exactly one.
        return shadowOf(manager).allNotifications.single()
    }

    /**
     * The ratio is intrinsic width over intrinsic height: 1.0 for a square icon, and 160 / 90 ≈
     * 1.78 for the served salon image; !! fails the test if the icon cannot be loaded as a
     * drawable.
     */
    private fun aspect(notification: Notification) =
        notification.getLargeIcon().loadDrawable(RuntimeEnvironment.getApplication())!!
            .let { it.intrinsicWidth.toDouble() / it.intrinsicHeight }

    @Test
    fun dataMessageShowsANotificationWithTheAppIcon() {
        val notification = deliver("title" to "New booking", "body" to "Sara at 10:00")
        assertEquals("my_channel", notification.channelId)
        assertEquals("New booking", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Sara at 10:00", notification.extras.getString(Notification.EXTRA_TEXT))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // The channel's sound URI is expected to end in a numeric resource id, which is turned
        // back into its entry name; toInt throws if that last segment is not a number.
        assertEquals("notification", manager.getNotificationChannel("my_channel").sound.lastPathSegment?.let {
            RuntimeEnvironment.getApplication().resources.getResourceEntryName(it.toInt())
        })
        // the app icon is square
        assertEquals(1.0, aspect(notification), 0.05)
    }

    @Test
    fun messageWithAnImageShowsThatImage() {
        val url = System.getProperty(AppModule.SERVER_PROPERTY) + "files/salon-1.png"
        val notification = deliver("title" to "Offer", "body" to "20% off", "imageUrl" to url)
        // the served salon image is 160 x 90
        assertEquals(160.0 / 90, aspect(notification), 0.05)
    }

    @Test
    fun messageWhoseImageCannotBeLoadedIsStillShown() {
        val url = System.getProperty(AppModule.SERVER_PROPERTY) + "files/missing.png"
        // The file does not exist on the server, so only the title is checked to show that a
        // failed image load does not stop the notification.
        val notification = deliver("title" to "Offer", "body" to "20% off", "imageUrl" to url)
        assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun newTokenIsSavedAndSentByTheBookingsScreen() {
        // onNewToken is called before anyone signs in, so the token can only be kept locally at
        // this point.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", PrefsHelper.getFCMToken())
        backend.signIn(salon = true)
        Robolectric.buildActivity(MainSalonActivity::class.java).setup()
        // The token reaches the server only once a signed-in salon opens MainSalonActivity;
        // account 1 is the account that backend.signIn(salon = true) uses.
        idleUntil("token on the server") { backend.read { account(1)!!.fcmToken } == "fcm-token-1" }
        // Runs whatever main-thread work is still queued after the upload, so nothing is left
        // pending when the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
