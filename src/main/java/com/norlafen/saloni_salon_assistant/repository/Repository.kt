/*
 * Wraps the injected RetrofitApi so callers make suspend calls with plain arguments and never
 * build requests themselves. Most methods forward their arguments unchanged and return the api
 * result as it comes back. Some also read settings from PrefsHelper at call time: the language,
 * the FCM token, or a bearer token placed in an authorization header. The upload methods turn File
 * objects into multipart parts labelled multipart/form-data. They then pick between two api
 * overloads, depending on whether any part was built. Every method is suspend, so it must run
 * inside a coroutine. The class keeps no state apart from api.
 */
package com.norlafen.saloni_salon_assistant.repository

import com.norlafen.saloni_salon_assistant.api.RetrofitApi
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.pojo.AddExternalBody
import com.norlafen.saloni_salon_assistant.pojo.AddExternalSalonBody
import com.norlafen.saloni_salon_assistant.pojo.AddTimesBody
import com.norlafen.saloni_salon_assistant.pojo.EditServiceBody
import com.norlafen.saloni_salon_assistant.pojo.Image
import com.norlafen.saloni_salon_assistant.pojo.LoginBody
import com.norlafen.saloni_salon_assistant.pojo.MainResponse
import com.norlafen.saloni_salon_assistant.pojo.RegisterBody
import com.norlafen.saloni_salon_assistant.pojo.RescheduleBody
import com.norlafen.saloni_salon_assistant.pojo.UpdateAssistantProfileBody
import com.norlafen.saloni_salon_assistant.pojo.toMap

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

/**
 * Created by injection. The only thing it holds is the api instance, so one instance can serve
 * every caller.
 */
class Repository @Inject constructor(private val api: RetrofitApi) {

    /**
     * The language is read from PrefsHelper on each call, so a change of language affects the next
     * request.
     */
    suspend fun login(
        loginBody: LoginBody
    ) = api.login(lang = PrefsHelper.getLanguage(), loginBody =loginBody)

    /**
     * Sends the phone, country code and new password in one request, together with the current
     * language.
     */
    suspend fun forgotPassword(
        phone: String,
        country_code: String,
        password: String
    ) =
        api.forgotPassword(phone = phone, country_code = country_code, password = password, lang = PrefsHelper.getLanguage())

    /**
     * Passes the phone and country code as given, with the current language added; nothing is
     * checked here.
     */
    suspend fun checkPhone(
        phone: String,
        countryCode: String
    ) = api.checkPhone(phone = phone, countryCode = countryCode, lang = PrefsHelper.getLanguage())

    /**
     * No language or token is added on this side; the call goes straight to the api.
     */
    suspend fun getAssistantProfile() = api.getAssistantProfile()

    /**
     * The new password and its confirmation are forwarded as given; nothing here checks that they
     * match.
     */
    suspend fun changePasswordAssistant(
        currentPassword: String,
        password: String,
        passwordConfirmation: String
    ) = api.changePasswordAssistant(
        current_password = currentPassword,
        password = password,
        password_confirmation = passwordConfirmation
    )

    suspend fun addTimesAssistant(
        addTimesBody: AddTimesBody
    ) = api.addTimesAssistant(addTimesBody = addTimesBody)

    suspend fun deleteAccountAssistant() = api.deleteAccountAssistant()

