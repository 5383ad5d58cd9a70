/*
 * Walks a signed-in salon owner through the screens of MainSalonActivity by tapping
 * bottom-navigation tabs and More rows, then checks both what is shown and what the backend
 * recorded. The extension helpers share one pattern: act on a view, then assert the nav
 * controller's current destination, so every step fails at the screen where navigation went wrong.
 * Asynchronous results are awaited with idleUntil on a visible condition, while local validation
 * and navigation-only actions are asserted at once. Figures come from the backend's seeded data:
 * four bookings that are not cancelled, worth 80, 130, 300 and 250 SAR, and three reviews
 * averaging 4.5.
 */
package com.norlafen.saloni_salon_assistant

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.SalonProfileViewModel
import com.norlafen.saloni_salon_assistant.utils.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** J12–J15: the salon owner's reviews, wallet, account settings and More pages. */
@RunWith(RobolectricTestRunner::class)
class SalonAccountTest {
    @get:Rule val backend = Backend()

    @Before
    fun signIn() {
        // English is set before every test so that toasts, field errors and labels compare against
        // English strings, and so the language test starts from "en".
        PrefsHelper.setLanguage("en")
        backend.signIn(salon = true)
    }

    /**
     * True only when the nav controller's current destination has exactly this id; a missing
     * destination counts as false.
     */
    private fun MainSalonActivity.at(destination: Int) = navController.currentDestination?.id == destination

    /** Taps a tab of the bottom navigation. */
    private fun MainSalonActivity.tab(id: Int) {
        // Setting selectedItemId drives the navigation, which relies on each tab's menu id also
        // being its destination id; the looper is idled so the navigation completes before at() is
        // checked.
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(at(id))
    }

    /**
     * The More tab is opened first on every call, so this works from any screen the activity is
     * showing.
     */
    private fun MainSalonActivity.openMore(row: Int, destination: Int) {
        tab(R.id.moreFragment)
        findViewById<View>(row).click()
        assertTrue(at(destination))
    }

