/*
 * Handles Firebase Cloud Messaging events. Each new registration token is stored in PrefsHelper.
 * For each incoming message, the service broadcasts the action "com.Saloni.Notify" and then posts
 * a notification built from the message's data map. showNotification recreates the channel on
 * every call, reads the title, body and optional imageUrl keys, and loads the large icon through
 * Glide synchronously before posting.
 */
package com.norlafen.saloni_salon_assistant.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.data.PrefsHelper

import java.util.Random

private const val CHANNEL_ID = "my_channel"

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FcmService", "onNewToken")
        // Reads the stored token before the next line overwrites it, so this logs whether a
        // previous token existed.
        Log.d("FcmService", "onNewToken: stored token present = ${PrefsHelper.getFCMToken().isNotEmpty()}")
        PrefsHelper.setFCMToken(token)
        sendRegistrationToServer(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Sent before the notification is built, so receivers learn of the message without waiting
        // for the image load.
        sendBroadCast()
        Log.d("FcmService", "onMessageReceived: " + remoteMessage.data)
        showNotification(remoteMessage.data)
    }

    private fun sendRegistrationToServer(token: String) {
        Log.d("FcmService", "sendRegistrationTokenToServer()")
    }

    private fun showNotification(data: Map<String, String>) {


        // Addresses the raw notification sound as an android.resource URI built from the package
        // name.
        val soundUri =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.notification)

        Log.d("FcmService", "showNotification: $data")
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel must exist before notify on Android 8 and later; creating it again with the
        // same id is allowed.
        createNotificationChannel(notificationManager)


        // A missing key gives null; a null title or body leaves that field empty, and a null
        // imageUrl keeps the app icon.
        val image = data["imageUrl"]

        // From Android 8 the channel's sound and importance take precedence over setSound here.
        // The vibration pattern alternates wait and on times in milliseconds, so nine 500s give
        // four 500 ms pulses after a 500 ms delay.
        val builder =
            NotificationCompat.Builder(this, CHANNEL_ID).setAutoCancel(
                true
            )
                .setSmallIcon(R.drawable.app_icon) // Set your notification icon here
                .setContentTitle(data["title"])
                .setContentText(data["body"])
                .setSound(soundUri)
            .setVibrate(longArrayOf(500, 500, 500, 500, 500, 500, 500, 500, 500))


        // The app icon is the large icon unless the message carries an image
        var bitmap: FutureTarget<Bitmap> = Glide.with(this)
            .asBitmap()
            .load(R.drawable.app_icon)
            .submit()

        // When imageUrl is present, its request replaces the app icon one, which is let go.
        image?.let {
            Glide.with(this).clear(bitmap)
            bitmap = Glide.with(this)
                .asBitmap()
                .load(it)
                .submit()
        }

        // get() blocks until Glide finishes loading; onMessageReceived runs off the main thread,
        // where blocking is allowed. An image that cannot be loaded leaves no large icon.
        builder.setLargeIcon(runCatching { bitmap.get() }.getOrNull())



        // Random ids are rarely equal, so each message usually adds a new notification; if two ids
        // match, the later notification replaces the earlier one.
        notificationManager.notify(Random().nextInt(), builder.build())

        // The bitmap goes back to Glide only once the notification has been posted.
        Glide.with(this).clear(bitmap)
    }

    private fun createNotificationChannel(notificationManager: NotificationManager) {

        val soundUri =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.notification)


        // Tags the channel sound with alarm usage rather than notification usage.
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()


        // High importance lets the notification appear as a heads-up banner.
        val importance = NotificationManager.IMPORTANCE_HIGH
        // After the first creation, later calls with "my_channel" update only the name and
        // description. Changing soundUri, audioAttributes or importance therefore has no effect on
        // devices that already have this channel.
        val channel = NotificationChannel(CHANNEL_ID, "Saloni Channel", importance)
        channel.description = "A notification from Saloni"
        channel.enableLights(true)
        channel.lightColor = Color.GREEN
        channel.setSound(soundUri, audioAttributes)
        notificationManager.createNotificationChannel(channel)
    }


    private fun sendBroadCast() {
        // The intent names no package or component and carries no extras, so any receiver
        // registered for this action gets only the bare signal.
        val intent = Intent()
        intent.action = "com.Saloni.Notify"
        sendBroadcast(intent)
    }


}
