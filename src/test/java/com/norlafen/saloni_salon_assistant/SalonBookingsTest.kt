/*
 * Robolectric tests that drive the salon owner's main activity through the My bookings tabs, a
 * booking's details, the cancel and reschedule dialogs and the external booking screen, and check
 * each step against the records held by the backend rule. The helpers resolve views inside
 * whatever the nav host currently shows: top() picks that fragment, find and text read from it,
 * and tab, row and clickAt poll with idleUntil until a list has actually drawn the wanted row.
 * Every test depends on signIn running first and on a call to open() before any helper touches
 * salon. Some tests also use backend.read to change server records in the middle of a test, which
 * stands in for another device acting at the same time.
 */
package com.norlafen.saloni_salon_assistant

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norlafen.saloni_salon_assistant.adapter.DatesAdapter
import com.norlafen.saloni_salon_assistant.adapter.SelectAssistantAdapter
import com.norlafen.saloni_salon_assistant.adapter.TimesAdapter
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.pojo.Date
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking.SuccessfullyBookingDialogFragment
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.CancelReservationDialogFragment
import com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking.RescheduleReservationDialogFragment
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.Account
import stubs.backend.Booking

/** J6–J8: the salon owner's bookings, a booking's details, cancel, reschedule and external booking. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SalonBookingsTest {
    /**
     * The rule holds the server-side records. Tests both inspect and edit them inside read { }.
     */
    @get:Rule val backend = Backend()
    /**
     * Only open() assigns this field. A helper that runs before open() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var salon: MainSalonActivity

    @Before
    fun signIn() {
        // English is set before anything launches, because the assertions compare against English
        // labels such as "Cancel" and "Reservation canceled".
        PrefsHelper.setLanguage("en")
        // With the salon flag the activity starts on My bookings, as the first test asserts.
        backend.signIn(salon = true)
    }

    private fun open() {
        salon = launch(MainSalonActivity::class.java)
    }

    /** The screen on top: the destination's fragment or the dialog shown over it. */
    private fun top(): Fragment =
        salon.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * The view is looked up in the top fragment, so an id used by both a destination and a dialog
     * resolves to whichever of the two is showing.
     */
    private fun <T : View> find(id: Int): T = top().requireView().findViewById(id)

    private fun text(id: Int) = find<TextView>(id).text.toString()

    /** The list of the My bookings tab [position] (0 current, 1 previous), once shown. */
    private fun tab(position: Int): RecyclerView {
        // Selecting a tab only starts the page change. The fragment for the page is created and
        // shown afterwards, which is why the code then polls.
        salon.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        var page: Fragment? = null
        idleUntil("tab $position") {
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, and
            // by default the item id is the position. Tab 1 is therefore found under "f1".
            page = top().childFragmentManager.findFragmentByTag("f$position")
            page?.view?.isShown == true
        }
        // page is non-null at this point, because idleUntil only returns after the lambda has seen
        // that page's view shown.
        return page!!.requireView().findViewById(R.id.rv)
    }

    /**
     * Only children that are laid out are read, so this is the visible rows, not every item in the
     * adapter. Each row becomes the list of its texts, and the booking id comes first.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    private fun row(list: RecyclerView, text: String): View {
        // The row is looked up a second time after the wait, because the children may have been
        // rebound while the poll was running.
        idleUntil("row $text") { rows(list).any { text in it } }
        return list.getChildAt(rows(list).indexOfFirst { text in it })
    }

    private fun RecyclerView.clickAt(position: Int) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        // Scrolling first, then waiting, gives the holder time to be bound.
        scrollToPosition(position)
        idleUntil("item $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.click()
    }

    /**
     * Only the Current tab is searched, so this helper works just for bookings that are still
     * current. It returns once the details screen shows the same id.
     */
    private fun openBooking(id: Int) {
        row(tab(0), "#$id").click()
        idleUntil("details of #$id") { text(R.id.tv_id) == "#$id" }
    }

    /** Picks the first free day of next month and its first free time; returns them. */
    private fun pickDayAndTime(): Pair<String, String> {
        val months = find<AutoCompleteTextView>(R.id.month_spinner)
        // The helper waits for the month list to hold three entries, then picks index 1, which
        // this helper's description calls next month.
        idleUntil("months") { months.adapter.count == 3 }
        months.onItemClickListener.onItemClick(null, null, 1, 0)
        val days = find<RecyclerView>(R.id.rv_days)
        idleUntil("days") { days.adapter!!.itemCount > 0 }
        val dates = (days.adapter as DatesAdapter).currentList
        // freeFlag 1 marks a day that accepts taps. The aReservedDay test shows that a row with 0
        // ignores a tap.
        val day = dates.indexOfFirst { it.freeFlag == 1 }
        days.clickAt(day)
        val times = find<RecyclerView>(R.id.rv_times)
        idleUntil("times") { times.adapter!!.itemCount > 0 }
        times.clickAt(0)
        // The date and time strings are returned exactly as the adapters hold them, so callers can
        // compare them with the booking's stored date and time.
        return dates[day].date to (times.adapter as TimesAdapter).currentList[0].time
    }

    /** On the external booking screen: the seeded assistant and her first hair service. */
    private fun pickAssistantAndService() {
        // Tapping the assistant loads her categories, and Hair comes first. A tapped service is
        // then added to the rv_names list of selected services.
        row(find(R.id.rv_assistant), "سارة أحمد").click()
        idleUntil("categories") { text(R.id.tv_cat_name) == "Hair" }
        row(find(R.id.rv_services), "قص الشعر").click()
        assertTrue(texts(find(R.id.rv_names)).contains("قص الشعر"))
    }

    @Test
    fun myBookingsListsCurrentAndPreviousAndSwitchesAcceptingBookings() {
        // The token is stored before launch, so the activity has it to send; the check at the end
        // of the test relies on this.
        PrefsHelper.setFCMToken("fcm-token-1")
        open()
        assertEquals(R.id.myBookingsFragment, salon.navController.currentDestination?.id)
        val tabs = salon.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Current", "Previous"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        val current = tab(0)
        idleUntil("current bookings") { rows(current).size == 3 }
        // The asserted order is how the list shows the seeded bookings, not an ordering by id.
        assertEquals(listOf("#3", "#1", "#2"), rows(current).map { it[0] })
        // an arrived customer can't be cancelled any more
        assertFalse("Cancel" in rows(current)[0])
        // Booking #1 has not been marked arrived, so it still offers Cancel.
        assertTrue("Cancel" in rows(current)[1])
        val previous = tab(1)
        idleUntil("previous bookings") { rows(previous).size == 2 }
        // The last text in a row is its status. Finished and canceled bookings both end up in
        // Previous.
        assertEquals(listOf("#4", "Finished"), rows(previous)[0].let { listOf(it[0], it.last()) })
        assertEquals(listOf("#5", "Canceled"), rows(previous)[1].let { listOf(it[0], it.last()) })

        val online = salon.findViewById<SwitchCompat>(R.id.online)
        idleUntil("accepting bookings") { online.isChecked }
        // Turning the switch off is saved as isActive 0 on salon 1.
        online.click()
        idleUntil("not accepting") { backend.read { salon(1)!!.isActive } == 0 }
        assertFalse(online.isChecked)
        idleUntil("token sent") { backend.read { account(1)!!.fcmToken } == "fcm-token-1" }
    }

    @Test
    fun reservationDetailsShowTheBookingAndItsStatusMoves() {
        open()
        openBooking(1)
        assertEquals("ريم خالد", text(R.id.tv_user_name))
        assertEquals("سارة أحمد", text(R.id.tv_assistant_name))
        // The details screen shows the time in 12-hour form with AM/PM.
        assertEquals("10:00 AM", text(R.id.tv_time))
        assertEquals(backend.read { bookings.first { it.id == 1 }.date }, text(R.id.tv_date))
        assertTrue(texts(find(R.id.rv)).contains("قص الشعر"))
        find<View>(R.id.iv_call).click()
        // nextStartedActivity consumes the intent, so a second call would not return the same dial
        // intent.
        assertEquals("tel:+966511111111", shadowOf(salon).nextStartedActivity.data.toString())

        // Marking arrived sets arriveFlag 1 and returns to My bookings. Done then sets 2, and
        // cancelling sets 3, as the other tests assert.
        find<View>(R.id.arrived_btn).click()
        idleUntil("back at my bookings") { salon.navController.currentDestination?.id == R.id.myBookingsFragment }
        assertEquals(1, backend.read { bookings.first { it.id == 1 }.arriveFlag })
        openBooking(1)
        // Once a booking is arrived, its Arrived button is hidden; only the later step is offered.
        assertEquals(View.GONE, find<View>(R.id.arrived_btn).visibility)
        find<View>(R.id.done_btn).click()
        idleUntil("back at my bookings") { salon.navController.currentDestination?.id == R.id.myBookingsFragment }
        assertEquals(2, backend.read { bookings.first { it.id == 1 }.arriveFlag })
        assertTrue("Finished" in row(tab(1), "#1").let(::texts))
        // the details' back handling ends with its screen: Back on My bookings leaves the app
        salon.onBackPressedDispatcher.onBackPressed()
        // After details has popped itself, My bookings is the start destination, so Back finishes
        // the activity.
        assertTrue(salon.isFinishing)
    }

    @Test
    fun cancellingABookingMovesItToThePreviousOnes() {
        open()
        openBooking(2)
        find<View>(R.id.cancel_btn).click()
        // Cancel opens a confirmation dialog first. Nothing is changed until yes is tapped.
        assertTrue(top() is CancelReservationDialogFragment)
        find<View>(R.id.yes).click()
        idleUntil("back at my bookings") { salon.navController.currentDestination?.id == R.id.myBookingsFragment }
        assertEquals("Reservation canceled", ShadowToast.getTextOfLatestToast())
        assertEquals(3, backend.read { bookings.first { it.id == 2 }.arriveFlag })
        val current = tab(0)
        // The current list drops from three rows to two once the cancellation has reloaded it.
        idleUntil("current without #2") { rows(current).size == 2 }
        assertFalse(rows(current).any { "#2" in it })
        assertTrue("Canceled" in texts(row(tab(1), "#2")))
    }

    @Test
    fun reschedulingMovesTheBookingToTheChosenDayAndTime() {
        open()
        openBooking(1)
        find<View>(R.id.edit_btn).click()
        assertTrue(top() is RescheduleReservationDialogFragment)
        // An assistant has to be picked before the months and days are offered.
        row(find(R.id.rv_assistant), "سارة أحمد").click()
        val (date, time) = pickDayAndTime()
        find<View>(R.id.add_btn).click()
        idleUntil("back at my bookings") { salon.navController.currentDestination?.id == R.id.myBookingsFragment }
        assertEquals("Booking rescheduled", ShadowToast.getTextOfLatestToast())
        assertEquals(date to time, backend.read { bookings.first { it.id == 1 }.let { it.date to it.time } })

        openBooking(1)
        assertEquals(date, text(R.id.tv_date))
        // The stored time is in a form LocalTime.parse accepts, such as HH:mm. The screen shows it
        // as hh:mm a, so "10:00" appears as "10:00 AM".
        assertEquals(LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a")), text(R.id.tv_time))
    }

    @Test
    fun externalBookingIsSavedAndOpensItsDetails() {
        open()
        salon.findViewById<View>(R.id.externalBookingFragment).click()
        assertEquals(R.id.externalBookingFragment, salon.navController.currentDestination?.id)
        pickAssistantAndService()
        // a service of another category joins it
        find<RecyclerView>(R.id.rv_cats).clickAt(1)
        assertEquals("Nails", text(R.id.tv_cat_name))
        row(find(R.id.rv_services), "مانيكير").click()
        // The selected services are listed in the order they were tapped, and the booking stores
        // their ids in the same order: 1 then 3.
        idleUntil("both services") { texts(find(R.id.rv_names)) == listOf("قص الشعر", "مانيكير") }
        val (date, time) = pickDayAndTime()
        find<EditText>(R.id.name_et).setText("Maha")
        // The phone number is typed without a country code and is stored exactly as typed.
        find<EditText>(R.id.phone_et).setText("512345678")
        find<View>(R.id.add_btn).click()

        idleUntil("success dialog") { top() is SuccessfullyBookingDialogFragment }
        // near the bottom of the screen, not pushed off it
        assertTrue((top() as DialogFragment).requireDialog().window!!.attributes.verticalMargin < 0.1f)
        val booking = backend.read { bookings.single { it.customerName == "Maha" } }
        assertEquals(listOf("512345678", date, time, "2"), listOf(booking.phone, booking.date, booking.time, booking.assistantId.toString()))
        assertEquals(listOf(1, 3), booking.services.map { it.id })
        find<View>(R.id.details_btn).click()
        idleUntil("details") { salon.navController.currentDestination?.id == R.id.reservationInfoFragment && text(R.id.tv_user_name) == "Maha" }
        assertEquals("#${booking.id}", text(R.id.tv_id))

        find<View>(R.id.back_card).click()
        // Back from the details screen lands on My bookings, where the new booking is listed under
        // Current.
        row(tab(0), "#${booking.id}")
        // the time is no longer offered for that day
        salon.findViewById<View>(R.id.externalBookingFragment).click()
        pickAssistantAndService()
        // The same day is still the first free one, because it keeps other times. Only the booked
        // time disappears from that day.
        assertEquals(date, pickDayAndTime().first)
        assertFalse((find<RecyclerView>(R.id.rv_times).adapter as TimesAdapter).currentList.any { it.time == time })
    }

    // ---- the rules and error paths these jobs rest on ----

    @Test
    fun externalBookingShowsWhatIsMissingAndBooksNothing() {
        open()
        salon.findViewById<View>(R.id.externalBookingFragment).click()
        // The checks run in a fixed order: phone, then name, then service, then time. Each tap
        // reports only the first gap it finds.
        find<View>(R.id.add_btn).click()
        assertEquals("Required field", find<EditText>(R.id.phone_et).error)
        find<EditText>(R.id.phone_et).setText("512345678")
        find<View>(R.id.add_btn).click()
        assertEquals("Required field", find<EditText>(R.id.name_et).error)
        find<EditText>(R.id.name_et).setText("Maha")
        find<View>(R.id.add_btn).click()
        assertEquals("Please choose a service", ShadowToast.getTextOfLatestToast())

        row(find(R.id.rv_assistant), "سارة أحمد").click()
        idleUntil("categories") { text(R.id.tv_cat_name) == "Hair" }
        val months = find<AutoCompleteTextView>(R.id.month_spinner)
        idleUntil("months") { months.adapter.count == 3 }
        months.onItemClickListener.onItemClick(null, null, 1, 0)
        val days = find<RecyclerView>(R.id.rv_days)
        idleUntil("days") { days.adapter!!.itemCount > 0 }
        // Picking a day while no service is chosen produces no new toast, so the latest toast is
        // still the earlier one.
        days.clickAt((days.adapter as DatesAdapter).currentList.indexOfFirst { it.freeFlag == 1 })
        assertEquals("Please choose a service", ShadowToast.getTextOfLatestToast())
        row(find(R.id.rv_services), "قص الشعر").click()
        find<View>(R.id.add_btn).click()
        assertEquals("Please choose a time", ShadowToast.getTextOfLatestToast())
        // Five bookings are seeded, and none of these refused attempts adds a sixth.
        assertEquals(5, backend.read { bookings.size })
    }

    /** With a day and time picked: another day asks for its time, then its first time is picked. */
    private fun anotherDayAsksForItsTime() {
        val days = find<RecyclerView>(R.id.rv_days)
        // The last free day differs from the day pickDayAndTime chose only when the month has more
        // than one free day. Picking it clears the chosen time.
        days.clickAt((days.adapter as DatesAdapter).currentList.indexOfLast { it.freeFlag == 1 })
        find<View>(R.id.add_btn).click()
        assertEquals("Please choose a time", ShadowToast.getTextOfLatestToast())
        idleUntil("times of that day") { find<RecyclerView>(R.id.rv_times).adapter!!.itemCount > 0 }
        find<RecyclerView>(R.id.rv_times).clickAt(0)
    }

    @Test
    fun anotherDayOrAssistantAsksForTheTimeAgain() {
        open()
        salon.findViewById<View>(R.id.externalBookingFragment).click()
        pickAssistantAndService()
        pickDayAndTime()
        find<EditText>(R.id.name_et).setText("Maha")
        find<EditText>(R.id.phone_et).setText("512345678")
        anotherDayAsksForItsTime()
        // Picking the assistant again clears the time as well, so the add is refused even though a
        // time had just been chosen.
        pickAssistantAndService()
        find<View>(R.id.add_btn).click()
        assertEquals("Please choose a time", ShadowToast.getTextOfLatestToast())
        assertFalse(backend.read { bookings.any { it.customerName == "Maha" } })
    }

    @Test
    fun aReservedDayTakesNoTapInARowThatShowedAFreeOne() {
        open()
        val picked = mutableListOf<String>()
        // The adapter is exercised on its own, with a single holder, so the same view is bound
        // twice.
        val adapter = DatesAdapter(object : DatesAdapter.OnItemClick {
            override fun onClickListener(date: Date) { picked += date.date }
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(salon), 0)
        listOf(Date("2030-01-01", "Tue", "1", 1), Date("2030-01-02", "Wed", "2", 0)).forEach {
            adapter.submitList(listOf(it))
            // The list update is posted to the main looper, and idling lets it land before the
            // holder is bound.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            adapter.onBindViewHolder(holder, 0)
        }
        // The holder was last bound to the reserved day. The tap reports nothing, so the click
        // follows the current binding rather than the first one.
        holder.itemView.performClick()
        assertEquals(emptyList<String>(), picked)
    }

    @Test
    fun aTimeTakenMeanwhileIsRefused() {
        open()
        salon.findViewById<View>(R.id.externalBookingFragment).click()
        pickAssistantAndService()
        val (date, time) = pickDayAndTime()
        backend.read {
            // A booking inserted directly for the same assistant, date and time makes the server
            // refuse the add. The screen still offers that time.
            bookings += Booking(99, 1, 2, "Other", "599999999", "966", mutableListOf(services.first { it.id == 1 }.copy()), date, time)
        }
        find<EditText>(R.id.name_et).setText("Maha")
        find<EditText>(R.id.phone_et).setText("512345678")
        find<View>(R.id.add_btn).click()
        idleUntil("refusal") { alertMessage() != null }
        assertEquals("This time is already booked", alertMessage())
        assertFalse(backend.read { bookings.any { it.customerName == "Maha" } })
    }

    @Test
    fun rescheduleNeedsABookableAssistantAndATime() {
        // This account is a second assistant in salon 1, with Hair only, and has no times to book.
        backend.read { accounts += Account(60, "Huda", "500000060", "966", "123456", isOwner = 0, salonId = 1, categoryIds = mutableListOf(1)) }
        open()
        openBooking(2)
        find<View>(R.id.edit_btn).click()
        // the dialog is drawn narrow on this host: the second assistant is scrolled into view
        val assistants = find<RecyclerView>(R.id.rv_assistant)
        idleUntil("assistants") { assistants.adapter!!.itemCount == 2 }
        // Huda is looked up by name because the dialog lists assistants in its own order.
        assistants.clickAt((assistants.adapter as SelectAssistantAdapter).currentList.indexOfFirst { it.name == "Huda" })
        // The refusal appears as soon as she is picked, not when add is tapped.
        assertEquals("The assistant has no times to book", ShadowToast.getTextOfLatestToast())
        find<View>(R.id.add_btn).click()
        assertEquals("Please choose a time", ShadowToast.getTextOfLatestToast())
        assertTrue(top() is RescheduleReservationDialogFragment)

        // a time is chosen again for another day, and for the assistant (Sara, first) chosen again
        assistants.clickAt(0)
        pickDayAndTime()
        anotherDayAsksForItsTime()
        assistants.clickAt(0)
        find<View>(R.id.add_btn).click()
        assertEquals("Please choose a time", ShadowToast.getTextOfLatestToast())
        // Booking #2 keeps its seeded time, since no reschedule went through.
        assertEquals("13:00", backend.read { bookings.first { it.id == 2 }.time })
    }

    @Test
    fun cancellingFromTheListRefreshesItAndABookingNoLongerCurrentIsRefused() {
        open()
        val current = tab(0)
        row(current, "#2")
        // cancelled meanwhile by someone else: the server's refusal is shown
        backend.read { bookings.first { it.id == 2 }.arriveFlag = 3 }
        row(current, "#2").findViewById<View>(R.id.cancel).click()
        idleUntil("refusal") { alertMessage() != null }
        assertEquals("This reservation is no longer current", alertMessage())

        row(current, "#1").findViewById<View>(R.id.cancel).click()
        // After the cancel, the list reloads from the server, which drops #1 and also the
        // already-canceled #2, leaving #3.
        idleUntil("list without #1") { rows(current).none { "#1" in it } && rows(current).isNotEmpty() }
        assertEquals("Reservation canceled", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("#3"), rows(current).map { it[0] })
        assertEquals(3, backend.read { bookings.first { it.id == 1 }.arriveFlag })
    }

    @Test
    fun theSwitchShowsTheServersFlagAfterAChange() {
        open()
        val online = salon.findViewById<SwitchCompat>(R.id.online)
        idleUntil("accepting bookings") { online.isChecked }
        // switched off meanwhile from another device: the tap turns it back on
        backend.read { salon(1)!!.isActive = 0 }
        online.click()
        idleUntil("on again") { backend.read { salon(1)!!.isActive } == 1 && online.isChecked }
    }
}
