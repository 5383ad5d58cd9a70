/*
 * Robolectric tests for the salon owner's workers list, salon profile, categories and services,
 * and the map picker. Each test starts MainSalonActivity on a bottom navigation tab and checks the
 * screens against the records of the backend rule. The rows helper measures a list with
 * unspecified sizes so that every item is laid out; waitRows and row poll and search those rows.
 * pickImage stands in for the image picker by returning a PNG the backend already holds, so an
 * upload can be compared byte for byte. Several tests also check that a password never appears in
 * any request target, and a custom Geocoder shadow gives the map screen a fixed address.
 */
package com.norlafen.saloni_salon_assistant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.map.MapActivity
import java.io.File
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Account

/** J9–J11 and J20: workers, the salon profile, categories and services, the map picker. */
@RunWith(RobolectricTestRunner::class)
class SalonProfileTest {
    /**
     * The rule holds the server-side records, which tests read and change inside read { }.
     */
    @get:Rule val backend = Backend()

    @Before
    fun signIn() {
        backend.signIn(salon = true)
        PrefsHelper.setLanguage("en")
        // Granting media read access up front lets the image picker launch without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** The salon owner's main screen, switched to [tab] of the bottom navigation. */
    private fun salonAt(tab: Int): MainSalonActivity {
        val main = launch(MainSalonActivity::class.java)
        // Setting the selected item navigates to that tab. Idling the main looper lets the
        // destination change and its first work settle before the test goes on.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Returns null while no destination is current.
     */
    private fun MainSalonActivity.at() = navController.currentDestination?.id

    /** The rows of the list [id], all laid out. */
    private fun rows(activity: Activity, id: Int): List<View> =
        activity.findViewById<RecyclerView?>(id)?.let { rows(it) } ?: emptyList()

    private fun rows(list: RecyclerView): List<View> {
        // An UNSPECIFIED size lets the RecyclerView grow to fit every item, so childCount matches
        // the adapter count rather than what fits on screen. For example, three categories give
        // three children.
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        list.measure(any, any)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map(list::getChildAt)
    }

    /**
     * Returns the first row containing the text. If no row does, first throws
     * NoSuchElementException.
     */
    private fun Activity.row(id: Int, text: String) = rows(this, id).first { texts(it).contains(text) }

    /**
     * Waits for exactly count rows, so both a list that is still growing and one that is still
     * shrinking keep it waiting.
     */
    private fun Activity.waitRows(id: Int, count: Int) = idleUntil("$count rows") { rows(this, id).size == count }

    /** Answers the image picker the screen just opened with a PNG file; returns its bytes. */
    private fun pickImage(activity: Activity): ByteArray {
        // The launch the screen just made is taken, and the test checks that it targets the picker
        // before answering it.
        val pick = activity.takeStartedForResult()
        assertEquals(ImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // A file the backend already holds is reused as the picked image, so the stored upload can
        // be compared with these bytes.
        val bytes = backend.read { files.getValue("salon-2.png").bytes }
        // The nanoTime suffix gives each pick its own file in the cache directory.
        val file = File(activity.cacheDir, "picked-${System.nanoTime()}.png").apply { writeBytes(bytes) }
        // The picker's answer is an OK result whose data is the file's Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        return bytes
    }

    // ---- J9 workers ----

    @Test
    fun aWorkerAddedWithAPhotoIsListedAndLogsInAsAnAssistant() {
        val main = salonAt(R.id.workersFragment)
        // Only the seeded assistant is listed before the new worker is added.
        main.waitRows(R.id.rv, 1)
        main.findViewById<View>(R.id.add_btn).click()
        assertEquals(R.id.addNewWorkerFragment, main.at())
        main.waitRows(R.id.rv_cats, 3)
        main.type(R.id.name_et, "Huda")
        main.type(R.id.phone_et, "566000111")
        main.type(R.id.password_et, "pass77")
        main.row(R.id.rv_cats, "Nails").click()
        main.findViewById<View>(R.id.edit_img).click()
        val photo = pickImage(main)
        main.findViewById<View>(R.id.add_btn).click()

        idleUntil("back at the list") { main.at() == R.id.workersFragment }
        main.waitRows(R.id.rv, 2)
        // The worker's row lists each category as "• Name ".
        assertTrue(texts(main.row(R.id.rv, "Huda")).contains("• Nails "))
        val huda = backend.read { accounts.single { it.phone == "566000111" } }
        // The Nails tap is saved as category id 2, and the new account gets isOwner 0, salon 1 and
        // the country code "966".
        assertEquals(listOf(0, 1, "966", "pass77", listOf(2)),
            listOf(huda.isOwner, huda.salonId, huda.countryCode, huda.password, huda.categoryIds))
        assertArrayEquals(photo, backend.read { files.getValue(huda.photo).bytes })
        // The request targets carry paths and queries, and the password shows up in none of them.
        assertTrue(backend.server.requestTargets.none { "pass77" in it })

        val auth = launch(AuthActivity::class.java)
        // The assistant tab has to be selected before logging in, so that the assistant's screen
        // is started.
        auth.findViewById<View>(R.id.tv_assistant).click()
        auth.type(R.id.phone_et, "566000111")
        auth.type(R.id.password_et, "pass77")
        auth.findViewById<View>(R.id.login_btn).click()
        var next: Intent? = null
        // nextStartedActivity consumes each intent, so the result is kept in next once it appears.
        idleUntil("assistant's screen") { next = shadowOf(auth).nextStartedActivity; next != null }
        assertEquals(MainAssistantActivity::class.java.name, next!!.component!!.className)
        assertEquals(huda.id, PrefsHelper.getUserId())
    }

    @Test
    fun aWorkersProfileIsEditedAndAFreeWorkerDeleted() {
        val mona = backend.read {
            // The worker is added on the server before launch, so the list starts with two rows.
            Account(nextId(), "Mona", "577000222", "966", "old111", salonId = 1, categoryIds = mutableListOf(1))
                .also { accounts += it }
        }
        val main = salonAt(R.id.workersFragment)
        main.waitRows(R.id.rv, 2)
        main.row(R.id.rv, "Mona").click()
        assertEquals(R.id.workerProfileFragment, main.at())
        assertEquals("Mona", main.text(R.id.name_et))
        assertEquals("577000222", main.text(R.id.phone_et))
        assertEquals(listOf("Hair"), rows(main, R.id.rv_cats).flatMap(::texts))

        main.findViewById<View>(R.id.edit).click()
        assertEquals(R.id.editWorkerProfileFragment, main.at())
        main.waitRows(R.id.rv_cats, 3)
        main.type(R.id.name_et, "Mona Ali")
        main.type(R.id.password_et, "new222")
        // Tapping Makeup leaves only category 3, as the later assertion shows: the tap replaces
        // Hair instead of adding to it.
        main.row(R.id.rv_cats, "Makeup").click()
        main.findViewById<View>(R.id.edit_img).click()
        val photo = pickImage(main)
        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("back at the list") { main.at() == R.id.workersFragment }
        assertEquals(listOf("Mona Ali", "new222", listOf(3)), backend.read { listOf(mona.name, mona.password, mona.categoryIds) })
        assertArrayEquals(photo, backend.read { files.getValue(mona.photo).bytes })
        assertTrue(backend.server.requestTargets.none { "new222" in it })

        idleUntil("edited row") { rows(main, R.id.rv).any { texts(it).contains("Mona Ali") } }
        main.row(R.id.rv, "Mona Ali").click()
        // On a worker's profile, add_btn deletes the worker. This one has no bookings, so the
        // delete goes through.
        main.findViewById<View>(R.id.add_btn).click()
        idleUntil("back at the list") { main.at() == R.id.workersFragment }
        assertEquals("Assistant deleted", toast())
        assertNull(backend.read { account(mona.id) })
        main.waitRows(R.id.rv, 1)
    }

    @Test
    fun workerRulesAndRefusalsAreShown() {
        val main = salonAt(R.id.workersFragment)
        main.waitRows(R.id.rv, 1)
        main.findViewById<View>(R.id.add_btn).click()
        main.waitRows(R.id.rv_cats, 3)
        // The account count is kept so the test can show that nothing was added once the refusals
        // are done.
        val before = backend.read { accounts.size }
        main.findViewById<View>(R.id.add_btn).click()
        assertEquals("Required field", main.findViewById<EditText>(R.id.name_et).error)
        main.type(R.id.name_et, "Huda")
        main.type(R.id.phone_et, "500000001")
        main.type(R.id.password_et, "pass77")
        main.findViewById<View>(R.id.add_btn).click()
        assertEquals("Please select your main category", toast())
        // the owner's own phone is taken
        main.row(R.id.rv_cats, "Hair").click()
        main.findViewById<View>(R.id.add_btn).click()
        idleUntil("refusal") { alertMessage() != null }
        assertEquals("This phone is already registered", alertMessage())
        assertEquals(before, backend.read { accounts.size })

        // Sara has current bookings: the list refuses at once, her profile shows the server's refusal
        main.findViewById<View>(R.id.close).click()
        main.waitRows(R.id.rv, 1)
        // The list's delete icon refuses this assistant at once with a toast, whereas the
        // profile's delete asks the server.
        main.row(R.id.rv, "سارة أحمد").findViewById<View>(R.id.delete).click()
        assertEquals("Cannot delete", toast())
        main.row(R.id.rv, "سارة أحمد").click()
        main.findViewById<View>(R.id.add_btn).click()
        // The server's refusal starts with "Cannot delete:" and leaves the screen on her profile.
        idleUntil("refusal") { alertMessage()?.startsWith("Cannot delete:") == true }
        assertEquals(R.id.workerProfileFragment, main.at())
        assertTrue(backend.read { account(2) != null })
    }

    @Test
    fun aWorkerDeletedFromTheListIsNotDeletedAgainOnReturn() {
        backend.read { accounts += Account(nextId(), "Mona", "577000222", "966", "old111", salonId = 1, categoryIds = mutableListOf(1)) }
        val main = salonAt(R.id.workersFragment)
        main.waitRows(R.id.rv, 2)
        main.row(R.id.rv, "Mona").findViewById<View>(R.id.delete).click()
        main.waitRows(R.id.rv, 1)
        assertEquals("Assistant deleted", toast())
        // Clearing the toasts means that any toast from here on can only come from the trip to Add
        // and back.
        ShadowToast.reset()
        main.findViewById<View>(R.id.add_btn).click()
        main.findViewById<View>(R.id.close).click()
        main.waitRows(R.id.rv, 1)
        // No second "Assistant deleted" toast appears when the list is shown again.
        assertNull(toast())
    }

    // ---- J10 salon profile ----

    @Test
    fun categoriesWaitForTheProfileToLoad() {
        // With this token the profile request is refused, so the categories never load and the
        // screens that need them react as if the salon had none.
        PrefsHelper.setToken("expired")
        val main = salonAt(R.id.salonProfileFragment)
        idleUntil("refusal") { alertMessage() != null }
        assertFalse(main.findViewById<View>(R.id.change_cats_btn).isShown)
        main.findViewById<View>(R.id.edit_btn).click()
        assertEquals(R.id.editSalonProfileFragment, main.at())
        main.findViewById<View>(R.id.fab_add_service).click()
        assertEquals("Please add categories first", toast())
    }

    @Test
    fun theProfileShowsItsImagesAndServicesByCategory() {
        val main = salonAt(R.id.salonProfileFragment)
        main.waitRows(R.id.rv_cats, 3)
        assertEquals(backend.read { salon(1)!!.name }, main.text(R.id.tv_name))
        // The rating count is shown inside parentheses with spaces.
        assertEquals("( 3 )", main.text(R.id.rate_count))
        val slider = main.findViewById<View>(R.id.slider) as android.view.ViewGroup
        assertEquals(View.VISIBLE, slider.visibility)
        assertEquals(1, slider.childCount)
        // bg is hidden while the salon's images fill the slider.
        assertEquals(View.GONE, main.findViewById<View>(R.id.bg).visibility)
        assertEquals(listOf("سارة أحمد"), rows(main, R.id.rv_assistant).flatMap(::texts))
        assertEquals("Hair", main.text(R.id.tv_cat_name))
        idleUntil("hair services") { rows(main, R.id.rv_services).size == 2 }
        assertTrue(texts(rows(main, R.id.rv_services)[0]).containsAll(listOf("قص الشعر", "80 SAR", "30 min")))

        // Row 1 of the categories is Nails. Tapping it switches the services list to that
        // category.
        rows(main, R.id.rv_cats)[1].click()
        assertEquals("Nails", main.text(R.id.tv_cat_name))
        idleUntil("nail services") { rows(main, R.id.rv_services).flatMap(::texts).contains("مانيكير") }
        assertEquals(R.id.salonProfileFragment, main.at())
        // Loading a full profile records it as completed.
        assertTrue(PrefsHelper.isProfileCompleted())
    }

    @Test
    fun anIncompleteProfileAsksToBeCompleted() {
        // An empty description makes the profile count as incomplete.
        backend.read { salon(1)!!.description = "" }
        val main = salonAt(R.id.salonProfileFragment)
        idleUntil("complete-profile dialog") { main.at() == R.id.completeProfileDialogFragment }
        assertFalse(PrefsHelper.isProfileCompleted())
        assertEquals(View.GONE, main.findViewById<View>(R.id.slider).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bg).visibility)
        // The dialog's button closes the dialog and leaves the profile showing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.details_btn).click()
        assertEquals(R.id.salonProfileFragment, main.at())
    }

    /** Geocodes every point to one address, as a device's geocoder would. */
    @Implements(Geocoder::class)
    class JeddahGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.ENGLISH).apply {
                locality = "Jeddah"; adminArea = "Makkah Province"; countryName = "Saudi Arabia"
                this.latitude = latitude; this.longitude = longitude
            })
    }

    @Test
    @Config(shadows = [JeddahGeocoder::class])
    fun profileFieldsCityAndLocationFromTheMapAreSaved() {
        // The position set before launch is what the profile sends to the map, as the lat extra
        // checked below shows.
        setPosition(21.5, 39.2)
        val main = salonAt(R.id.salonProfileFragment)
        main.waitRows(R.id.rv_cats, 3)
        main.findViewById<View>(R.id.edit_btn).click()
        assertEquals(R.id.editSalonProfileFragment, main.at())
        val cities = main.findViewById<AutoCompleteTextView>(R.id.city_spinner)
        // The test waits for both the saved link and the five cities, so the typing below is not
        // overwritten by loading that arrives late.
        idleUntil("profile and cities") { main.text(R.id.link_et) == "rose-salon.example" && cities.adapter.count == 5 }
        main.type(R.id.name_et, "Rose Salon")
        main.type(R.id.about_et, "Hair, nails and makeup")
        main.type(R.id.link_et, "rose.example")
        cities.onItemClickListener.onItemClick(null, null, 1, 0)

        // J20: the map opens at the current position and its camera centre comes back with the address
        main.findViewById<View>(R.id.address_il).click()
        val pick = main.takeStartedForResult()
        assertEquals(MapActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(21.5, pick.intent.getDoubleExtra("lat", 0.0), 1e-9)
        // Robolectric does not start the map for real, so it is built from the same intent the
        // profile sent.
        val map = Robolectric.buildActivity(MapActivity::class.java, pick.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The address line joins the locality, the province and the country with " - ".
        assertEquals("Jeddah - Makkah Province - Saudi Arabia", map.text(R.id.my_loc_tv))
        map.findViewById<View>(R.id.confirm_btn).click()
        assertTrue(map.isFinishing)
        // The map's own result intent is passed back to the profile, as if the map had returned to
        // it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Jeddah - Makkah Province - Saudi Arabia", main.text(R.id.address_et))

        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("back at the profile") { main.at() == R.id.salonProfileFragment }
        assertEquals("Profile updated", toast())
        val s = backend.read { salon(1)!!.copy() }
        assertEquals(listOf("Rose Salon", "Hair, nails and makeup", "rose.example", "Jeddah",
            "Jeddah - Makkah Province - Saudi Arabia", 21.5, 39.2),
            listOf(s.name, s.description, s.link, s.city, s.address, s.lat.toDouble(), s.lng.toDouble()))
        idleUntil("new name") { main.text(R.id.tv_name) == "Rose Salon" }
    }

    @Test
    fun salonImagesAreUploadedAndDeleted() {
        val main = salonAt(R.id.salonProfileFragment)
        main.waitRows(R.id.rv_cats, 3)
        main.findViewById<View>(R.id.edit_btn).click()
        // The salon has two seeded images before the upload.
        main.waitRows(R.id.images_rv, 2)
        main.findViewById<View>(R.id.add).click()
        val image = pickImage(main)
        // The upload is saved as a third image, and the last image holds the picked bytes.
        idleUntil("uploaded") { backend.read { salon(1)!!.images.size } == 3 }
        assertArrayEquals(image, backend.read { files.getValue(salon(1)!!.images.last().file).bytes })
        main.waitRows(R.id.images_rv, 3)
        assertEquals("Image added", toast())

        // The first row is the image with id 1, which the next wait expects to be gone.
        rows(main, R.id.images_rv)[0].findViewById<View>(R.id.delete).click()
        idleUntil("deleted") { backend.read { salon(1)!!.images.none { it.id == 1 } } }
        main.waitRows(R.id.images_rv, 2)
        assertEquals("Image deleted", toast())
    }

    @Test
    fun profileEditNeedsItsFieldsAndLocationServices() {
        val main = salonAt(R.id.salonProfileFragment)
        main.waitRows(R.id.rv_cats, 3)
        main.findViewById<View>(R.id.edit_btn).click()
        idleUntil("profile") { main.text(R.id.link_et).isNotEmpty() }
        // With the link cleared, save stops at the field error. The stored link is left as it was.
        main.type(R.id.link_et, "")
        main.findViewById<View>(R.id.save_btn).click()
        assertEquals("Required field", main.findViewById<EditText>(R.id.link_et).error)
        assertEquals(R.id.editSalonProfileFragment, main.at())
        assertEquals("rose-salon.example", backend.read { salon(1)!!.link })

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .setLocationEnabled(false)
        main.findViewById<View>(R.id.address_il).click()
        assertEquals("Please turn on location services", toast())
        // With location services off, the map is not opened.
        assertNull(shadowOf(main).nextStartedActivityForResult)

        // location on: a refused permission, then no position known yet, leave the screen usable
        ShadowToast.reset()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .setLocationEnabled(true)
        main.findViewById<View>(R.id.address_il).click()
        // A refused permission gives a toast and leaves no progress dialog showing.
        main.refuseRequestedPermission()
        assertEquals("Permission Denied", toast())
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // performClick is used here, with the looper then driven by hand for at most 50 tasks. The
        // assertion that it ends idle shows the lookup finishes instead of scheduling work without
        // end.
        main.findViewById<View>(R.id.address_il).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(50) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue(looper.isIdle)
        // With no position known, the screen shows the location services toast again and still
        // does not open the map.
        assertEquals("Please turn on location services", toast())
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    // ---- J11 categories and services ----

    private fun editCategories(): MainSalonActivity {
        val main = salonAt(R.id.salonProfileFragment)
        main.waitRows(R.id.rv_cats, 3)
        // The button only shows once the profile has loaded, so this helper waits for the three
        // categories first.
        main.findViewById<View>(R.id.change_cats_btn).click()
        assertEquals(R.id.editCategoriesFragment, main.at())
        return main
    }

    @Test
    fun aMainCategoryIsAddedFromAllCategories() {
        val main = editCategories()
        // fab_add opens the two choices: add a main category or add a service.
        main.findViewById<View>(R.id.fab_add).click()
        main.findViewById<View>(R.id.fab_add_cat).click()
        assertEquals(R.id.addMainCategoryFragment, main.at())
        // All five categories are offered, including the three the salon already has.
        main.waitRows(R.id.rv, 5)
        main.row(R.id.rv, "Henna").click()
        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("back at the profile") { main.at() == R.id.salonProfileFragment }
        assertEquals("Categories added", toast())
        // Henna is saved as id 5 and appended after the existing ids.
        assertEquals(listOf(1, 2, 3, 5), backend.read { salon(1)!!.categoryIds.toList() })
        main.waitRows(R.id.rv_cats, 4)
    }

    @Test
    fun aServiceIsAddedWithPriceAndDuration() {
        val main = editCategories()
        main.findViewById<View>(R.id.fab_add).click()
        main.findViewById<View>(R.id.fab_add_service).click()
        assertEquals(R.id.addServiceFragment, main.at())
        main.row(R.id.rv, "Nails").click()
        main.type(R.id.name_et, "Gel nails")
        main.type(R.id.price_et, "120")
        main.type(R.id.description_et, "Lasts three weeks")
        val durations = main.findViewById<AutoCompleteTextView>(R.id.duration_spinner)
        // Item 3 of the durations is "60 min", and it is saved as minutes 60.
        assertEquals("60 min", durations.adapter.getItem(3))
        durations.onItemClickListener.onItemClick(null, null, 3, 0)
        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("back at the profile") { main.at() == R.id.salonProfileFragment }
        assertEquals("Service added", toast())
        val gel = backend.read { services.single { it.name == "Gel nails" }.copy() }
        // The category id is 2 (Nails), and hidePrice stays 0 because the hide switch was never
        // touched.
        assertEquals(listOf(2, "120", 60, "Lasts three weeks", 0),
            listOf(gel.categoryId, gel.price, gel.minutes, gel.description, gel.hidePrice))

        // the profile reloads (its spinner shows meanwhile) and selects its first category again
        idleUntil("profile reloaded") { ShadowDialog.getShownDialogs().none { it.isShowing } }
        // Both categories' answers land in one flow, the later one winning: when the first
        // category's answer comes back after the tap on Nails, its list shows, and Nails is tapped again.
        main.waitRows(R.id.rv_cats, 3)
        idleUntil("listed") {
            val shown = rows(main, R.id.rv_services).flatMap(::texts)
            // Nails is tapped again on every poll while Hair's list or an empty list is showing,
            // until Gel nails appears.
            if ("Gel nails" !in shown && ("قص الشعر" in shown || shown.isEmpty())) rows(main, R.id.rv_cats)[1].click()
            "Gel nails" in shown
        }
    }

    @Test
    fun aServiceIsEdited() {
        val main = editCategories()
        main.waitRows(R.id.rv_services, 2)
        main.row(R.id.rv_services, "قص الشعر").findViewById<View>(R.id.edit).click()
        assertEquals(R.id.editServiceFragment, main.at())
        idleUntil("service") { main.text(R.id.price_et) == "80" }
        // The duration field shows bare minutes, without the "min" unit.
        assertEquals("30", main.text(R.id.duration_spinner))
        main.type(R.id.price_et, "95")
        main.findViewById<AutoCompleteTextView>(R.id.duration_spinner).apply {
            // setText with filter false shows the item without filtering the dropdown; the click
            // then records the choice. Item 4 is saved as 90 minutes.
            setText(adapter.getItem(4).toString(), false)
            onItemClickListener.onItemClick(null, null, 4, 0)
        }
        main.type(R.id.description_et, "Cut and blow-dry")
        // Tapping hide saves hidePrice 1.
        main.findViewById<View>(R.id.hide).click()
        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("back at the profile") { main.at() == R.id.salonProfileFragment }
        assertEquals("Edited successfully", toast())
        val cut = backend.read { services.single { it.id == 1 }.copy() }
        assertEquals(listOf(1, "95", 90, 1, "Cut and blow-dry"), listOf(cut.categoryId, cut.price, cut.minutes, cut.hidePrice, cut.description))
    }

    @Test
    fun servicesAndACategoryWithItsServicesAreDeleted() {
        val main = editCategories()
        main.waitRows(R.id.rv_services, 2)
        // Deleting a single service takes effect on the server at once, without any confirmation.
        main.row(R.id.rv_services, "قص الشعر").findViewById<View>(R.id.delete).click()
        main.waitRows(R.id.rv_services, 1)
        assertTrue(backend.read { services.none { it.id == 1 } })

        // the edits-saved notice closes on its own
        main.findViewById<View>(R.id.save_btn).click()
        // Save shows the notice, which returns to edit categories by itself, with no tap needed.
        assertEquals(R.id.editsSavedDialogFragment, main.at())
        idleUntil("notice closed") { main.at() == R.id.editCategoriesFragment }

        // Nails holds two services; "no" keeps it, "yes" deletes it with them
        rows(main, R.id.rv_cats)[1].click()
        assertEquals("Nails", main.text(R.id.tv_cat_name))
        // The delete button inside the category card deletes the selected category, which is
        // Nails.
        val delete = main.findViewById<View>(R.id.card_cat).findViewById<View>(R.id.delete)
        delete.click()
        assertEquals(R.id.confirmDeleteDialogFragment, main.at())
        // No closes the confirmation and leaves category 2 in place.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no).click()
        assertEquals(R.id.editCategoriesFragment, main.at())
        assertTrue(backend.read { 2 in salon(1)!!.categoryIds })
        delete.click()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).click()
        idleUntil("back at the profile") { main.at() == R.id.salonProfileFragment }
        assertEquals("Main category deleted", toast())
        assertEquals(listOf(1, 3), backend.read { salon(1)!!.categoryIds.toList() })
        // Deleting the category also removes its services and takes it off account 2's categories.
        assertTrue(backend.read { services.none { it.categoryId == 2 } && 2 !in account(2)!!.categoryIds })
        main.waitRows(R.id.rv_cats, 2)
    }

    @Test
    fun serviceAndCategoryRulesAreShown() {
        val main = editCategories()
        main.findViewById<View>(R.id.fab_add).click()
        main.findViewById<View>(R.id.fab_add_service).click()
        val before = backend.read { services.size }
        main.findViewById<View>(R.id.save_btn).click()
        assertEquals("Required field", main.findViewById<EditText>(R.id.name_et).error)
        main.type(R.id.name_et, "Gel nails")
        main.type(R.id.price_et, "120")
        main.type(R.id.description_et, "Lasts three weeks")
        // With no duration chosen, the service is refused by a toast, and the service count stays
        // the same.
        main.findViewById<View>(R.id.save_btn).click()
        assertEquals("Please complete the service details", toast())
        assertEquals(before, backend.read { services.size })

        // taking away every category is refused by the server
        main.findViewById<View>(R.id.back_card).click()
        main.findViewById<View>(R.id.fab_add_cat).click()
        main.waitRows(R.id.rv, 5)
        // Tapping the three selected categories deselects them all, so save would leave the salon
        // with none.
        listOf("Hair", "Nails", "Makeup").forEach { main.row(R.id.rv, it).click() }
        main.findViewById<View>(R.id.save_btn).click()
        idleUntil("refusal") { alertMessage() != null }
        assertEquals("Choose at least one category", alertMessage())
        assertEquals(listOf(1, 2, 3), backend.read { salon(1)!!.categoryIds.toList() })

        // without categories a service cannot be added from the edit-profile screen
        main.navController.popBackStack(R.id.salonProfileFragment, false)
        main.waitRows(R.id.rv_cats, 3)
        backend.read { salon(1)!!.categoryIds.clear() }
        main.findViewById<View>(R.id.edit_btn).click()
        idleUntil("profile") { main.text(R.id.link_et).isNotEmpty() }
        main.findViewById<View>(R.id.fab_add_service).click()
        // With no categories loaded, adding a service is refused and the edit-profile screen stays
        // open.
        assertEquals("Please add categories first", toast())
        assertEquals(R.id.editSalonProfileFragment, main.at())
    }
}