    /**
     * Returns the result of whichever api overload is chosen. The choice depends on whether the
     * body carries an image file.
     */
    suspend fun updateAssistantProfile(
        updateProfileBody: UpdateAssistantProfileBody
    ): Response<MainResponse<Any>> {
        // A null image yields a null body here, and the null carries through to image below.
        val imageBody =
            updateProfileBody.image?.let { it.asRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        val image = imageBody?.let {
            // The file goes under the form field name "photo", with the file's own name as its
            // filename.
            MultipartBody.Part.createFormData(
                "photo",
                updateProfileBody.image?.name,
                it
            )
        }

        // With no photo part, the body object is sent unchanged; with one, the body is flattened
        // by toMap and sent next to the part.
        if (image == null) {
            return api.updateAssistantProfile(updateProfileBody = updateProfileBody)
        }
        return api.updateAssistantProfile(updateProfileBody = updateProfileBody.toMap(), image = image)
    }

    suspend fun getContact() = api.getContact()

    suspend fun getTerms() = api.getTerms()

    suspend fun getAbout() = api.getAbout()

    suspend fun getAssistantPreviousReserves() = api.getAssistantPreviousReserves()

    suspend fun getAssistantCurrentReserves() = api.getAssistantCurrentReserves()

    /**
     * Both the reserve id and its status are needed to look up one current reserve.
     */
    suspend fun getAssistantCurrentReserveInfo(
        id: String,
        status: String
    ) = api.getAssistantCurrentReserveInfo(id = id, status = status)

    suspend fun addExternalAssistant(
        addExternalBody: AddExternalBody
    ) = api.addExternalAssistant(addExternalBody = addExternalBody)

    suspend fun getMonthsAssistant() = api.getMonthsAssistant()

    /**
     * The months string is forwarded as is; its format is whatever getMonthsAssistant's callers
     * supply.
     */
    suspend fun getDaysAssistant(
        months: String
    ) = api.getDaysAssistant(months = months)

    suspend fun getTimesAssistant(
        userId: String,
        date: String,
        serviceId: String
    ) = api.getTimesAssistant(userId = userId, date = date, serviceId = serviceId)

    /**
     * Only the id is sent; the new status is not passed from here.
     */
    suspend fun changeStatus(id: String) = api.changeStatus(id = id)


    /**
     * Like login, register attaches the language read at call time.
     */
    suspend fun register(registerBody: RegisterBody) = api.register(lang = PrefsHelper.getLanguage(), registerBody = registerBody)

    suspend fun salonProfile() = api.salonProfile()

    /**
     * Each Image with a non-null file becomes one "images[]" part. Images whose file is null are
     * skipped. For example, three images with one null file give two parts. The language and a
     * "Bearer " + token header are added in both branches.
     */
    suspend fun salonEditProfile(
        desc: String,
        link: String,
        name: String,
        phone: String,
        countryCode: String,
        city: String,
        address: String,
        lat: String,
        lng: String,
        images: List<Image>
    ): Response<MainResponse<Any>> {
        val imageList = ArrayList<MultipartBody.Part>()
        images.forEach {
            val imageBody = it.file?.let { file ->
                file.asRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
            }
            val image = imageBody?.let { body ->
                MultipartBody.Part.createFormData(
                    "images[]",
                    it.file?.name,
                    body
                )
            }
            if (image != null) {
                imageList.add(image)
            }
        }

        // If no parts were built, the overload without an images argument is used, so an empty
        // list is never passed.
        if (imageList.isEmpty()) {
            return api.salonEditProfile(
                lang = PrefsHelper.getLanguage(),
                authorization = "Bearer " + PrefsHelper.getToken(),
                desc = desc,
                link = link,
                name = name,
                phone = phone,
                country_code = countryCode,
                city = city,
                address = address,
                lat = lat,
                lng = lng)
        }else{
            // Same fields as the branch above, plus the collected image parts.
            return api.salonEditProfile(
                lang = PrefsHelper.getLanguage(),
                authorization = "Bearer " + PrefsHelper.getToken(),
                desc = desc,
                link = link,
                name = name,
                phone = phone,
                country_code = countryCode,
                city = city,
                address = address,
                lat = lat,
                lng = lng,
                images = imageList
            )
        }
    }

    suspend fun getCategoryServices(
        categoryId: String
    ) = api.getCategoryServices(categoryId = categoryId)

    suspend fun getEditServicePage(
        serviceId: String
    ) = api.getEditServicePage(serviceId = serviceId)

    /**
     * Unpacks the body into the separate named fields that the api call takes.
     */
    suspend fun editService(
        editServiceBody: EditServiceBody
    ) = api.editService(
        service_id = editServiceBody.serviceId,
        name = editServiceBody.name,
        price = editServiceBody.price,
        time = editServiceBody.time,
        hide_price = editServiceBody.hidePrice,
        category_id = editServiceBody.categoryId,
        description = editServiceBody.description
    )

    suspend fun getSalonRatings() = api.getSalonRatings()

    suspend fun deleteSalon() = api.deleteSalon()

    suspend fun deleteCategory(
        categoryId: String
    ) = api.deleteCategory(categoryId = categoryId)

    suspend fun deleteService(
        serviceId: String
    ) = api.deleteService(serviceId = serviceId)

    suspend fun getAssistants() = api.getAssistants()

    /**
     * userId is passed under the api's user_id parameter.
     */
    suspend fun deleteAssistant(
        userId: String
    ) = api.deleteAssistant(user_id = userId)

    /**
     * With an image, the file goes under the field "image" and the password is wrapped as a
     * multipart/form-data RequestBody. Without one, the password string is passed directly. Both
     * branches add the language and the bearer header.
     */
    suspend fun addAssistant(
        first_name: String,
        phone: String,
        country_code: String,
        password: String,
        category_ids: List<String>,
        image: File?
    ): Response<MainResponse<Any>> {
        // The name, phone, country code and category ids are passed positionally in both branches,
        // so their order must follow the api signature.
        if (image != null) {
            val imageFile = MultipartBody.Part.createFormData(
                "image",
                image.name, image.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            return api.addAssistant(
                lang = PrefsHelper.getLanguage(),
                authorization = "Bearer "+PrefsHelper.getToken(),
                first_name,
                phone,
                country_code,
                password.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                category_ids,
                imageFile
            )
        }else{
            return api.addAssistant(
                lang = PrefsHelper.getLanguage(),
                authorization = "Bearer "+PrefsHelper.getToken(),
                first_name,
                phone,
                country_code,
                password,
                category_ids
            )
        }

    }

    suspend fun getSalonCategories() = api.getSalonCategories()

    /**
     * Mirrors addAssistant but includes user_id and names the file part "photo" rather than
     * "image".
     */
    suspend fun editAssistant(
        user_id: String,
        first_name: String,
        phone: String,
        country_code: String,
        password: String,
        category_ids: List<String>,
        image: File?
    ): Response<MainResponse<Any>> {
        if (image != null) {
            val imageFile = MultipartBody.Part.createFormData(
                "photo",
                image.name, image.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            return api.editAssistant(
                lang = PrefsHelper.getLanguage(),
                authorization = "Bearer "+PrefsHelper.getToken(),
                user_id,
                first_name,
                phone,
                country_code,
                password.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                category_ids,
                imageFile
            )
        }
        // Without an image, the password stays a plain String. This selects the overload that
        // takes no file part.
        return api.editAssistant(
            lang = PrefsHelper.getLanguage(),
            authorization = "Bearer "+PrefsHelper.getToken(),
            user_id,
            first_name,
            phone,
            country_code,
            password,
            category_ids
        )

    }

    suspend fun getAllCategories() = api.getAllCategories()

    /**
     * The whole list of ids goes in a single request.
     */
    suspend fun addCategory(
        categoryIds: List<String>
    ) = api.addCategory(category_ids = categoryIds)

    suspend fun addService(
        service_name: String,
        category_id: String,
        time: String,
        price: String,
        hide_price: String,
        description: String
    ) = api.addService(
        service_name = service_name,
        category_id = category_id,
        time = time,
        price = price,
        hide_price = hide_price,
        description = description
    )

    suspend fun getMonthsSalon() = api.getMonthsSalon()

    /**
     * Unlike getDaysAssistant, the salon variant also needs the user id.
     */
    suspend fun getDaysSalon(
        months: String,
        userId: String
    ) = api.getDaysSalon(months = months, user_id = userId)

    suspend fun getTimesSalon(
        serviceId: String,
        date: String,
        userId: String
    ) = api.getTimesSalon(serviceId = serviceId, date = date, user_id = userId)

    suspend fun reschedule(
        rescheduleBody: RescheduleBody
    ) = api.reschedule(rescheduleBody = rescheduleBody)

    suspend fun addExternalSalon(
        addExternalBody: AddExternalSalonBody
    ) = api.addExternalSalon(addExternalBody = addExternalBody)

    /**
     * Only when both bounds are empty strings is the call made without arguments. If just one is
     * empty, say from = "" and to = "x", the second branch runs and passes the empty from along.
     */
    suspend fun filterIncome(
        from: String,
        to: String
    ) =
        if (from == "" && to == ""){
            api.filterIncome()
        }else {
            api.filterIncome(from = from, to = to)
        }

    /**
     * The id is passed under the api's reserve_id parameter.
     */
    suspend fun cancelReserve(id: String) = api.cancelReserve(reserve_id = id)

    suspend fun changePassword(
        current_password: String,
        password: String,
        password_confirmation: String
    ) = api.changePassword(
        current_password = current_password,
        password = password,
        password_confirmation = password_confirmation
    )

    /**
     * Builds one "photo" part from the file; the file is required and is not null-checked.
     */
    suspend fun addImage(
        image: File
    ): Response<MainResponse<Any>> {

        val imageBody =
            image.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val imageMultiPart = MultipartBody.Part.createFormData("photo", image.name, imageBody)

        return api.addImage(image = imageMultiPart)
    }
    /**
     * The id is passed under the api's image_id parameter.
     */
    suspend fun deleteImage(
        id: String
    ) = api.deleteImage(image_id = id)

    suspend fun changeActiveSwitch() = api.changeActiveSwitch()

    suspend fun getActiveFlag() = api.getActiveFlag()

    suspend fun getCities() = api.getCities()

    /**
     * Takes no arguments; the FCM token is read from PrefsHelper when the call is made.
     */
    suspend fun updateFcmTokenAssistant(

    )= api.updateFcmTokenAssistant(fcm_token = PrefsHelper.getFCMToken())

    /**
     * Same as the assistant variant, but sent through the salon endpoint.
     */
    suspend fun updateFcmTokenSalon(

    )= api.updateFcmTokenSalon(fcm_token = PrefsHelper.getFCMToken())
}
