/*
 * Stand-in for the app's backend and the WhatsApp template API, used by the tests and the start:
 * the data it keeps in memory, loaded from the seed (/seed.json on the class path).
 */
package stubs.backend

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.util.Base64

data class City(var id: Int = 0, var nameAr: String = "", var nameEn: String = "")

/** icon is a file name under /files/. */
data class Category(var id: Int = 0, var nameAr: String = "", var nameEn: String = "", var icon: String = "")

/**
 * A salon owner (isOwner 1) or an assistant (isOwner 0) of salon salonId. photo is a file name
 * under /files/ ("" for none). The work times (fromTime, toTime as "HH:mm", "" until set) and
 * daysOff (0 = Sunday … 6 = Saturday) and categoryIds are an assistant's.
 */
data class Account(
    var id: Int = 0,
    var name: String = "",
    var phone: String = "",
    var countryCode: String = "",
    var password: String = "",
    var isOwner: Int = 0,
    var salonId: Int = 0,
    var photo: String = "",
    var fcmToken: String = "",
    var categoryIds: MutableList<Int> = mutableListOf(),
    var fromTime: String = "",
    var toTime: String = "",
    var daysOff: MutableList<Int> = mutableListOf(),
)

data class SalonImage(var id: Int = 0, var file: String = "")

/** isActive 1 while the salon accepts bookings. */
data class Salon(
    var id: Int = 0,
    var ownerId: Int = 0,
    var name: String = "",
    var description: String = "",
    var link: String = "",
    var phone: String = "",
    var countryCode: String = "",
    var city: String = "",
    var address: String = "",
    var lat: String = "",
    var lng: String = "",
    var isActive: Int = 1,
    var categoryIds: MutableList<Int> = mutableListOf(),
    var images: MutableList<SalonImage> = mutableListOf(),
)

data class Service(
    var id: Int = 0,
    var salonId: Int = 0,
    var categoryId: Int = 0,
    var name: String = "",
    var price: String = "",
    var minutes: Int = 0,
    var hidePrice: Int = 0,
    var description: String = "",
)

/**
 * date is "yyyy-MM-dd" and time "HH:mm"; services is a copy of the booked services as they were.
 * arriveFlag: 0 booked, 1 arrived, 2 finished, 3 cancelled (0 and 1 are current, 2 and 3 previous).
 */
data class Booking(
    var id: Int = 0,
    var salonId: Int = 0,
    var assistantId: Int = 0,
    var customerName: String = "",
    var phone: String = "",
    var countryCode: String = "",
    var services: MutableList<Service> = mutableListOf(),
    var date: String = "",
    var time: String = "",
    var arriveFlag: Int = 0,
) {
    val minutes get() = services.sumOf { it.minutes }
    val price get() = services.sumOf { it.price.toDoubleOrNull() ?: 0.0 }
}

data class Review(
    var id: Int = 0,
    var salonId: Int = 0,
    var userId: Int = 0,
    var user: String = "",
    var rate: Double = 0.0,
    var comment: String = "",
    var date: String = "",
)

data class Texts(var ar: String = "", var en: String = "")

data class Contact(var phone: String = "", var website: String = "", var email: String = "", var linkBanner: String = "")

class StoredFile(val contentType: String, val bytes: ByteArray)

class Store {
    val cities = mutableListOf<City>()
    val categories = mutableListOf<Category>()
    val accounts = mutableListOf<Account>()
    val salons = mutableListOf<Salon>()
    val services = mutableListOf<Service>()
    val bookings = mutableListOf<Booking>()
    val reviews = mutableListOf<Review>()
    var about = Texts()
    var terms = Texts()
    var contact = Contact()
    /** Bearer token → account id. */
    val tokens = mutableMapOf<String, Int>()
    /** Served under /files/<name>: the seed's images and the uploaded ones. */
    val files = mutableMapOf<String, StoredFile>()
    private var lastId = 1000

    /** Ids of everything added after the seed; unique across the store. */
    fun nextId() = ++lastId

    fun account(id: Int) = accounts.find { it.id == id }
    fun salon(id: Int) = salons.find { it.id == id }
    fun category(id: Int) = categories.find { it.id == id }

    companion object {
        private val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

        /** The store as the seed describes it, booking dates counted from today. */
        fun fromSeed(): Store {
            val text = Store::class.java.getResourceAsStream("/seed.json")!!.reader(Charsets.UTF_8).use { it.readText() }
            val seed = JsonParser.parseString(text).asJsonObject
            val today = LocalDate.now()
            val store = Store()
            fun <T> list(key: String, type: Class<T>) = seed.getAsJsonArray(key).map { gson.fromJson(it, type) }
            store.cities += list("cities", City::class.java)
            store.categories += list("categories", Category::class.java)
            store.accounts += list("accounts", Account::class.java)
            store.salons += list("salons", Salon::class.java)
            store.services += list("services", Service::class.java)
            seed.getAsJsonArray("bookings").forEach {
                val o = it.asJsonObject
                val booking = gson.fromJson(o, Booking::class.java)
                booking.date = today.plusDays(o["in_days"].asLong).toString()
                o.getAsJsonArray("service_ids").forEach { id ->
                    booking.services += store.services.first { s -> s.id == id.asInt }.copy()
                }
                store.bookings += booking
            }
            seed.getAsJsonArray("reviews").forEach {
                val o = it.asJsonObject
                store.reviews += gson.fromJson(o, Review::class.java).apply {
                    date = today.minusDays(o["days_ago"].asLong).toString()
                }
            }
            store.about = gson.fromJson(seed["about"], Texts::class.java)
            store.terms = gson.fromJson(seed["terms"], Texts::class.java)
            store.contact = gson.fromJson(seed["contact"], Contact::class.java)
            (seed["files"] as JsonObject).entrySet().forEach { (name, data) ->
                store.files[name] = StoredFile("image/png", Base64.getDecoder().decode(data.asString))
            }
            store.lastId = maxOf(store.lastId, (store.accounts.map { it.id } + store.accounts.map { it.salonId } +
                store.services.map { it.id } + store.bookings.map { it.id } + store.salons.flatMap { s -> s.images.map { it.id } }).max())
            return store
        }
    }
}
