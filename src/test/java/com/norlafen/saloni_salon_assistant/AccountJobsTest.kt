/*
 * Drives the sign-in side of the app end to end under Robolectric against the test backend:
 * choosing a language, signing in by role, registering a salon with a sent code, and replacing a
 * forgotten password. Helpers type and click as a user would, then wait for either a started
 * activity or an alert. The checks read the backend's store or the saved preferences to confirm
 * what the server and the phone kept.
 */
package com.norlafen.saloni_salon_assistant

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import `in`.aabhasjindal.otptextview.OtpTextView
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.ui.language.LanguageActivity
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.map.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J2–J5: language, login, registering a salon, forgotten password. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val backend = Backend()

    /**
     * Fills the phone and password and presses login; the caller waits for the outcome.
     */
    private fun login(auth: AuthActivity, phone: String, password: String) {
        auth.type(R.id.phone_et, phone)
        auth.type(R.id.password_et, password)
        auth.findViewById<View>(R.id.login_btn).click()
    }

    private fun startedAfter(activity: Activity): String? {
        var next: Intent? = null
        // The wait ends on either outcome, a started screen or an alert, so a refusal returns null
        // instead of waiting for a screen that never starts.
        idleUntil("next screen") { next = shadowOf(activity).nextStartedActivity; next != null || alertMessage() != null }
        return next?.component?.className
    }

    private fun enterCode(activity: Activity, code: String) {
        (activity.findViewById<OtpTextView>(R.id.otp_view).getChildAt(0) as EditText).setText(code)
        // The code is written into the OTP view's first child, which the cast requires to be an
        // EditText. Idling the main looper then lets the screen react to the complete code.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunLanguageIsSavedAndSpeaksToTheServer() {
        val language = launch(LanguageActivity::class.java)
        language.findViewById<View>(R.id.english_btn).click()
        // Choosing English saves en and ends the first run, so the splash sends later starts to
        // login instead of here.
        assertEquals("en", PrefsHelper.getLanguage())
        assertFalse(PrefsHelper.isFirst())
        assertEquals(AuthActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)

        val auth = launch(AuthActivity::class.java)
        // English reads left to right, which applyLanguage sets on the window's decor view.
        assertEquals(View.LAYOUT_DIRECTION_LTR, auth.window.decorView.layoutDirection)
        login(auth, "500000001", "wrong")
        idleUntil("refusal") { alertMessage() != null }
        // The alert's text is the refusal message the backend sent.
        assertEquals("The phone or password is incorrect", alertMessage())
    }

    @Test
    fun registerScreenSwitchesToArabicRightToLeft() {
        PrefsHelper.setLanguage("en")
        val auth = launch(AuthActivity::class.java)
        auth.findViewById<View>(R.id.register_btn).click()
        // On the register screen, the language label switches to Arabic and the configuration to
        // right to left at once.
        auth.findViewById<TextView>(R.id.tv_lang).click()
        assertEquals("ar", PrefsHelper.getLanguage())
        assertEquals(View.LAYOUT_DIRECTION_RTL, auth.resources.configuration.layoutDirection)
    }

    @Test
    fun salonOwnerAndAssistantLandOnTheirMainScreens() {
        var auth = launch(AuthActivity::class.java)
        login(auth, "500000001", "123456")
        assertEquals(MainSalonActivity::class.java.name, startedAfter(auth))
        assertTrue(PrefsHelper.IsSalon())
        assertEquals(1, PrefsHelper.getUserId())
        // The token saved on the phone must be the one the backend issued for account 1.
        assertEquals(1, backend.read { tokens[PrefsHelper.getToken()] })

        auth = launch(AuthActivity::class.java)
        auth.findViewById<View>(R.id.tv_assistant).click()
        // The assistant tab hides the register button, so only salon owners can sign up here.
        assertEquals(View.GONE, auth.findViewById<View>(R.id.register_btn).visibility)
        login(auth, "500000002", "123456")
        assertEquals(MainAssistantActivity::class.java.name, startedAfter(auth))
        assertTrue(PrefsHelper.IsAssistant())
    }

    @Test
    fun loginShowsFieldErrorsAndServerRefusals() {
        val auth = launch(AuthActivity::class.java)
        login(auth, "", "123456")
        assertEquals("Required field", auth.findViewById<EditText>(R.id.phone_et).error)
        // an assistant's phone asked as a salon owner is refused too
        login(auth, "500000002", "123456")
        // null means an alert came instead of a new screen, and a refused login saves no token.
        assertNull(startedAfter(auth))
        assertTrue(alertMessage()!!.isNotEmpty())
        assertEquals("", PrefsHelper.getToken())
    }

    /** The register screen filled in: a city from the list, the location from the map picker. */
    private fun registerForm(phone: String): AuthActivity {
        // The position is set before the screen opens so the map picker starts from it and hands
        // back the same latitude.
        setPosition(24.7, 46.7)
        val auth = launch(AuthActivity::class.java)
        auth.findViewById<View>(R.id.register_btn).click()
        val cities = auth.findViewById<AutoCompleteTextView>(R.id.city_spinner)
        idleUntil("cities") { cities.adapter.count > 0 }
        auth.type(R.id.name_et, "New Salon")
        auth.type(R.id.phone_et, phone)
        auth.type(R.id.password_et, "secret1")
        // The city is picked by calling the dropdown's click listener with index 0, as if its
        // first row were tapped.
        cities.onItemClickListener.onItemClick(null, null, 0, 0)

        // the location: current position, then confirmed on the map picker
        auth.findViewById<View>(R.id.address_il).click()
        // The address field starts the map picker for a result. The picker is built from that same
        // intent, and its result is handed back to the register screen by hand.
        val pick = auth.takeStartedForResult()
        assertEquals(MapActivity::class.java.name, pick.intent.component!!.className)
        val map = Robolectric.buildActivity(MapActivity::class.java, pick.intent).setup().get()
        map.findViewById<View>(R.id.confirm_btn).click()
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).resultIntent)
        assertEquals(24.7, shadowOf(map).resultIntent.getDoubleExtra("lat", 0.0), 1e-9)
        return auth
    }

    @Test
    fun registeringASalonSendsAWhatsAppCodeAndOpensTheSalon() {
        val auth = registerForm("555123456")
        auth.findViewById<View>(R.id.register_btn).click()
        idleUntil("code screen") { auth.navController.currentDestination?.id == R.id.regOtpFragment }
        val (to, code) = backend.server.sentMessages.single()
        // The code is sent to the phone with the 966 country code put in front of the nine digits
        // typed.
        assertEquals("966555123456", to)
        assertEquals(6, code.length)

        enterCode(auth, code)
        assertEquals(MainSalonActivity::class.java.name, startedAfter(auth))
        // The backend now holds an owner account for the new phone, and the phone keeps a token
        // for it.
        assertTrue(backend.read { accounts.any { it.phone == "555123456" && it.isOwner == 1 } })
        assertTrue(PrefsHelper.getToken().isNotEmpty())
    }

    @Test
    fun aKnownPhoneGetsNoCodeAndAWrongCodeRegistersNothing() {
        var auth = registerForm("500000001")
        auth.findViewById<View>(R.id.register_btn).click()
        idleUntil("refusal") { alertMessage() != null }
        // A phone already registered is refused on the register screen itself: no code screen and
        // no message sent.
        assertEquals(R.id.registerFragment, auth.navController.currentDestination?.id)
        assertTrue(backend.server.sentMessages.isEmpty())

        auth = registerForm("555000111")
        auth.findViewById<View>(R.id.register_btn).click()
        idleUntil("code screen") { auth.navController.currentDestination?.id == R.id.regOtpFragment }
        // Picks a code that surely differs from the one sent: 222222 if the sent code is 111111,
        // and 111111 otherwise.
        val wrong = if (backend.server.sentMessages.single().second == "111111") "222222" else "111111"
        enterCode(auth, wrong)
        auth.findViewById<View>(R.id.next_btn).click()
        assertEquals(R.id.regOtpFragment, auth.navController.currentDestination?.id)
        // A wrong code starts no screen and creates no account.
        assertNull(shadowOf(auth).nextStartedActivity)
        assertFalse(backend.read { accounts.any { it.phone == "555000111" } })
    }

    /** Back on [screen] from the screen above it, [button] opens the code screen [code] once. */
    private fun AuthActivity.opensTheCodeScreenOnce(screen: Int, button: Int, code: Int) {
        // Popping first returns to screen. A single click must then open the code screen exactly
        // once; a second navigation would leave another code screen on the stack, and the final
        // pop would not land on screen.
        navController.popBackStack()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        findViewById<View>(button).click()
        idleUntil("code screen") { navController.currentDestination?.id == code }
        navController.popBackStack()
        assertEquals(screen, navController.currentDestination?.id)
    }

    @Test
    fun aScreenLeftAndReopenedOpensTheCodeScreenOnce() {
        val auth = registerForm("555123456")
        // Terms open on top of the register screen, so the helper's first pop comes back to it.
        auth.findViewById<View>(R.id.tv_terms).click()
        auth.opensTheCodeScreenOnce(R.id.registerFragment, R.id.register_btn, R.id.regOtpFragment)

        // Back to login, then through the forgotten-password phone screen to its code screen, to
        // repeat the same check there.
        auth.navController.popBackStack()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        auth.findViewById<View>(R.id.tv_forgot_password).click()
        auth.type(R.id.phone_et, "500000001")
        auth.findViewById<View>(R.id.next_btn).click()
        idleUntil("code screen") { auth.navController.currentDestination?.id == R.id.otpFragment }
        auth.opensTheCodeScreenOnce(R.id.phoneFragment, R.id.next_btn, R.id.otpFragment)
    }

    @Test
    fun aRefusedLocationPermissionLeavesTheRegisterScreenUsable() {
        val auth = launch(AuthActivity::class.java)
        auth.findViewById<View>(R.id.register_btn).click()
        idleUntil("cities") { auth.findViewById<AutoCompleteTextView>(R.id.city_spinner).adapter.count > 0 }
        // Location services are on, so the refused permission is the only thing that stops the
        // address from being read.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        auth.findViewById<View>(R.id.address_il).click()
        auth.refuseRequestedPermission()
        // No dialog may stay open over the form after the refusal.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    @Test
    fun forgottenPasswordIsReplacedThroughAWhatsAppCode() {
        val auth = launch(AuthActivity::class.java)
        auth.findViewById<View>(R.id.tv_forgot_password).click()
        auth.type(R.id.phone_et, "500000001")
        auth.findViewById<View>(R.id.next_btn).click()
        idleUntil("code screen") { auth.navController.currentDestination?.id == R.id.otpFragment }
        // The reset code goes to the same 966-prefixed number as a registration code would.
        assertEquals("966500000001", backend.server.sentMessages.single().first)
        // A complete code moves on to the new-password screen without pressing next.
        enterCode(auth, backend.server.sentMessages.single().second)
        assertEquals(R.id.newPassFragment, auth.navController.currentDestination?.id)
        auth.type(R.id.new_password_et, "fresh99")
        auth.type(R.id.confirm_new_password_et, "fresh99")
        auth.findViewById<View>(R.id.change_btn).click()
        idleUntil("back at login") { auth.navController.currentDestination?.id == R.id.loginFragment }

        login(auth, "500000001", "123456")
        // After the change, the old password is refused and the new one signs in.
        assertNull(startedAfter(auth))
        login(auth, "500000001", "fresh99")
        assertEquals(MainSalonActivity::class.java.name, startedAfter(auth))
    }
}
