/*
 * Application start-up that forces the light theme for the whole app and initialises PrefsHelper
 * once with the application context, before any activity is created.
 */
package com.norlafen.saloni_salon_assistant

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        PrefsHelper.init(applicationContext)
    }
}
