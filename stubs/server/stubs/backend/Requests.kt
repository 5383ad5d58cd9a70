/*
 * Stand-in for the app's backend and the WhatsApp template API, used by the tests and the start:
 * reading a request the way the app sends it (query parameters, form fields, multipart parts or a
 * JSON body) and the answers' shapes.
 */
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A file part of a multipart request. */
class Upload(val field: String, val fileName: String, val contentType: String, val bytes: ByteArray)

/** A refused call: answered with HTTP [code], as MainResponse (200) or ErrorResponse (4xx). */
class Refusal(val msg: String, val code: Int = 200) : Exception(msg)

/**
 * One request: its path, its language ("ar" unless the lang header says "en") and every value it
 * carries. Query parameters, form fields and multipart text parts all land in [params] (repeated
 * names such as category_id[] keep every value); a JSON body is kept in [json].
 */
class Call(val request: RecordedRequest) {
    val path: String = request.requestUrl!!.encodedPath
    val lang = if (request.getHeader("lang")?.trim() == "en") "en" else "ar"
    val params = mutableMapOf<String, MutableList<String>>()
    val uploads = mutableListOf<Upload>()
    var json: JsonObject? = null

    init {
        val url = request.requestUrl!!
        url.queryParameterNames.forEach { name -> params.getOrPut(name) { mutableListOf() } += url.queryParameterValues(name).map { it ?: "" } }
        val type = request.getHeader("Content-Type") ?: ""
        val body = request.body
        when {
            body.size == 0L -> {}
            type.startsWith("multipart/") -> readMultipart(type.substringAfter("boundary=").trim('"'))
            type.startsWith("application/x-www-form-urlencoded") -> readForm(body.readUtf8())
            else -> json = JsonParser.parseString(body.readUtf8()).asJsonObject
        }
    }

    private fun readForm(text: String) = text.split('&').filter { it.isNotEmpty() }.forEach {
        val name = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        params.getOrPut(name) { mutableListOf() } += URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun readMultipart(boundary: String) = MultipartReader(request.body, boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"] ?: ""
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: ""
            val fileName = Regex("""\bfilename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val bytes = part.body.readByteArray()
            if (fileName == null) params.getOrPut(name) { mutableListOf() } += String(bytes, Charsets.UTF_8)
            else uploads += Upload(name, fileName, part.headers["Content-Type"] ?: "application/octet-stream", bytes)
        }
    }

    /** The value of [name], trimmed, from the parameters or the JSON body; null when absent. */
    fun opt(name: String): String? =
        (params[name]?.firstOrNull() ?: json?.get(name)?.takeIf { it.isJsonPrimitive }?.asString)?.trim()

    /** The value of [name]; refuses the call when it is absent or blank. */
    fun str(name: String): String = opt(name)?.takeIf { it.isNotEmpty() } ?: throw Refusal(text("required", name))

    fun int(name: String): Int = str(name).toIntOrNull() ?: throw Refusal(text("invalid", name))

    /** Every value of [name]: repeated parameters ("x" or "x[]") or a JSON array. */
    fun list(name: String): List<String> {
        params[name]?.let { return it }
        params["$name[]"]?.let { return it }
        val element: JsonElement? = json?.get(name)
        return when {
            element is JsonArray -> element.map { it.asString }
            element != null && element.isJsonPrimitive -> listOf(element.asString)
            else -> emptyList()
        }
    }

    /** The message [key] in this call's language, with its arguments. */
    fun text(key: String, vararg args: Any): String {
        val (ar, en) = MESSAGES.getValue(key)
        return (if (lang == "en") en else ar).format(*args)
    }

    fun refuse(key: String, vararg args: Any): Nothing = throw Refusal(text(key, *args))
}

private val MESSAGES = mapOf(
    "done" to ("تمت العملية بنجاح" to "Done successfully"),
    "required" to ("الحقل %s مطلوب" to "The %s field is required"),
    "invalid" to ("قيمة الحقل %s غير صحيحة" to "The %s field is invalid"),
    "unauthenticated" to ("يجب تسجيل الدخول أولاً" to "Unauthenticated, please log in"),
    "owners_only" to ("هذا الإجراء لصاحبة الصالون فقط" to "Only the salon owner can do this"),
    "assistants_only" to ("هذا الإجراء للمساعدات فقط" to "Only assistants can do this"),
    "wrong_login" to ("رقم الجوال أو كلمة المرور غير صحيحة" to "The phone or password is incorrect"),
    "not_salon_account" to ("هذا الحساب ليس حساب صالون" to "This account is not a salon account"),
    "not_assistant_account" to ("هذا الحساب ليس حساب مساعدة" to "This account is not an assistant account"),
    "phone_taken" to ("رقم الجوال مسجل مسبقاً" to "This phone is already registered"),
    "phone_unknown" to ("رقم الجوال غير مسجل" to "This phone is not registered"),
    "wrong_password" to ("كلمة المرور الحالية غير صحيحة" to "The current password is incorrect"),
    "password_mismatch" to ("كلمتا المرور غير متطابقتين" to "The passwords do not match"),
    "booking_not_found" to ("الحجز غير موجود" to "Reservation not found"),
    "service_not_found" to ("الخدمة غير موجودة" to "Service not found"),
    "assistant_not_found" to ("المساعدة غير موجودة" to "Assistant not found"),
    "category_not_found" to ("القسم غير موجود" to "Category not found"),
    "image_not_found" to ("الصورة غير موجودة" to "Image not found"),
    "no_categories" to ("اختاري قسماً واحداً على الأقل" to "Choose at least one category"),
    "no_services" to ("اختاري خدمة واحدة على الأقل" to "Choose at least one service"),
    "no_work_times" to ("لم تحدد المساعدة أوقات عملها بعد" to "The assistant has not set her work times yet"),
    "day_off" to ("هذا اليوم إجازة للمساعدة" to "This day is the assistant's day off"),
    "outside_hours" to ("هذا الوقت خارج أوقات عمل المساعدة" to "This time is outside the assistant's work times"),
    "past_time" to ("هذا الموعد قد مضى" to "This time has already passed"),
    "time_taken" to ("هذا الموعد محجوز مسبقاً" to "This time is already booked"),
    "has_reservations" to ("لا يمكن الحذف، لدى المساعدة حجوزات حالية" to "Cannot delete: the assistant has current reservations"),
    "not_current" to ("هذا الحجز لم يعد حالياً" to "This reservation is no longer current"),
    "bad_times" to ("يجب أن يكون وقت البداية قبل وقت النهاية" to "The start time must be before the end time"),
    "no_image" to ("الصورة مطلوبة" to "The image is required"),
)

private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

fun jsonResponse(code: Int, body: Any): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

/** The MainResponse shape: {"result", "msg", "data"}. */
fun mainResponse(result: Boolean, msg: String, data: Any?) =
    jsonResponse(200, linkedMapOf("result" to result, "msg" to msg, "data" to data))

/** The ErrorResponse shape: {"status": "error", "msg"}. */
fun errorResponse(code: Int, msg: String) = jsonResponse(code, linkedMapOf("status" to "error", "msg" to msg))
