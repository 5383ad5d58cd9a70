/*
 * Drives the assistant's side of the app end to end under Robolectric against the test backend,
 * signed in as account 2. It covers current and previous bookings and their status changes,
 * external booking of a free day and time, profile and work-time edits, the password change,
 * account deletion, the More pages, and the refusals on each path. Helpers find the shown
 * RecyclerView by its adapter class, read the texts of laid-out rows, click rows by position or
 * text, and wait on either the screens or the backend's store. Assertions compare what the screens
 * show with what the store keeps.
 */
package com.norlafen.saloni_salon_assistant

import android.Manifest
import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.norlafen.saloni_salon_assistant.adapter.CurrentReservationsAdapter
import com.norlafen.saloni_salon_assistant.adapter.DatesAdapter
import com.norlafen.saloni_salon_assistant.adapter.DaysAdapter
import com.norlafen.saloni_salon_assistant.adapter.PreviousReservationsAdapter
import com.norlafen.saloni_salon_assistant.adapter.SalonCatAdapter
import com.norlafen.saloni_salon_assistant.adapter.SelectAssistantAdapter
import com.norlafen.saloni_salon_assistant.adapter.SelectServicesAdapter
import com.norlafen.saloni_salon_assistant.adapter.ServiceNameAdapter
import com.norlafen.saloni_salon_assistant.adapter.TimesAdapter
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

