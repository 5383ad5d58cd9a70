/*
 * Stand-in for the app's backend and the WhatsApp template API, used by the tests and the start:
 * one HTTP server on 127.0.0.1 answering every call of RetrofitApi and InfobipApiService from the
 * data in [Store], seeded from /seed.json.
 *
 * App calls answer HTTP 200 with the MainResponse shape {"result", "msg", "data"}; a refusal (wrong
 * password, a taken time, a missing field, ...) is result false with a msg in the language the lang
 * header asks for. A call without a known Bearer token answers 401 and a call of the other role 403,
 * both with the ErrorResponse shape {"status": "error", "msg"}. Files (seeded and uploaded images)
 * are served under /files/<name>.
 */
package stubs.backend

import java.net.InetAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class BackendServer {
    /** The in-memory data; read it under synchronized(store) while the app may be calling. */
    val store: Store = Store.fromSeed()
    private val sent = mutableListOf<Pair<String, String>>()
    /** WhatsApp messages accepted: (to, first placeholder text = the code). */
    val sentMessages: List<Pair<String, String>> get() = synchronized(store) { sent.toList() }
    private val targets = mutableListOf<String>()
    /** Each request's path with its query, as the app sent it. */
    val requestTargets: List<String> get() = synchronized(store) { targets.toList() }
    private val server = MockWebServer()
    private var baseUrl = ""

    /** Starts on 127.0.0.1 on a free port; returns the base URL "http://127.0.0.1:<port>/". */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        // One log line per request would drown the app's own output.
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}/"
        return baseUrl
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse = synchronized(store) {
        targets += request.path ?: ""
        val call = try {
            Call(request)
        } catch (e: Exception) {
            // A body that is not the JSON, form or multipart it claims to be.
            return errorResponse(400, "Bad request: ${e.message}")
        }
        try {
            route(call)
        } catch (e: Refusal) {
            if (e.code == 200) mainResponse(false, e.msg, null) else errorResponse(e.code, e.msg)
        } catch (e: Exception) {
            e.printStackTrace()
            errorResponse(500, "Server error: $e")
        }
    }

    private fun route(c: Call): MockResponse = when (c.path) {
        "/whatsapp/1/message/template" -> whatsapp(c)

        "/api/auth/login" -> {
            val phone = c.str("phone")
            val password = c.str("password")
            val a = findAccount(phone, c.opt("country_code") ?: "")?.takeIf { it.password == password }
                ?: c.refuse("wrong_login")
            c.opt("is_owner")?.toIntOrNull()?.let {
                if (it != a.isOwner) c.refuse(if (it == 1) "not_salon_account" else "not_assistant_account")
            }
            ok(c, mapOf("token" to newToken(a), "user" to userJson(a)))
        }
        "/api/auth/registerSalon" -> {
            val name = c.str("name")
            val phone = c.str("phone")
            val countryCode = c.str("country_code")
            val password = c.str("password")
            val city = c.str("city")
            val address = c.str("address")
            val lat = number(c, "lat")
            val lng = number(c, "lng")
            if (findAccount(phone, countryCode) != null) c.refuse("phone_taken")
            val a = Account(store.nextId(), name, phone, countryCode, password, isOwner = 1, salonId = store.nextId())
            store.accounts += a
            store.salons += Salon(a.salonId, a.id, name, phone = phone, countryCode = countryCode, city = city,
                address = address, lat = lat, lng = lng)
            ok(c, linkedMapOf("id" to a.id, "first_name" to a.name, "phone" to a.phone, "country_code" to a.countryCode,
                "is_owner" to "1", "token" to newToken(a), "token_type" to "Bearer"))
        }
        // result true: the phone is registered; false: it is free.
        "/api/auth/confirm-phone" -> {
            val a = findAccount(c.str("phone"), c.str("country_code"))
            if (a == null) mainResponse(false, c.text("phone_unknown"), null)
            else ok(c, mapOf("phone" to a.phone, "country_code" to a.countryCode))
        }
        "/api/auth/forgot-password" -> {
            val a = findAccount(c.str("phone"), c.str("country_code")) ?: c.refuse("phone_unknown")
            a.password = c.str("password")
            ok(c, emptyMap<String, Any>())
        }
        "/api/auth/change-password" -> {
            val a = user(c)
            if (c.str("current_password") != a.password) c.refuse("wrong_password")
            val password = c.str("password")
            if (password != c.str("password_confirmation")) c.refuse("password_mismatch")
            a.password = password
            ok(c, emptyMap<String, Any>())
        }

        // The app shows the *_ar text whatever the language, so it carries the text in the language
        // asked; the *_en one is the English text.
        "/api/general/about" -> ok(c, mapOf("about" to listOf(linkedMapOf(
            "id" to 1, "about_ar" to pick(c, store.about), "about_en" to store.about.en))))
        "/api/general/terms" -> ok(c, mapOf("terms" to listOf(linkedMapOf(
            "id" to 1, "term_ar" to pick(c, store.terms), "term_en" to store.terms.en))))
        "/api/general/contact" -> ok(c, mapOf("contact" to listOf(store.contact.let {
            linkedMapOf("id" to 1, "phone" to it.phone, "website" to it.website, "email" to it.email, "link_banner" to it.linkBanner)
        })))
        "/api/salon/getCities" -> ok(c, store.cities.map { mapOf("id" to it.id, "name" to pick(c, it.nameAr, it.nameEn)) })

        "/api/salon/profile" -> {
            val s = salon(owner(c))
            ok(c, mapOf("data" to salonProfileJson(c, s), "salon_flag" to if (isComplete(s)) 1 else 0))
        }
        "/api/salon/editProfile" -> {
            val s = salon(owner(c))
            val name = c.str("name")
            val phone = c.str("phone")
            val countryCode = c.opt("country_code")?.takeIf { it.isNotEmpty() }
            if (countryCode != null && countryCode.toIntOrNull() == null) c.refuse("invalid", "country_code")
            val lat = c.opt("lat")?.let { number(c, "lat") }
            val lng = c.opt("lng")?.let { number(c, "lng") }
            s.name = name
            s.phone = phone
            countryCode?.let { s.countryCode = it }
            c.opt("desc")?.let { s.description = it }
            c.opt("link")?.let { s.link = it }
            c.opt("city")?.takeIf { it.isNotEmpty() }?.let { s.city = it }
            c.opt("address")?.let { s.address = it }
            lat?.let { s.lat = it }
            lng?.let { s.lng = it }
            c.uploads.forEach { s.images += SalonImage(store.nextId(), keep(it)) }
            ok(c, salonProfileJson(c, s))
        }
        "/api/salon/addImage" -> {
            val s = salon(owner(c))
            val upload = c.uploads.firstOrNull() ?: c.refuse("no_image")
            val image = SalonImage(store.nextId(), keep(upload))
            s.images += image
            ok(c, mapOf("id" to image.id, "image" to fileUrl(image.file)))
        }
        "/api/salon/deleteImage" -> {
            val s = salon(owner(c))
            val id = c.int("image_id")
            if (!s.images.removeIf { it.id == id }) c.refuse("image_not_found")
            ok(c, emptyMap<String, Any>())
        }

        "/api/salon/getAllCategories" -> {
            val s = salon(owner(c))
            ok(c, store.categories.map {
                linkedMapOf("id" to it.id, "icon" to fileUrl(it.icon), "is_active" to 1,
                    "selected" to if (it.id in s.categoryIds) 1 else 0, "name" to pick(c, it.nameAr, it.nameEn))
            })
        }
        "/api/salon/getSalonCategories" -> ok(c, salonCategories(salon(owner(c))).map { assistantCatJson(c, it) })
        "/api/salon/addCategory" -> {
            val s = salon(owner(c))
            val ids = c.list("category_id").map { id ->
                id.toIntOrNull()?.let { store.category(it) }?.id ?: c.refuse("category_not_found")
            }
            if (ids.isEmpty()) c.refuse("no_categories")
            ids.filter { it !in s.categoryIds }.forEach { s.categoryIds += it }
            ok(c, salonCategories(s).map { assistantCatJson(c, it) })
        }
        // The category leaves the salon with its services, and the salon's assistants lose it.
        "/api/salon/deleteCategory" -> {
            val s = salon(owner(c))
            val id = c.int("category_id")
            if (!s.categoryIds.remove(id)) c.refuse("category_not_found")
            store.services.removeIf { it.salonId == s.id && it.categoryId == id }
            assistants(s).forEach { it.categoryIds.remove(id) }
            ok(c, emptyMap<String, Any>())
        }
        // Both roles: the services of the caller's salon in that category.
        "/api/salon/categoryServices" -> {
            val u = user(c)
            val id = c.int("category_id")
            ok(c, mapOf("services" to store.services.filter { it.salonId == u.salonId && it.categoryId == id }.map(::serviceJson)))
        }
        "/api/salon/addService" -> {
            val s = salon(owner(c))
            val service = Service(store.nextId(), s.id)
            fillService(c, s, service, "service_name")
            service.description = c.opt("description") ?: ""
            store.services += service
            ok(c, serviceJson(service))
        }
        "/api/salon/editServicePage" -> ok(c, serviceJson(service(c, salon(owner(c)))))
        "/api/salon/editService" -> {
            val s = salon(owner(c))
            val service = service(c, s)
            fillService(c, s, service, "name")
            c.opt("description")?.let { service.description = it }
            ok(c, serviceJson(service))
        }
        "/api/salon/deleteService" -> {
            val s = salon(owner(c))
            store.services.remove(service(c, s))
            ok(c, emptyMap<String, Any>())
        }

        "/api/salon/getAssistants" -> ok(c, assistants(salon(owner(c))).map { assistantDataJson(c, it) })
        "/api/salon/add-assistant" -> {
            val s = salon(owner(c))
            val name = c.str("first_name")
            val phone = c.str("phone")
            val countryCode = c.str("country_code")
            val password = c.str("password")
            val categoryIds = categoryIds(c, s)
            if (categoryIds.isEmpty()) c.refuse("no_categories")
            if (findAccount(phone, countryCode) != null) c.refuse("phone_taken")
            val a = Account(store.nextId(), name, phone, countryCode, password, isOwner = 0, salonId = s.id,
                categoryIds = categoryIds.toMutableList())
            c.uploads.firstOrNull()?.let { a.photo = keep(it) }
            store.accounts += a
            ok(c, assistantDataJson(c, a))
        }
        "/api/salon/editAssistant" -> {
            val s = salon(owner(c))
            val a = assistant(c, s, "user_id")
            val name = c.str("name")
            val phone = c.str("phone")
            val countryCode = c.str("country_code")
            val categoryIds = categoryIds(c, s)
            if (findAccount(phone, countryCode).let { it != null && it.id != a.id }) c.refuse("phone_taken")
            a.name = name
            a.phone = phone
            a.countryCode = countryCode
            c.opt("password")?.takeIf { it.isNotEmpty() }?.let { a.password = it }
            if (categoryIds.isNotEmpty()) a.categoryIds = categoryIds.toMutableList()
            c.uploads.firstOrNull()?.let { a.photo = keep(it) }
            ok(c, assistantDataJson(c, a))
        }
        "/api/salon/deleteAssistant" -> {
            val s = salon(owner(c))
            val a = assistant(c, s, "user_id")
            if (store.bookings.any { it.assistantId == a.id && it.arriveFlag in 0..1 }) c.refuse("has_reservations")
            removeAccount(a)
            ok(c, emptyMap<String, Any>())
        }

        "/api/salon/changeActiveSwitch" -> {
            val s = salon(owner(c))
            s.isActive = 1 - s.isActive
            ok(c, mapOf("is_active" to s.isActive))
        }
        "/api/salon/getActiveFlag" -> ok(c, mapOf("is_active" to salon(owner(c)).isActive))
        "/api/salon/salonRatings" -> {
            val s = salon(owner(c))
            ok(c, mapOf("ratings" to reviews(s).map {
                linkedMapOf("id" to it.id, "date" to it.date, "comment" to it.comment, "rate" to it.rate,
                    "user" to it.user, "user_id" to it.userId)
            }, "total_rates" to mapOf("rate" to rate(s), "rate_count" to reviews(s).size)))
        }
        // data[0]: the bookings whose date is in from..to (all of them without dates); income: all.
        "/api/salon/filterIncome" -> {
            val s = salon(owner(c))
            val from = c.opt("from")?.takeIf { it.isNotEmpty() }?.let { parseDate(it) ?: c.refuse("invalid", "from") }
            val to = c.opt("to")?.takeIf { it.isNotEmpty() }?.let { parseDate(it) ?: c.refuse("invalid", "to") }
            val all = store.bookings.filter { it.salonId == s.id }
            val inRange = all.filter {
                val date = LocalDate.parse(it.date)
                (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
            }
            ok(c, mapOf("data" to listOf(income(inRange)), "income" to income(all)))
        }
        "/api/salon/cancelReserve" -> {
            val b = bookedNotArrived(c, owner(c))
            b.arriveFlag = 3
            ok(c, reservationJson(b, false))
        }
        "/api/salon/rescedule" -> {
            val u = owner(c)
            val s = salon(u)
            val b = bookedNotArrived(c, u)
            book(c, s, assistant(c, s, "assistant_id"), b)
            ok(c, reservationJson(b, false))
        }
        "/api/salon/deleteSalon" -> {
            val s = salon(owner(c))
            assistants(s).forEach(::removeAccount)
            store.account(s.ownerId)?.let(::removeAccount)
            store.services.removeIf { it.salonId == s.id }
            store.bookings.removeIf { it.salonId == s.id }
            store.reviews.removeIf { it.salonId == s.id }
            store.salons.remove(s)
            ok(c, emptyMap<String, Any>())
        }

        "/api/salon/external_data" -> {
            owner(c)
            ok(c, mapOf("months" to months(c)))
        }
        "/api/assistant/external_data" -> {
            assistant(c)
            ok(c, months(c))
        }
        "/api/salon/external_data2" -> {
            val s = salon(owner(c))
            ok(c, days(c, assistant(c, s, "user_id")))
        }
        "/api/assistant/external_data2" -> ok(c, days(c, assistant(c)))
        "/api/salon/external_data3" -> {
            val s = salon(owner(c))
            ok(c, times(c, s, assistant(c, s, "user_id")))
        }
        "/api/assistant/external_data3" -> {
            val a = assistant(c)
            ok(c, times(c, salon(a), a))
        }
        "/api/salon/add_external" -> {
            val s = salon(owner(c))
            val b = book(c, s, assistant(c, s, "assistant_id"), null)
            ok(c, mapOf("id" to b.id, "arrive_flag" to b.arriveFlag))
        }
        "/api/assistant/add_external" -> {
            val a = assistant(c)
            val b = book(c, salon(a), a, null)
            ok(c, mapOf("id" to b.id, "arrive_flag" to b.arriveFlag))
        }

        // Bookings: the salon owner sees her salon's, an assistant her own.
        "/api/assistant/current-reserves" -> {
            val u = user(c)
            ok(c, mapOf("current" to visibleBookings(u).filter { it.arriveFlag in 0..1 }
                .sortedWith(compareBy({ it.date }, { it.time })).map { reservationJson(it, u.isOwner == 0) }))
        }
        "/api/assistant/previous-reserves" -> {
            val u = user(c)
            ok(c, mapOf("prev" to visibleBookings(u).filter { it.arriveFlag >= 2 }
                .sortedWith(compareByDescending<Booking> { it.date }.thenByDescending { it.time })
                .map { reservationJson(it, u.isOwner == 0) }))
        }
        "/api/assistant/current-res" -> {
            val b = visibleBooking(c, user(c), "reserve_id")
            ok(c, mapOf("data" to listOf(reserveInfoJson(b)), "services" to b.services.map(::serviceJson)))
        }
        // 0 booked → 1 arrived → 2 finished.
        "/api/assistant/changeStatus" -> {
            val b = visibleBooking(c, user(c), "id")
            if (b.arriveFlag !in 0..1) c.refuse("not_current")
            b.arriveFlag += 1
            ok(c, mapOf("id" to b.id, "arrive_flag" to b.arriveFlag))
        }
        "/api/assistant/profile" -> ok(c, profileJson(c, assistant(c)))
        "/api/assistant/edit-profile" -> {
            val a = assistant(c)
            val name = c.str("name")
            val phone = c.str("phone")
            val countryCode = c.str("country_code")
            if (findAccount(phone, countryCode).let { it != null && it.id != a.id }) c.refuse("phone_taken")
            a.name = name
            a.phone = phone
            a.countryCode = countryCode
            c.uploads.firstOrNull()?.let { a.photo = keep(it) }
            ok(c, emptyMap<String, Any>())
        }
        "/api/assistant/add-times" -> {
            val a = assistant(c)
            val from = minuteOf(c.str("from_time")) ?: c.refuse("invalid", "from_time")
            val to = minuteOf(c.str("to_time")) ?: c.refuse("invalid", "to_time")
            if (from >= to) c.refuse("bad_times")
            val daysOff = c.list("day_off").map { d -> d.toIntOrNull()?.takeIf { it in 0..6 } ?: c.refuse("invalid", "day_off") }
            a.fromTime = hhmm(from)
            a.toTime = hhmm(to)
            a.daysOff = daysOff.distinct().sorted().toMutableList()
            ok(c, emptyMap<String, Any>())
        }
        // Her current bookings are cancelled with the account.
        "/api/assistant/delete-account" -> {
            val a = assistant(c)
            store.bookings.filter { it.assistantId == a.id && it.arriveFlag in 0..1 }.forEach { it.arriveFlag = 3 }
            removeAccount(a)
            ok(c, emptyMap<String, Any>())
        }
        "/api/customer/updateFcmToken" -> {
            val u = user(c)
            u.fcmToken = c.str("fcm_token")
            ok(c, emptyMap<String, Any>())
        }

        else -> if (c.path.startsWith("/files/")) file(c.path.removePrefix("/files/"))
        else errorResponse(404, "Not found: ${c.path}")
    }

    // ---- the WhatsApp template API ----

    /** Keeps each message (to, first placeholder) and prints the code for a person trying the app. */
    private fun whatsapp(c: Call): MockResponse {
        // Any Authorization value that starts with "App " passes here, whereas Infobip checks the
        // API key after it and answers 401 to an unknown key.
        if (c.request.getHeader("Authorization")?.startsWith("App ") != true)
            return jsonResponse(401, infobipError("UNAUTHORIZED", "Invalid login details"))
        val messages = c.json?.get("messages")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { it.asJsonObject }?.takeIf { it.isNotEmpty() }
            ?: return jsonResponse(400, infobipError("BAD_REQUEST", "No messages"))
        // Only "to" and the first body placeholder are checked here; Infobip also requires "from",
        // content.templateName and content.language, which are never read in this stub.
        val accepted = messages.map { m ->
            val to = m["to"]?.takeIf { it.isJsonPrimitive }?.asString
            val code = m.getAsJsonObject("content")?.getAsJsonObject("templateData")?.getAsJsonObject("body")
                ?.getAsJsonArray("placeholders")?.firstOrNull()?.takeIf { it.isJsonPrimitive }?.asString
            if (to.isNullOrBlank() || code == null) return jsonResponse(400, infobipError("BAD_REQUEST", "A message needs to and a placeholder"))
            Triple(to, code, m["messageId"]?.takeIf { it.isJsonPrimitive }?.asString ?: UUID.randomUUID().toString())
        }
        // Each accepted message is answered PENDING_ENROUTE but is never delivered, unlike
        // Infobip, which passes it on to WhatsApp.
        return jsonResponse(200, mapOf("messages" to accepted.map { (to, code, id) ->
            sent += to to code
            println("WhatsApp code for +$to: $code")
            linkedMapOf("to" to to, "messageCount" to 1, "messageId" to id, "status" to linkedMapOf(
                "groupId" to 1, "groupName" to "PENDING", "id" to 7, "name" to "PENDING_ENROUTE",
                "description" to "Message sent to next instance"))
        }))
    }

    private fun infobipError(id: String, text: String) =
        mapOf("requestError" to mapOf("serviceException" to mapOf("messageId" to id, "text" to text)))

    // ---- who is calling ----

    private fun user(c: Call): Account {
        val token = c.request.getHeader("Authorization")?.removePrefix("Bearer")?.trim() ?: ""
        return store.tokens[token]?.let { store.account(it) } ?: throw Refusal(c.text("unauthenticated"), 401)
    }

    private fun owner(c: Call) = user(c).also { if (it.isOwner != 1) throw Refusal(c.text("owners_only"), 403) }

    private fun assistant(c: Call) = user(c).also { if (it.isOwner != 0) throw Refusal(c.text("assistants_only"), 403) }

    private fun newToken(a: Account) = UUID.randomUUID().toString().replace("-", "").also { store.tokens[it] = a.id }

    private fun removeAccount(a: Account) {
        store.accounts.remove(a)
        store.tokens.values.removeIf { it == a.id }
    }

    /** Phones compare by their digits without leading zeros; the country code only when given. */
    private fun findAccount(phone: String, countryCode: String): Account? = store.accounts.find {
        digits(it.phone) == digits(phone) && (countryCode.isBlank() || digits(it.countryCode) == digits(countryCode))
    }

    private fun digits(s: String) = s.filter(Char::isDigit).trimStart('0')

    // ---- lookups ----

    private fun salon(a: Account) = store.salon(a.salonId)!!

    private fun assistants(s: Salon) = store.accounts.filter { it.salonId == s.id && it.isOwner == 0 }

    /** The salon's assistant whose id is the value of [field]. */
    private fun assistant(c: Call, s: Salon, field: String): Account {
        val id = c.int(field)
        return assistants(s).find { it.id == id } ?: c.refuse("assistant_not_found")
    }

    private fun service(c: Call, s: Salon, id: Int? = c.int("service_id")): Service =
        store.services.find { it.id == id && it.salonId == s.id } ?: c.refuse("service_not_found")

    private fun salonCategories(s: Salon) = s.categoryIds.mapNotNull { store.category(it) }

    /** category_id[] values, each one of the salon's categories. */
    private fun categoryIds(c: Call, s: Salon) = c.list("category_id").map { id ->
        id.toIntOrNull()?.takeIf { it in s.categoryIds } ?: c.refuse("category_not_found")
    }

    private fun visibleBookings(u: Account) =
        store.bookings.filter { if (u.isOwner == 1) it.salonId == u.salonId else it.assistantId == u.id }

    private fun visibleBooking(c: Call, u: Account, field: String): Booking {
        val id = c.int(field)
        return visibleBookings(u).find { it.id == id } ?: c.refuse("booking_not_found")
    }

    /** The booking reserve_id that the salon owner [u] sees, still booked (not yet arrived). */
    private fun bookedNotArrived(c: Call, u: Account) =
        visibleBooking(c, u, "reserve_id").also { if (it.arriveFlag != 0) c.refuse("not_current") }

    private fun reviews(s: Salon) = store.reviews.filter { it.salonId == s.id }

    private fun rate(s: Salon) = reviews(s).map { it.rate }.takeIf { it.isNotEmpty() }
        ?.let { Math.round(it.average() * 10) / 10.0 } ?: 0.0

    /** Complete once it has a description, a link and a category. */
    private fun isComplete(s: Salon) = s.description.isNotBlank() && s.link.isNotBlank() && s.categoryIds.isNotEmpty()

    /** Sets a service's name (from [nameField]), category, price, duration and hide_price. */
    private fun fillService(c: Call, s: Salon, service: Service, nameField: String) {
        val name = c.str(nameField)
        val categoryId = c.int("category_id")
        if (categoryId !in s.categoryIds) c.refuse("category_not_found")
        val price = c.str("price")
        if (price.toDoubleOrNull() == null) c.refuse("invalid", "price")
        // "30" or the label "30 min".
        val minutes = c.str("time").takeWhile(Char::isDigit).toIntOrNull()?.takeIf { it > 0 } ?: c.refuse("invalid", "time")
        service.name = name
        service.categoryId = categoryId
        service.price = price
        service.minutes = minutes
        service.hidePrice = if (c.opt("hide_price") == "1") 1 else 0
    }

    private fun number(c: Call, field: String) = c.str(field).also { if (it.toDoubleOrNull() == null) c.refuse("invalid", field) }

    // ---- times ----

    private fun parseDate(s: String): LocalDate? = runCatching {
        val (y, m, d) = s.trim().split('-').map { it.trim().toInt() }
        LocalDate.of(y, m, d)
    }.getOrNull()

    /** Minutes since midnight of "H:m" or "HH:mm[:ss]". */
    private fun minuteOf(s: String): Int? = runCatching {
        val parts = s.trim().split(':').map { it.trim().toInt() }
        LocalTime.of(parts[0], parts[1]).let { it.hour * 60 + it.minute }
    }.getOrNull()

    private fun hhmm(minute: Int) = "%02d:%02d".format(minute / 60, minute % 60)

    private fun hasTimes(a: Account) = a.fromTime.isNotEmpty() && a.toTime.isNotEmpty()

    /**
     * Why [a] cannot take [length] minutes from [start] on [date] (a message key), or null when she
     * can: her work times and days off, the past, and her bookings that are not cancelled.
     */
    private fun slotProblem(a: Account, date: LocalDate, start: Int, length: Int, except: Int): String? {
        if (!hasTimes(a)) return "no_work_times"
        if (date.dayOfWeek.value % 7 in a.daysOff) return "day_off"
        if (start < minuteOf(a.fromTime)!! || start + length > minuteOf(a.toTime)!!) return "outside_hours"
        val now = LocalDateTime.now()
        if (date.isBefore(now.toLocalDate()) || (date == now.toLocalDate() && start < now.hour * 60 + now.minute)) return "past_time"
        val taken = store.bookings.any {
            it.id != except && it.assistantId == a.id && it.arriveFlag != 3 && it.date == date.toString() &&
                minuteOf(it.time)!!.let { begin -> begin < start + length && start < begin + it.minutes }
        }
        return if (taken) "time_taken" else null
    }

    /** This month and the next two; value is what external_data2 takes back as months. */
    private fun months(c: Call): List<Map<String, String>> {
        val locale = Locale(c.lang)
        return (0L..2L).map { YearMonth.now().plusMonths(it) }.map {
            mapOf("name" to "${it.month.getDisplayName(TextStyle.FULL, locale)} ${it.year}", "value" to it.toString())
        }
    }

    /** The days left in the month of "months"; free_flag 1 where [a] has a free quarter hour. */
    private fun days(c: Call, a: Account): List<Map<String, Any>> {
        val month = runCatching {
            val (y, m) = c.str("months").split('-').map { it.trim().toInt() }
            YearMonth.of(y, m)
        }.getOrNull() ?: c.refuse("invalid", "months")
        val locale = Locale(c.lang)
        val today = LocalDate.now()
        return (1..month.lengthOfMonth()).map { month.atDay(it) }.filter { !it.isBefore(today) }.map { date ->
            val free = hasTimes(a) && (minuteOf(a.fromTime)!! until minuteOf(a.toTime)!! step 15)
                .any { slotProblem(a, date, it, 15, 0) == null }
            linkedMapOf("date" to date.toString(), "name" to date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale),
                "number" to date.dayOfMonth.toString(), "free_flag" to if (free) 1 else 0)
        }
    }

    /** [a]'s start times for the service on the date, a service's length apart; available 0 when taken or past. */
    private fun times(c: Call, s: Salon, a: Account): List<Map<String, Any>> {
        val service = service(c, s)
        val date = parseDate(c.str("date")) ?: c.refuse("invalid", "date")
        if (!hasTimes(a)) return emptyList()
        val last = minuteOf(a.toTime)!! - service.minutes
        return (minuteOf(a.fromTime)!!..last step service.minutes).map {
            mapOf("time" to hhmm(it), "available" to if (slotProblem(a, date, it, service.minutes, 0) == null) 1 else 0)
        }
    }

    /** Makes [existing] (or a new booking) [a]'s booking for the call's customer, services, date and time. */
    private fun book(c: Call, s: Salon, a: Account, existing: Booking?): Booking {
        val customer = c.str("customer_name")
        val phone = c.str("phone")
        val countryCode = c.opt("country_code") ?: ""
        val services = c.list("service_id").map { service(c, s, it.toIntOrNull()) }
        if (services.isEmpty()) c.refuse("no_services")
        val date = parseDate(c.str("date")) ?: c.refuse("invalid", "date")
        val start = minuteOf(c.str("time")) ?: c.refuse("invalid", "time")
        slotProblem(a, date, start, services.sumOf { it.minutes }, existing?.id ?: 0)?.let { c.refuse(it) }
        val b = existing ?: Booking(store.nextId(), s.id).also { store.bookings += it }
        b.assistantId = a.id
        b.customerName = customer
        b.phone = phone
        b.countryCode = countryCode
        b.services = services.map { it.copy() }.toMutableList()
        b.date = date.toString()
        b.time = hhmm(start)
        return b
    }

    // ---- files ----

    private fun fileUrl(name: String) = if (name.isEmpty()) "" else "${baseUrl}files/$name"

    /** The account's photo; a salon owner's is her salon's first image. */
    private fun photoUrl(a: Account): String {
        val file = a.photo.ifEmpty { if (a.isOwner == 1) store.salon(a.salonId)?.images?.firstOrNull()?.file ?: "" else "" }
        return fileUrl(file.ifEmpty { "avatar.png" })
    }

    /** Stores an uploaded file; returns its name under /files/. */
    private fun keep(upload: Upload): String {
        val name = "upload-${store.nextId()}-" + upload.fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")
        val type = when (name.substringAfterLast('.').lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "webp" -> "image/webp"
            else -> upload.contentType
        }
        store.files[name] = StoredFile(type, upload.bytes)
        return name
    }

    private fun file(name: String): MockResponse {
        val f = store.files[name] ?: return errorResponse(404, "Not found: $name")
        return MockResponse().setHeader("Content-Type", f.contentType).setBody(Buffer().write(f.bytes))
    }

    // ---- answers ----

    private fun ok(c: Call, data: Any) = mainResponse(true, c.text("done"), data)

    private fun pick(c: Call, ar: String, en: String) = if (c.lang == "en") en else ar

    private fun pick(c: Call, texts: Texts) = pick(c, texts.ar, texts.en)

    private fun money(v: Double) = if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()

    /** Income: the total price and the count of the bookings that are not cancelled. */
    private fun income(bookings: List<Booking>): Map<String, Any> {
        val kept = bookings.filter { it.arriveFlag != 3 }
        return mapOf("total" to money(kept.sumOf { it.price }), "count" to kept.size)
    }

    private fun userJson(a: Account) = linkedMapOf("id" to a.id, "first_name" to a.name, "phone" to a.phone,
        "country_code" to a.countryCode, "is_owner" to a.isOwner, "photo" to photoUrl(a))

    private fun assistantCatJson(c: Call, cat: Category) =
        linkedMapOf("cat_id" to cat.id, "cat_name" to pick(c, cat.nameAr, cat.nameEn), "icon" to fileUrl(cat.icon))

    private fun catJson(c: Call, cat: Category) =
        linkedMapOf("id" to cat.id, "icon" to fileUrl(cat.icon), "name" to pick(c, cat.nameAr, cat.nameEn))

    private fun serviceJson(s: Service) = linkedMapOf("id" to s.id, "category_id" to s.categoryId, "name" to s.name,
        "service_name" to s.name, "price" to s.price, "time" to s.minutes.toString(), "time_in_minutes" to s.minutes,
        "hide_price" to s.hidePrice, "description" to s.description)

    /** flag 1: she has work times and can be booked; reserve_flag 1: she has current bookings. */
    private fun assistantDataJson(c: Call, a: Account) = linkedMapOf(
        "id" to a.id, "name" to a.name, "phone" to a.phone, "country_code" to a.countryCode, "image" to photoUrl(a),
        "categories" to a.categoryIds.mapNotNull { store.category(it) }.map { assistantCatJson(c, it) },
        "income" to income(store.bookings.filter { it.assistantId == a.id }),
        "flag" to if (hasTimes(a)) 1 else 0,
        "reserve_flag" to if (store.bookings.any { it.assistantId == a.id && it.arriveFlag in 0..1 }) 1 else 0)

    private fun salonProfileJson(c: Call, s: Salon) = linkedMapOf(
        "salon_name" to s.name,
        "assistants" to assistants(s).map {
            linkedMapOf("id" to it.id, "assistant_name" to it.name, "image" to photoUrl(it), "flag" to if (hasTimes(it)) 1 else 0,
                "cats" to it.categoryIds.mapNotNull { id -> store.category(id) }.map { cat -> assistantCatJson(c, cat) })
        },
        "description" to s.description, "address" to s.address, "phone" to s.phone, "country_code" to s.countryCode,
        "lat" to s.lat, "lng" to s.lng, "link" to s.link, "city" to s.city, "rate" to rate(s), "rate_count" to reviews(s).size,
        "images" to s.images.map { linkedMapOf("id" to it.id, "image" to fileUrl(it.file)) },
        "categories" to salonCategories(s).map { catJson(c, it) })

    private fun salonJson(s: Salon) = linkedMapOf("id" to s.id, "is_active" to s.isActive, "user_id" to s.ownerId,
        "image" to s.images.firstOrNull()?.let { fileUrl(it.file) }, "address" to s.address, "lat" to s.lat, "lng" to s.lng,
        "rate" to rate(s), "name" to s.name, "description" to s.description, "country" to null, "city" to s.city)

    /** The ProfileResponse of an assistant: flag 1 once her work times are set. */
    private fun profileJson(c: Call, a: Account): Map<String, Any?> {
        val s = salon(a)
        val user = linkedMapOf(
            "id" to a.id, "first_name" to a.name, "last_name" to null, "phone" to a.phone, "country_code" to a.countryCode,
            "email" to null, "city" to s.city, "address" to s.address, "lng" to s.lng, "lat" to s.lat, "gender" to null,
            "photo" to photoUrl(a), "is_owner" to a.isOwner, "salon_id" to a.salonId,
            "times" to if (hasTimes(a)) listOf(linkedMapOf("id" to a.id, "user_id" to a.id, "from_time" to a.fromTime, "to_time" to a.toTime)) else emptyList(),
            "salon" to salonJson(s),
            "days_off" to a.daysOff.mapIndexed { i, day -> linkedMapOf("day_off" to day, "id" to i + 1) },
            "categories" to a.categoryIds.mapNotNull { store.category(it) }.map { mapOf("category" to catJson(c, it)) })
        return linkedMapOf("user" to listOf(user), "flag" to if (hasTimes(a)) 1 else 0,
            "resource" to listOf(mapOf("income" to income(store.bookings.filter { it.assistantId == a.id }))))
    }

    private fun reservationJson(b: Booking, isAssistant: Boolean) = linkedMapOf("id" to b.id, "date" to b.date,
        "time" to b.time, "salon_name" to (store.salon(b.salonId)?.name ?: ""), "arrive_flag" to b.arriveFlag,
        "isAssistant" to isAssistant)

    private fun reserveInfoJson(b: Booking): Map<String, Any?> {
        val a = store.account(b.assistantId)
        return linkedMapOf("id" to b.id, "salon_name" to (store.salon(b.salonId)?.name ?: ""), "date" to b.date,
            "time" to b.time, "start_time" to b.time, "start_date" to b.date, "assistant" to (a?.name ?: ""),
            "assistant_image" to a?.let(::photoUrl), "assistant_phone" to a?.let { "+${it.countryCode}${it.phone}" },
            "customer" to b.customerName, "customer_name" to b.customerName, "customer_image" to null,
            "customer_phone" to "+${b.countryCode}${b.phone}", "customer_p" to b.phone, "customer_c" to b.countryCode,
            "arrive_status" to b.arriveFlag)
    }
}