    /** Picks [date] in the date picker that the end icon of [field] opens, as a user does. */
    private fun MainSalonActivity.pickDate(field: Int, date: LocalDate) {
        findViewById<TextInputLayout>(field)
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon).click()
        // The date picker is the newest dialog, because clicking the end icon just opened it.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so March (monthValue 3) is passed as 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).click()
    }

    /**
     * A fresh activity is launched each time; the balance text is awaited because the income
     * arrives from the server.
     */
    private fun wallet(): MainSalonActivity = launch(MainSalonActivity::class.java).apply {
        openMore(R.id.tv_wallet, R.id.walletFragment)
        idleUntil("income") { text(R.id.tv_balance).isNotEmpty() }
    }

    /** Fills the change-password form, reached from the salon profile. */
    private fun passwordForm(old: String, new: String, confirm: String = new): MainSalonActivity =
        launch(MainSalonActivity::class.java).apply {
            tab(R.id.salonProfileFragment)
            findViewById<View>(R.id.change_pass_btn).click()
            assertTrue(at(R.id.changePasswordFragment))
            type(R.id.old_password_et, old)
            type(R.id.new_password_et, new)
            type(R.id.confirm_new_password_et, confirm)
        }

    @Test
    fun reviewsShowTheSalonsRatingsAndTotals() {
        val main = launch(MainSalonActivity::class.java)
        main.tab(R.id.salonProfileFragment)
        main.findViewById<View>(R.id.card_rate).click()
        assertTrue(main.at(R.id.reviewsFragment))
        val list = main.findViewById<RecyclerView>(R.id.rv)
        // The list starts empty until the server answers, so the wait is for at least one row
        // before the exact count is checked.
        idleUntil("ratings") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter!!.itemCount)
        // The average rating and the review count come from the same three seeded reviews that
        // fill the list.
        assertEquals("4.5", main.text(R.id.rate))
        assertEquals("3", main.text(R.id.count))
        assertTrue(main.shows("Friendly staff, will come again"))
    }

    @Test
    fun walletShowsAllIncomeThenTheIncomeBetweenTwoPickedDates() {
        val main = wallet()
        // bookings not cancelled: 80 + 130 + 300 + 250
        assertEquals("760 SAR", main.text(R.id.tv_balance))
        // Before any range is searched, the filtered total tv4 equals the overall balance.
        assertEquals("760 SAR", main.text(R.id.tv4))

        val from = LocalDate.now().plusDays(1)
        main.pickDate(R.id.from_il, from)
        main.pickDate(R.id.to_il, from.plusDays(1))
        // The field shows the date without zero padding, so March 7 appears as year-3-7.
        assertEquals("${from.year}-${from.monthValue}-${from.dayOfMonth}", main.text(R.id.from_et))
        main.findViewById<View>(R.id.search_btn).click()
        // tomorrow's 80 and the next day's 130; the total stays that of all bookings
        idleUntil("filtered income") { main.text(R.id.tv4) == "210 SAR" }
        // Filtering changes only tv4; tv_balance keeps the total of all bookings.
        assertEquals("760 SAR", main.text(R.id.tv_balance))
    }

    @Test
    fun walletFiltersPastIncome() {
        val main = wallet()
        val from = LocalDate.now().minusDays(4)
        main.pickDate(R.id.from_il, from)
        // the calendar offers that day
        val earliest = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.minDate
        // The picker's minDate, in epoch milliseconds, has to lie before midnight of the picked
        // past day in the system zone, which shows that past days can be chosen.
        assertTrue(earliest < from.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())
        // The range runs from four days ago to yesterday, and of the seeded bookings only the 250
        // one falls inside it.
        main.pickDate(R.id.to_il, LocalDate.now().minusDays(1))
        main.findViewById<View>(R.id.search_btn).click()
        // three days ago: 250
        idleUntil("past income") { main.text(R.id.tv4) == "250 SAR" }
    }

    @Test
    fun walletAsksForBothDatesAndShowsNothingEarnedInAnEmptyRange() {
        val main = wallet()
        main.pickDate(R.id.from_il, LocalDate.now().plusDays(10))
        main.findViewById<View>(R.id.search_btn).click()
        // With only the from date set, the search is refused with a toast right away, without any
        // wait on the server.
        assertEquals("Please select the dates", ShadowToast.getTextOfLatestToast())

        main.pickDate(R.id.to_il, LocalDate.now().plusDays(20))
        main.findViewById<View>(R.id.search_btn).click()
        // Ten to twenty days ahead holds no bookings, so the filtered total is 0 while the balance
        // stays 760.
        idleUntil("empty range") { main.text(R.id.tv4) == "0 SAR" }
        assertEquals("760 SAR", main.text(R.id.tv_balance))
    }

    @Test
    fun changedPasswordIsCheckedAndWorksAtLogin() {
        val main = passwordForm(old = "123456", new = "fresh99")
        main.findViewById<View>(R.id.change_btn).click()
        idleUntil("back on the profile") { main.at(R.id.salonProfileFragment) }
        // The server's stored password is read back to confirm that the change actually reached
        // it.
        assertEquals("fresh99", backend.read { account(1)!!.password })

        val auth = launch(AuthActivity::class.java)
        // 500000001 is the phone that logs into account 1, now with the new password.
        auth.findViewById<EditText>(R.id.phone_et).setText("500000001")
        auth.findViewById<EditText>(R.id.password_et).setText("fresh99")
        auth.findViewById<View>(R.id.login_btn).click()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so the first
        // non-null one is kept in next instead of being read a second time.
        idleUntil("main screen") { next = shadowOf(auth).nextStartedActivity; next != null }
        assertEquals(MainSalonActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun aWrongOldPasswordIsRefusedAndIncompleteFormsSendNothing() {
        var main = passwordForm(old = "000000", new = "fresh99")
        main.findViewById<View>(R.id.change_btn).click()
        idleUntil("refusal") { alertMessage() != null }
        assertEquals("The current password is incorrect", alertMessage())
        assertTrue(main.at(R.id.changePasswordFragment))

        main = passwordForm(old = "", new = "fresh99")
        main.findViewById<View>(R.id.change_btn).click()
        // The empty field is flagged by local validation as soon as the button is clicked, with no
        // wait on the server.
        assertEquals("Required field", main.findViewById<TextInputLayout>(R.id.old_password_il).error)

        // a confirmation that differs from the new password is not sent
        main = passwordForm(old = "123456", new = "fresh99", confirm = "fresh98")
        main.findViewById<View>(R.id.change_btn).click()
        // The nav host's child fragment manager holds the current destination, here the
        // change-password form.
        val form = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        // single() needs exactly one replayed value, and Resource.Idle shows that no request state
        // was ever emitted after the mismatched confirmation.
        assertTrue(ViewModelProvider(form)[SalonProfileViewModel::class.java].changePassword.replayCache.single() is Resource.Idle)
        assertTrue(main.at(R.id.changePasswordFragment))
        // The server still has the original password after both the refused and the unsent
        // attempts.
        assertEquals("123456", backend.read { account(1)!!.password })
    }

    @Test
    fun deletedAccountIsGoneAndTheLoginScreenOpens() {
        val main = launch(MainSalonActivity::class.java)
        main.tab(R.id.salonProfileFragment)
        main.findViewById<View>(R.id.tv_delete_account).click()
        assertTrue(main.at(R.id.deleteAccountDialogFragment))
        // The delete confirmation is shown as a dialog, so its button is found through the latest
        // dialog rather than the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_btn).click()
        var next: Intent? = null
        idleUntil("login screen") { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(AuthActivity::class.java.name, next!!.component!!.className)
        // The session token is cleared to an empty string, not removed.
        assertEquals("", PrefsHelper.getToken())
        assertNull(backend.read { account(1) })
        // Deletion has to remove the salon record and every account tied to salon 1, not just the
        // signed-in account.
        assertFalse(backend.read { salons.any { it.id == 1 } || accounts.any { it.salonId == 1 } })
    }

    @Test
    fun logoutFromMoreClearsTheSessionAndOpensLogin() {
        val main = launch(MainSalonActivity::class.java)
        main.tab(R.id.moreFragment)
        main.findViewById<View>(R.id.tv_logout).click()
        // Logout starts AuthActivity at once, so the intent is read without waiting.
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("", PrefsHelper.getToken())
        assertFalse(PrefsHelper.IsSalon())
        assertTrue(main.isFinishing)
    }

    @Test
    fun aboutUsAndTermsShowTheServersTexts() {
        var main = launch(MainSalonActivity::class.java)
        main.openMore(R.id.tv_aboutUs, R.id.aboutUsFragment)
        // The expected text is taken from the backend's English field, so the test follows
        // whatever the server holds.
        val about = backend.read { about.en }
        idleUntil("about text") { main.text(R.id.tv_content) == about }
        assertEquals("About us", main.text(R.id.title))

        // A new activity is launched so the terms page is reached again from the More tab.
        main = launch(MainSalonActivity::class.java)
        main.openMore(R.id.iv_tc, R.id.termsFragment)
        val terms = backend.read { terms.en }
        idleUntil("terms text") { main.text(R.id.tv_content) == terms }
    }

    @Test
    fun contactUsCallsAndWritesToTheServersPhoneAndEmail() {
        val main = launch(MainSalonActivity::class.java)
        main.openMore(R.id.tv_contact_us, R.id.contactUsFragment)
        idleUntil("contact") { main.text(R.id.tv_call).isNotEmpty() }
        assertEquals("+966112345678", main.text(R.id.tv_call))
        assertEquals("support@salon-app.example", main.text(R.id.tv_email))

        // The call row opens the dialer with the server's phone number and does not place the
        // call.
        main.findViewById<View>(R.id.cl_call).click()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+966112345678", dial.data.toString())

        main.findViewById<View>(R.id.cl_email).click()
        val mail = shadowOf(main).nextStartedActivity
        // The mailto URI carries no address; the recipient is passed in EXTRA_EMAIL instead.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        assertEquals(listOf("support@salon-app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun notificationsListOpensFromMore() {
        val main = launch(MainSalonActivity::class.java)
        main.openMore(R.id.iv_notifications, R.id.notificationFragment)
        // Nothing has been delivered, so the list has no rows; the bottom navigation stays hidden
        // on this screen.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottom_nav).visibility)
        main.findViewById<View>(R.id.back_card).click()
        assertTrue(main.at(R.id.moreFragment))
    }

    @Test
    fun languageCardSwitchesTheSavedLanguage() {
        var main = launch(MainSalonActivity::class.java)
        main.tab(R.id.moreFragment)
        // The label names the language the card switches to, so it reads "Ar" while English is
        // active.
        assertEquals("Ar", main.text(R.id.lang))
        main.findViewById<View>(R.id.card_lang).click()
        assertEquals("ar", PrefsHelper.getLanguage())
        // The switch saves "ar" and changes the configuration's layout direction in the same
        // activity.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.resources.configuration.layoutDirection)

        // the next screens are right to left and the server answers in Arabic
        main = launch(MainSalonActivity::class.java)
        main.tab(R.id.moreFragment)
        // The new activity reads the saved language, so its label now offers "En", its window is
        // right to left, and the about text is the server's Arabic one.
        assertEquals("En", main.text(R.id.lang))
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
        main.findViewById<View>(R.id.tv_aboutUs).click()
        val about = backend.read { about.ar }
        idleUntil("Arabic about text") { main.text(R.id.tv_content) == about }
    }
}
