/*
 * Checks where the splash sends the user from saved preferences alone: language choice on a first
 * run, login without a token, and the main screen of the saved role. Each case sets preferences
 * before building a fresh splash, because the routing happens after the splash has started.
 */
package com.norlafen.saloni_salon_assistant

import android.os.Looper
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.ui.language.LanguageActivity
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J1: the splash routes by first run, token and role. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the paused main looper three seconds runs the splash's delayed work. The
        // intent it started is only read, not launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunOpensLanguageChoice() {
        assertEquals(LanguageActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun withoutTokenOpensLogin() {
        PrefsHelper.setFirst(false)
        assertEquals(AuthActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun savedRoleOpensItsMainScreen() {
        PrefsHelper.setFirst(false)
        PrefsHelper.setToken("t")
        PrefsHelper.setIsSalon(true)
        assertEquals(MainSalonActivity::class.java.name, screenAfterSplash())
        // The salon flag is cleared first so that only the assistant role is saved for the second
        // run.
        PrefsHelper.setIsSalon(false)
        PrefsHelper.setIsAssistant(true)
        assertEquals(MainAssistantActivity::class.java.name, screenAfterSplash())
    }
}