/**
 * J16–J19: the assistant's bookings, external booking, profile and More pages, on a tall screen so
 * that lists show every row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AssistantJobsTest {
    /**
     * A JUnit rule field is built anew for each test, so every test starts from the same backend
     * data.
     */
    @get:Rule val backend = Backend()

    /**
     * English texts and left-to-right layout, so the text assertions match the English strings.
     */
    @Before
    fun english() = PrefsHelper.setLanguage("en")

    private fun start(): MainAssistantActivity {
        // signIn with salon = false signs in the assistant whose account, 2, the checks below
        // read.
        backend.signIn(salon = false)
        return launch(MainAssistantActivity::class.java)
    }

    /**
     * The id of the navigation destination shown now, or null when there is none.
     */
    private val MainAssistantActivity.at get() = navController.currentDestination?.id

    /** The shown RecyclerView whose adapter is an [adapter], once there is one. */
    private fun <A> Activity.list(adapter: Class<A>): RecyclerView {
        var found: RecyclerView? = null
        // Waits because the list may appear only after a navigation or a server answer has been
        // handled.
        idleUntil("a list of ${adapter.simpleName}") { found = shownList(adapter); found != null }
        return found!!
    }

    private fun <A> Activity.shownList(adapter: Class<A>): RecyclerView? {
        var found: RecyclerView? = null
        fun walk(v: View) {
            // The walk covers the whole window, and a later match replaces an earlier one. With
            // two shown lists of the same adapter class, the last in view order wins.
            if (v is RecyclerView && adapter.isInstance(v.adapter) && v.isShown) found = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return found
    }

    /** The texts of each row laid out in [rv]. */
    private fun rows(rv: RecyclerView): List<List<String>> {
        shadowOf(Looper.getMainLooper()).idle()
        // Only laid-out children are read, which is why the tall screen qualifier is set.
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)) }
    }

    /** Clicks the row at [position], scrolling it into view first. */
    private fun clickRow(rv: RecyclerView, position: Int) {
        // Scrolling alone only requests a layout. Measuring and laying out at the current size by
        // hand creates the row's view holder now, so it can be found and clicked.
        rv.scrollToPosition(position)
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        // The !! fails the test if the row still has no view holder after the manual layout.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.click()
    }

    /** The laid-out row of [rv] that shows [text]. */
    private fun row(rv: RecyclerView, text: String) = (0 until rv.childCount).map(rv::getChildAt).first { text in texts(it) }

    /**
     * Clicks the row's whole view; row throws from first when no laid-out row shows the text.
     */
    private fun clickRow(rv: RecyclerView, text: String) = row(rv, text).click()

    /** Waits, without running the screens, until the server's data meets [done]. */
    private fun serverHolds(done: stubs.backend.Store.() -> Boolean) {
        // Polls every 10 ms for up to 10 s. The main looper is not idled, so the screens handle no
        // answers meanwhile.
        val deadline = System.currentTimeMillis() + 10_000
        while (!backend.read(done)) {
            assertTrue("timed out waiting for the server", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    // ---- J16 ----

    private fun flagOf(booking: Int) = backend.read { bookings.first { it.id == booking }.arriveFlag }

    @Test
    fun bookingsShowTheAssistantsOwnAndMoveThroughArrivedAndFinished() {
        // Set before the screen starts so the test can see the app send this phone's push token to
        // the server.
        PrefsHelper.setFCMToken("fcm-of-this-phone")
        val main = start()
        val current = main.list(CurrentReservationsAdapter::class.java)
        idleUntil("current bookings") { rows(current).size == 3 }
        // Her three current bookings are listed by id, in the order #3, #1, #2.
        assertEquals(listOf("#3", "#1", "#2"), rows(current).map { it.first() })
        // The push token reaches account 2 on the server.
        idleUntil("push token saved") { backend.read { account(2)!!.fcmToken } == "fcm-of-this-phone" }

        clickRow(current, "#1")
        // Waits for both the details destination and the booking's own data shown on it.
        idleUntil("details") { main.at == R.id.reservationInfoAssistantFragment && main.shows("ريم خالد") }
        assertTrue(listOf("قص الشعر", "10:00 AM", "سارة أحمد").all { main.shows(it) })
        // Before arrival only the arrived button shows; after it, only done shows.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.arrived_btn).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.done_btn).visibility)
        main.findViewById<View>(R.id.arrived_btn).click()
        // Arrived returns to the list and sets the booking's arriveFlag on the server to 1; done
        // later sets it to 2.
        idleUntil("arrived") { main.at == R.id.myBookingsAssistantFragment && flagOf(1) == 1 }

        // The list is found again after coming back rather than reusing the earlier view.
        val again = main.list(CurrentReservationsAdapter::class.java)
        idleUntil("list again") { rows(again).size == 3 }
        clickRow(again, "#1")
        idleUntil("details again") { main.findViewById<View>(R.id.done_btn)?.isShown == true }
        assertEquals(View.GONE, main.findViewById<View>(R.id.arrived_btn).visibility)
        main.findViewById<View>(R.id.done_btn).click()
        idleUntil("finished") { main.at == R.id.myBookingsAssistantFragment && flagOf(1) == 2 }

        // Tab 1 is the previous bookings, where finished and cancelled ones are listed.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val previous = main.list(PreviousReservationsAdapter::class.java)
        idleUntil("previous bookings") { rows(previous).size == 3 }
        // Maps each row's first text, the id, to its last, the status label. The finished booking
        // 1 joins 4, and 5 is cancelled.
        val shown = rows(previous).associate { it.first() to it.last() }
        assertEquals(mapOf("#1" to "Finished", "#4" to "Finished", "#5" to "Canceled"), shown)
    }

    // ---- J17 ----

    /** The month after next on the booking forms: no seeded booking reaches it. */
    private val laterMonth = 2

    /** On the open external booking, ticks the service named [service] (if any) and picks month [month]. */
    private fun bookingForm(main: Activity, service: String?, month: Int): RecyclerView {
        // Only the assistant's screen opens the form through its bottom bar. On the salon's screen
        // the caller has already opened it and picked an assistant.
        if (main is MainAssistantActivity) main.findViewById<View>(R.id.externalBookingAssistantFragment).click()
        val services = main.list(SelectServicesAdapter::class.java)
        idleUntil("services of the first category") { rows(services).isNotEmpty() }
        if (service != null) clickRow(services, service)
        val months = main.findViewById<AutoCompleteTextView>(R.id.month_spinner)
        // Three months are offered, and laterMonth is index 2 of them.
        idleUntil("months") { months.adapter.count == 3 }
        // The month is picked by calling the dropdown's click listener with its index.
        months.onItemClickListener.onItemClick(null, null, month, 0)
        val days = main.list(DatesAdapter::class.java)
        idleUntil("days") { days.adapter!!.itemCount > 0 }
        return days
    }

    /**
     * The DatesAdapter's current list, with each day's date and freeFlag.
     */
    private fun RecyclerView.dates() = (adapter as DatesAdapter).currentList

    private fun Activity.times() = list(TimesAdapter::class.java)

    /**
     * Times as the adapter holds them, in 24-hour form such as 09:00, while the rows show 09:00
     * AM.
     */
    private fun shownTimes(main: MainAssistantActivity) = (main.times().adapter as TimesAdapter).currentList.map { it.time }

    @Test
    fun externalBookingTakesAFreeTimeAndShowsInTheCurrentList() {
        val main = start()
        val days = bookingForm(main, "قص الشعر", laterMonth)
        // The first day whose freeFlag is 1, meaning it is open for booking.
        val day = days.dates().indexOfFirst { it.freeFlag == 1 }
        val date = days.dates()[day].date
        clickRow(days, day)
        val times = main.times()
        idleUntil("free times") { times.adapter!!.itemCount > 0 }
        // The first free time is the start of her work hours.
        assertEquals("09:00 AM", rows(times).first().single())
        clickRow(times, 0)
        main.type(R.id.name_et, "Mona Saad")
        main.type(R.id.phone_et, "566666666")
        main.findViewById<View>(R.id.add_btn).click()

        idleUntil("success dialog") { main.at == R.id.successfullyBookingDialogAssistantFragment }
        // near the bottom of the screen, not pushed off it
        assertTrue(ShadowDialog.getLatestDialog().window!!.attributes.verticalMargin < 0.1f)
        // copy takes a snapshot of the stored booking inside read, so the checks below use fixed
        // values.
        val booking = backend.read { bookings.single { it.customerName == "Mona Saad" }.copy() }
        // The booking belongs to the signed-in assistant and holds only service 1. It keeps the
        // picked date, the 24-hour time and the 966 country code.
        assertEquals(2, booking.assistantId)
        assertEquals(listOf(1), booking.services.map { it.id })
        assertEquals(date to "09:00", booking.date to booking.time)
        assertEquals("966", booking.countryCode)

        // The dialog's details button opens the new booking, which must then appear in the current
        // list once back.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.details_btn).click()
        idleUntil("details") { main.at == R.id.reservationInfoAssistantFragment && main.shows("Mona Saad") }
        assertTrue(main.shows("#${booking.id}"))
        main.findViewById<View>(R.id.back_card).click()
        val current = main.list(CurrentReservationsAdapter::class.java)
        idleUntil("the new booking listed") { rows(current).any { it.first() == "#${booking.id}" } }
    }

    // ---- J18 ----

    private fun profile(main: MainAssistantActivity) {
        main.findViewById<View>(R.id.profile_assistant_nav_graph).click()
        // The hours text is filled only once the profile data has arrived, so it marks a loaded
        // profile.
        idleUntil("profile") { main.findViewById<TextView>(R.id.tv_hours)?.text?.isNotEmpty() == true }
    }

    @Test
    fun profileShowsHerWorkAndSavesAnEditWithAPickedPhoto() {
        val main = start()
        profile(main)
        assertEquals("سارة أحمد", main.findViewById<TextView>(R.id.name_et).text.toString())
        assertEquals("500000002", main.findViewById<TextView>(R.id.phone_et).text.toString())
        // Her stored work times, 09:00 to 21:00, show in 12-hour form.
        assertEquals("09:00 AM - 09:00 PM", main.findViewById<TextView>(R.id.tv_hours).text.toString())
        assertEquals("4", main.findViewById<TextView>(R.id.tv_bookings).text.toString())
        assertEquals("760", main.findViewById<TextView>(R.id.tv_money).text.toString())
        // Fri stands for her day off, day 5 in the ISO week where Monday is 1.
        assertTrue(main.shows("Fri"))
        assertTrue(listOf("Hair", "Nails", "Makeup").all { main.shows(it) })

        main.findViewById<View>(R.id.edit).click()
        // Waits for both the image button and a filled name, so the form's own data is in before
        // the name is typed over it.
        idleUntil("edit form") { main.findViewById<View>(R.id.edit_img) != null && main.findViewById<TextView>(R.id.name_et).length() > 0 }
        main.type(R.id.name_et, "Sara Ahmed")
        val app = RuntimeEnvironment.getApplication()
        // With the image permission granted, tapping the photo goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        main.findViewById<View>(R.id.edit_img).click()
        val pick = main.takeStartedForResult()
        assertEquals(ImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // The picked image is a cache file holding the backend's avatar.png bytes, so the upload
        // can be compared byte for byte.
        val image = File(app.cacheDir, "picked.png").apply { writeBytes(backend.read { files.getValue("avatar.png").bytes }) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Back on the profile, its name field gets again the text it had before the edit when its
        // view is restored: the server answers the profile only once that view is back, as an answer
        // over a real network would come.
        main.findViewById<View>(R.id.save_btn).performClick()
        // Waits on the store, not the screen, until the save has reached the server.
        serverHolds { account(2)!!.name == "Sara Ahmed" }
        // Idling the screens inside read lets the profile view come back while the backend can't
        // answer. The profile's answer comes only after read returns.
        backend.read { idleUntil("back on the profile") { main.findViewById<View>(R.id.tv_hours) != null } }
        idleUntil("new name on the profile") { main.at == R.id.assistantProfileFragment && main.shows("Sara Ahmed") }
        val photo = backend.read { account(2)!!.photo }
        // The stored photo path ends in the picked file's name and holds exactly its bytes.
        assertTrue(photo.endsWith("picked.png"))
        assertTrue(backend.read { files.getValue(photo).bytes }.contentEquals(image.readBytes()))

        // the form opens again for a second edit
        main.findViewById<View>(R.id.edit).click()
        // A second edit must still reach the form after a save.
        assertEquals(R.id.editAssistantProfileFragment, main.at)
    }

    /** Sets the from or to field of the work times through its time picker. */
    private fun pickTime(main: MainAssistantActivity, field: Int, hour: Int, minute: Int) {
        // The time field opens its picker from the layout's end icon, found by its Material id.
        main.findViewById<TextInputLayout>(field)
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon).click()
        // The picker is the latest dialog shown; updateTime and the positive button stand in for
        // the user's choice.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).click()
    }

    @Test
    fun workTimesAndDaysOffDecideTheFreeDaysAndTimes() {
        val main = start()
        profile(main)
        main.findViewById<View>(R.id.edit_days).click()
        idleUntil("work times form") { main.at == R.id.editAssistantWorkTimesFragment }
        assertEquals("09:00 AM", main.findViewById<TextView>(R.id.from_et).text.toString())
        pickTime(main, R.id.from_il, 10, 0)
        pickTime(main, R.id.to_il, 18, 30)
        // The picked time shows in 12-hour form without a leading zero: 18:30 reads 6:30 PM.
        assertEquals("6:30 PM", main.findViewById<TextView>(R.id.to_et).text.toString())
        val days = main.list(DaysAdapter::class.java)
        // getDays holds her days off in ISO numbering, where 5 is Friday and 6 Saturday. Tapping
        // Fri removes it and tapping Sat adds it, so [6] is saved.
        assertEquals(listOf(5), (days.adapter as DaysAdapter).getDays())
        clickRow(days, "Fri")
        clickRow(days, "Sat")
        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("saved") { main.at == R.id.myBookingsAssistantFragment }
        val saved = backend.read { account(2)!!.run { Triple(fromTime, toTime, daysOff.toList()) } }
        // The server keeps the times in 24-hour form and only Saturday as a day off.
        assertEquals(Triple("10:00", "18:30", listOf(6)), saved)

        val dates = bookingForm(main, "قص الشعر", laterMonth)
        dates.dates().forEach {
            // Every Saturday of the later month is closed and every other day open, Friday
            // included now.
            assertEquals(it.date, if (LocalDate.parse(it.date).dayOfWeek.value == 6) 0 else 1, it.freeFlag)
        }
        clickRow(dates, dates.dates().indexOfFirst { it.freeFlag == 1 })
        idleUntil("free times") { main.times().adapter!!.itemCount > 0 }
        val times = shownTimes(main)
        // With work times of 10:00 to 18:30, the offered slots run from 10:00 to 18:00.
        assertEquals("10:00" to "18:00", times.first() to times.last())

        // the salon owner booking her is offered the same
        backend.signIn(salon = true)
        // The salon owner signs in on the same backend, so her saved times must govern the salon's
        // form too.
        val salon = launch(MainSalonActivity::class.java)
        salon.findViewById<View>(R.id.externalBookingFragment).click()
        val assistants = salon.list(SelectAssistantAdapter::class.java)
        idleUntil("assistants") { rows(assistants).isNotEmpty() }
        // The assistant is picked first, because bookingForm skips the bottom-bar click on this
        // screen.
        clickRow(assistants, 0)
        val salonDates = bookingForm(salon, "قص الشعر", laterMonth)
        // Both forms show the same closed days and then the same times.
        assertEquals(dates.dates().map { it.freeFlag }, salonDates.dates().map { it.freeFlag })
        clickRow(salonDates, salonDates.dates().indexOfFirst { it.freeFlag == 1 })
        idleUntil("salon's free times") { salon.list(TimesAdapter::class.java).adapter!!.itemCount > 0 }
        assertEquals(times, (salon.list(TimesAdapter::class.java).adapter as TimesAdapter).currentList.map { it.time })
    }

    /** From the profile, sends the change-password form with [old] and the new password fresh99. */
    private fun changePassword(main: MainAssistantActivity, old: String) {
        main.findViewById<View>(R.id.change_pass_btn).click()
        main.type(R.id.old_password_et, old)
        main.type(R.id.new_password_et, "fresh99")
        main.type(R.id.confirm_new_password_et, "fresh99")
        main.findViewById<View>(R.id.change_btn).click()
    }

    @Test
    fun changedPasswordIsTheOneTheServerKeeps() {
        val main = start()
        profile(main)
        changePassword(main, old = "123456")
        idleUntil("back on the profile") { main.at == R.id.assistantProfileFragment }
        // The new password replaced the old one on the server.
        assertEquals("fresh99", backend.read { account(2)!!.password })
        // Opening the form again checks that it can still be reached after a completed change.
        main.findViewById<View>(R.id.change_pass_btn).click()
        assertEquals(R.id.changePasswordAssistantFragment, main.at)
    }

    @Test
    fun deletingTheAccountCancelsHerBookingsAndLogsOut() {
        val main = start()
        profile(main)
        main.findViewById<View>(R.id.tv_delete_account).click()
        // The delete confirmation is a dialog destination in the navigation graph.
        idleUntil("confirmation") { main.at == R.id.deleteAccountAssistantDialogFragment }
        // Its window sits near the bottom, as with the booking success dialog.
        assertTrue(ShadowDialog.getLatestDialog().window!!.attributes.verticalMargin < 0.1f)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_btn).click()
        idleUntil("login screen") { shadowOf(main).nextStartedActivity?.component?.className == AuthActivity::class.java.name }
        assertNull(backend.read { account(2) })
        // Her bookings by id: current ones 1 to 3 became 3, finished booking 4 kept 2, and
        // cancelled 5 kept 3.
        assertEquals(listOf(3, 3, 3, 2, 3), backend.read { bookings.sortedBy { it.id }.map { it.arriveFlag } })
        assertEquals("", PrefsHelper.getToken())
        // Deleting signs out as logout does: the token is cleared, login is started and this
        // screen is finishing.
        assertTrue(main.isFinishing)
    }

    // ---- J19 ----

    @Test
    fun morePagesShowTheirTextsAndLogOut() {
        val main = start()
        main.findViewById<View>(R.id.moreAssistantFragment).click()
        // page asserts the destination right after the click, so each More entry must navigate at
        // once.
        fun page(label: Int, destination: Int) {
            main.findViewById<View>(label).click()
            assertEquals(destination, main.at)
        }
        fun back() = main.findViewById<View>(R.id.back_card).click()

        page(R.id.tv_aboutUs, R.id.aboutUsAssistantFragment)
        idleUntil("about text") { main.shows("brings beauty salons and their assistants together") }
        assertTrue(main.shows("About us"))
        back()
        page(R.id.tv_tc, R.id.termsAssistantFragment)
        idleUntil("terms text") { main.shows("By using the app you agree") }
        back()
        page(R.id.tv_contact_us, R.id.contactUsAssistantFragment)
        idleUntil("contact") { main.shows("support@salon-app.example") }
        main.findViewById<View>(R.id.cl_call).click()
        val call = shadowOf(main).nextStartedActivity
        // Contact's call row opens the dialer with the number as a tel: URI; no call is placed.
        assertEquals(Intent.ACTION_DIAL to "tel:+966112345678", call.action to call.dataString)
        main.findViewById<View>(R.id.cl_email).click()
        val mail = shadowOf(main).nextStartedActivity
        // The mail row puts the support address in EXTRA_EMAIL as a one-element array.
        assertEquals(listOf("support@salon-app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        back()
        page(R.id.tv_notifications, R.id.notificationAssistantFragment)
        assertTrue(main.shows("Notifications"))
        back()
        assertEquals(R.id.moreAssistantFragment, main.at)

        // Logout comes last because it starts the login screen and clears the token.
        main.findViewById<View>(R.id.tv_logout).click()
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("", PrefsHelper.getToken())
    }

    @Test
    fun languageCardSwitchesToArabicRightToLeft() {
        val main = start()
        main.findViewById<View>(R.id.moreAssistantFragment).click()
        val card = main.findViewById<TextView>(R.id.lang)
        // While the app is in English, the card offers the other language, Ar.
        assertEquals("Ar", card.text.toString())
        main.findViewById<View>(R.id.card_lang).click()
        assertEquals("ar", PrefsHelper.getLanguage())
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.resources.configuration.layoutDirection)
    }

    // ---- rules and error paths ----

    /** A booking of service 1 for the assistant, as if taken by someone else meanwhile. */
    private fun bookedMeanwhile(date: String, time: String) = backend.read {
        // Written straight into the store, bypassing the app, with a copy of service 1 so the
        // booking shares no object with the catalog.
        bookings += stubs.backend.Booking(nextId(), 1, 2, "Other", "577777777", "966",
            mutableListOf(services.first { it.id == 1 }.copy()), date, time)
    }

    @Test
    fun aDayOffOffersNoDayAndATakenTimeIsNotOffered() {
        val main = start()
        val days = bookingForm(main, "قص الشعر", laterMonth)
        // dayOfWeek 5 is Friday, her day off.
        val friday = days.dates().indexOfFirst { LocalDate.parse(it.date).dayOfWeek.value == 5 }
        assertEquals(0, days.dates()[friday].freeFlag)
        clickRow(days, friday)
        // A closed day can't be selected and loads no times.
        assertFalse(days.dates()[friday].isSelected)
        assertEquals(0, main.times().adapter!!.itemCount)

        val day = days.dates().indexOfFirst { it.freeFlag == 1 }
        bookedMeanwhile(days.dates()[day].date, "09:30")
        clickRow(days, day)
        idleUntil("free times") { main.times().adapter!!.itemCount > 0 }
        // The 09:30 slot taken behind the app's back is missing from the offer: 09:00, 10:00,
        // 10:30.
        assertEquals(listOf("09:00", "10:00", "10:30"), shownTimes(main).take(3))
    }

    @Test
    fun withoutWorkTimesHerFormIsLockedAndHerProfileAsksForThem() {
        // Empty from and to times leave her profile incomplete before the app starts.
        backend.read { account(2)!!.apply { fromTime = ""; toTime = "" } }
        val main = start()
        main.findViewById<View>(R.id.externalBookingAssistantFragment).click()
        idleUntil("locked form") { toast() == "Please complete your profile information to get reservations" }
        assertFalse(main.findViewById<View>(R.id.add_btn).isEnabled)
        // The form shows but is locked: no booking can be sent and no month picked.
        assertFalse(main.findViewById<View>(R.id.month_spinner).isEnabled)

        ShadowToast.reset()
        main.findViewById<View>(R.id.profile_assistant_nav_graph).click()
        idleUntil("profile") { main.at == R.id.assistantProfileFragment && toast() != null }
        assertEquals("Please complete your profile information to get reservations", toast())
        // The profile shows the same prompt with empty hours.
        assertEquals("", main.findViewById<TextView>(R.id.tv_hours).text.toString())
    }

    @Test
    fun externalBookingAsksForWhatIsMissingAndShowsARefusal() {
        val main = start()
        val days = bookingForm(main, null, laterMonth)
        val day = days.dates().indexOfFirst { it.freeFlag == 1 }
        clickRow(days, day)
        // A day can't be opened before a service is chosen, so no times load.
        assertEquals("Please choose a service", toast())
        assertEquals(0, main.times().adapter!!.itemCount)

        clickRow(main.list(SelectServicesAdapter::class.java), "قص الشعر")
        clickRow(days, day)
        idleUntil("free times") { main.times().adapter!!.itemCount > 0 }
        main.type(R.id.phone_et, "566666666")
        main.findViewById<View>(R.id.add_btn).click()
        // Missing fields are reported in order: the name first, then the time.
        assertEquals("Required field", main.findViewById<EditText>(R.id.name_et).error)
        main.type(R.id.name_et, "Mona Saad")
        main.findViewById<View>(R.id.add_btn).click()
        assertEquals("Please choose a time", toast())

        // a time picked for another day is picked again
        clickRow(main.times(), 0)
        // Changing the day drops the chosen time, so sending asks for a time again.
        clickRow(days, days.dates().indexOfLast { it.freeFlag == 1 })
        main.findViewById<View>(R.id.add_btn).click()
        assertEquals("Please choose a time", toast())
        clickRow(days, day)

        clickRow(main.times(), 0)
        // The chosen 09:00 slot is taken on the server after the app listed it, so only the server
        // can refuse it.
        bookedMeanwhile(days.dates()[day].date, "09:00")
        val before = backend.read { bookings.size }
        main.findViewById<View>(R.id.add_btn).click()
        idleUntil("refusal") { alertMessage() != null }
        assertEquals("This time is already booked", alertMessage())
        assertEquals(R.id.externalBookingAssistantFragment, main.at)
        // The refused booking adds nothing and leaves the form open.
        assertEquals(before, backend.read { bookings.size })
    }

    @Test
    fun statusOfABookingCancelledMeanwhileIsNotChanged() {
        val main = start()
        val current = main.list(CurrentReservationsAdapter::class.java)
        idleUntil("current bookings") { rows(current).size == 3 }
        clickRow(current, "#1")
        idleUntil("details") { main.findViewById<View>(R.id.arrived_btn).isShown }
        // The booking is cancelled on the server while its details are open.
        backend.read { bookings.first { it.id == 1 }.arriveFlag = 3 }
        main.findViewById<View>(R.id.arrived_btn).click()
        idleUntil("refusal") { alertMessage() != null }
        assertEquals("This reservation is no longer current", alertMessage())
        assertEquals(R.id.reservationInfoAssistantFragment, main.at)
        // The status change is refused and the cancelled flag stays.
        assertEquals(3, flagOf(1))
    }

    @Test
    fun profileEditsTheServerRefusesAreShownAndChangeNothing() {
        val main = start()
        profile(main)
        changePassword(main, old = "wrong1")
        idleUntil("wrong password") { alertMessage() != null }
        assertEquals("The current password is incorrect", alertMessage())
        // A refused password change keeps the form open.
        assertEquals(R.id.changePasswordAssistantFragment, main.at)
        ShadowDialog.getLatestDialog().dismiss()
        main.findViewById<View>(R.id.back_card).click()

        // the form is left for the work times and back before it is saved
        main.findViewById<View>(R.id.edit).click()
        main.findViewById<View>(R.id.edit_times_btn).click()
        // Leaving for the work-times form and coming back before saving reloads the edit form.
        main.navController.popBackStack()
        idleUntil("edit form") { main.findViewById<TextView>(R.id.phone_et)?.text?.isNotEmpty() == true }
        main.type(R.id.phone_et, "500000001")
        // Counts the dialogs already shown, so that only those opened by this save are checked
        // below.
        val before = ShadowDialog.getShownDialogs().size
        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("phone taken") { alertMessage() != null }
        assertEquals("This phone is already registered", alertMessage())
        // one refusal, one dialog
        assertEquals(1, ShadowDialog.getShownDialogs().drop(before).count { it.isShowing })
        ShadowDialog.getLatestDialog().dismiss()
        main.findViewById<View>(R.id.edit_times_btn).click()

        pickTime(main, R.id.from_il, 18, 0)
        // A start of 18:00 after an end of 09:00 brings the refusal checked below.
        pickTime(main, R.id.to_il, 9, 0)
        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("bad times") { alertMessage() != null }
        assertEquals("The start time must be before the end time", alertMessage())
        val kept = backend.read { account(2)!!.run { listOf(password, phone, fromTime, toTime) } }
        // None of the three refused edits changed her password, phone or hours.
        assertEquals(listOf("123456", "500000002", "09:00", "21:00"), kept)
    }

    @Test
    fun servicesChosenAcrossCategoriesAreTheOnesBooked() {
        val main = start()
        val days = bookingForm(main, "قص الشعر", laterMonth)
        val services = main.list(SelectServicesAdapter::class.java)
        clickRow(services, "صبغة الشعر")
        val names = main.list(ServiceNameAdapter::class.java)
        idleUntil("two chosen") { rows(names).size == 2 }
        // The second chosen service is removed with its row's delete button, leaving only service
        // 1.
        row(names, "صبغة الشعر").findViewById<View>(R.id.delete).click()
        // The second category's services replace the first's in the list.
        clickRow(main.list(SalonCatAdapter::class.java), 1)
        idleUntil("nails") { rows(services).any { "مانيكير" in it } }
        clickRow(services, "مانيكير")
        // The chosen list keeps service 1 from the first category beside the one picked from the
        // second.
        idleUntil("hair and nails chosen") { rows(names) == listOf(listOf("قص الشعر"), listOf("مانيكير")) }

        clickRow(days, days.dates().indexOfFirst { it.freeFlag == 1 })
        idleUntil("free times") { main.times().adapter!!.itemCount > 0 }
        clickRow(main.times(), 0)
        main.type(R.id.name_et, "Mona Saad")
        main.type(R.id.phone_et, "566666666")
        main.findViewById<View>(R.id.add_btn).click()
        idleUntil("success dialog") { main.at == R.id.successfullyBookingDialogAssistantFragment }
        // The booking holds services 1 and 3, one from each category, in the order they were
        // chosen.
        assertEquals(listOf(1, 3), backend.read { bookings.single { it.customerName == "Mona Saad" }.services.map { it.id } })
    }
}
