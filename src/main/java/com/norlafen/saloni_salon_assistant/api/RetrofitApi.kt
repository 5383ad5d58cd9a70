/*
 * Declares the Retrofit service that turns every backend call of the salon and assistant app into
 * a suspend function, one per endpoint, all resolved against one base address. Almost every call
 * reads the interface language and the session token from PrefsHelper through default header
 * arguments, so callers usually pass only the request data and both values are read again on each
 * call. Login, registration, phone confirmation and password reset send no Authorization header,
 * and login, registration and phone confirmation also need the language passed explicitly. Several
 * endpoints are declared twice: a multipart form for when a file is attached, and a plain form or
 * JSON body otherwise; the caller chooses by the arguments it passes. Booking slots are fetched in
 * three steps: months, then the days of the chosen months, then the times for a date and service.
 */
package com.norlafen.saloni_salon_assistant.api

import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.pojo.AboutResponse
import com.norlafen.saloni_salon_assistant.pojo.AddExternalBody
import com.norlafen.saloni_salon_assistant.pojo.AddExternalSalonBody
import com.norlafen.saloni_salon_assistant.pojo.AddTimesBody
import com.norlafen.saloni_salon_assistant.pojo.AllCats
import com.norlafen.saloni_salon_assistant.pojo.AssistantCat
import com.norlafen.saloni_salon_assistant.pojo.AssistantCurrentReserveInfoResponse
import com.norlafen.saloni_salon_assistant.pojo.AssistantCurrentReservesResponse
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.pojo.AssistantPreviousReservesResponse
import com.norlafen.saloni_salon_assistant.pojo.City
import com.norlafen.saloni_salon_assistant.pojo.ContactResponse
import com.norlafen.saloni_salon_assistant.pojo.Date
import com.norlafen.saloni_salon_assistant.pojo.EditServiceBody
import com.norlafen.saloni_salon_assistant.pojo.ExternalBookingAssistantResponse
import com.norlafen.saloni_salon_assistant.pojo.IncomeResponse
import com.norlafen.saloni_salon_assistant.pojo.IsActiveResponse
import com.norlafen.saloni_salon_assistant.pojo.LoginBody
import com.norlafen.saloni_salon_assistant.pojo.LoginResponse
import com.norlafen.saloni_salon_assistant.pojo.MainResponse
import com.norlafen.saloni_salon_assistant.pojo.Month
import com.norlafen.saloni_salon_assistant.pojo.MonthsResponse
import com.norlafen.saloni_salon_assistant.pojo.ProfileResponse
import com.norlafen.saloni_salon_assistant.pojo.RegisterBody
import com.norlafen.saloni_salon_assistant.pojo.RegisterResponse
import com.norlafen.saloni_salon_assistant.pojo.RescheduleBody
import com.norlafen.saloni_salon_assistant.pojo.SalonProfileResponse
import com.norlafen.saloni_salon_assistant.pojo.SalonRatingsResponse
import com.norlafen.saloni_salon_assistant.pojo.SalonServicesResponse
import com.norlafen.saloni_salon_assistant.pojo.Service
import com.norlafen.saloni_salon_assistant.pojo.TermsResponse
import com.norlafen.saloni_salon_assistant.pojo.Time
import com.norlafen.saloni_salon_assistant.pojo.UpdateAssistantProfileBody

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime as a proxy, and each suspend function performs its
 * HTTP request when called. Functions that return Response hand back non-2xx replies as ordinary
 * values, which the caller must check with isSuccessful. Network failures still throw.
 */
interface RetrofitApi {
    companion object{
        /**
         * The base URL ends with a slash, which Retrofit requires. The endpoint paths below have
         * no leading slash, so each one is appended to the full base path instead of replacing it.
         */
        const val BASE_URL = "https://booking-api.example/"
    }

    /**
     * LoginBody is serialized as the request body by the Retrofit converter. lang has no default
     * here, so the caller must supply it, and no Authorization header is sent.
     */
    @POST("api/auth/login")
    suspend fun login(
        @Header("lang") lang:String,
        @Body loginBody: LoginBody
    ) : Response<MainResponse<LoginResponse>>

    /**
     * Same calling pattern as login: the caller gives the language explicitly and the body is
     * serialized from RegisterBody. The result is unwrapped from the MainResponse envelope as
     * RegisterResponse.
     */
    @POST("api/auth/registerSalon")
    suspend fun register(
        @Header("lang") lang:String,
        @Body registerBody: RegisterBody
    ) : Response<MainResponse<RegisterResponse>>

    /**
     * Phone and country code travel as separate form fields. The payload is typed as Any, so
     * callers can rely only on the envelope and not on any particular data shape.
     */
    @FormUrlEncoded
    @POST("api/auth/confirm-phone")
    suspend fun checkPhone(
        @Header("lang") lang:String,
        @Field("phone") phone:String,
        @Field("country_code") countryCode:String
    ) : Response<MainResponse<Any>>

    /**
     * Default arguments of an interface method are evaluated on every call that leaves them out.
     * Language and token are therefore read from PrefsHelper when the request is made, and a token
     * stored after login is used by the next call without rebuilding anything.
     */
    @GET("api/general/about")
    suspend fun getAbout(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<AboutResponse>>

    /**
     * Same header defaults as getAbout; the general pages differ only in path and payload type.
     */
    @GET("api/general/terms")
    suspend fun getTerms(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<TermsResponse>>

    @GET("api/general/contact")
    suspend fun getContact(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<ContactResponse>>

    /**
     * All three passwords are sent as form fields. changePasswordAssistant posts the same fields
     * to the same path.
     */
    @FormUrlEncoded
    @POST("api/auth/change-password")
    suspend fun changePassword(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("current_password") current_password:String,
        @Field("password") password:String,
        @Field("password_confirmation") password_confirmation:String
    ) : Response<MainResponse<Any>>

    /**
     * Takes the default language but has no Authorization header. The new password is sent
     * together with the phone and country code that identify the account.
     */
    @FormUrlEncoded
    @POST("api/auth/forgot-password")
    suspend fun forgotPassword(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Field("phone") phone:String,
        @Field("country_code") country_code:String,
        @Field("password") password:String
    ) : Response<MainResponse<Any>>

    /**
     * Returns the salon's own profile; which salon is decided only by the bearer token, since no
     * identifier is sent.
     */
    @GET("api/salon/profile")
    suspend fun salonProfile(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<SalonProfileResponse>>


    /**
     * Multipart overload for edits that include images. The text values go as URL query
     * parameters, not as form parts, and each MultipartBody.Part in images becomes one body part
     * carrying its own name and filename. OkHttp refuses to build a multipart body with no parts,
     * so images must not be empty; the form-encoded overload covers edits without images.
     */
    @Multipart
    @POST("api/salon/editProfile")
    suspend fun salonEditProfile(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Query("desc") desc:String,
        @Query("link") link:String,
        @Query("name") name:String,
        @Query("phone") phone:String,
        @Query("country_code") country_code:String,
        @Query("city") city:String,
        @Query("address") address:String,
        @Query("lat") lat:String,
        @Query("lng") lng:String,
        @Part images: List<MultipartBody.Part>
    ) : Response<MainResponse<Any>>

    /**
     * Form-encoded overload of the same endpoint, with all nine values in the request body. Kotlin
     * picks between the two overloads by whether an images argument is supplied.
     */
    @FormUrlEncoded
    @POST("api/salon/editProfile")
    suspend fun salonEditProfile(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("desc") desc:String,
        @Field("link") link:String,
        @Field("name") name:String,
        @Field("phone") phone:String,
        @Field("country_code") country_code:String,
        @Field("city") city:String,
        @Field("address") address:String,
        @Field("lat") lat:String,
        @Field("lng") lng:String,
    ) : Response<MainResponse<Any>>

    @Multipart
    @POST("api/salon/addImage")
    suspend fun addImage(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Part image: MultipartBody.Part,
    ) : Response<MainResponse<Any>>

    /**
     * Removes one salon image, identified by the image_id form field.
     */
    @FormUrlEncoded
    @POST("api/salon/deleteImage")
    suspend fun deleteImage(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("image_id") image_id:String,
    ) : Response<MainResponse<Any>>

    /**
     * Price, duration and the hide_price flag are sent as strings, so the caller decides their
     * text format. The service name goes under service_name here, while the form overload of
     * editService uses name.
     */
    @FormUrlEncoded
    @POST("api/salon/addService")
    suspend fun addService(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("service_name") service_name:String,
        @Field("category_id") category_id:String,
        @Field("time") time:String,
        @Field("price") price:String,
        @Field("hide_price") hide_price:String,
        @Field("description") description:String,
    ) : Response<MainResponse<Any>>

    /**
     * JSON-body overload of editService; every field comes from EditServiceBody through the
     * converter.
     */
    @POST("api/salon/editService")
    suspend fun editService(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Body editServiceBody: EditServiceBody,
    ) : Response<MainResponse<Any>>
    /**
     * Form-field overload of the same path. Kotlin tells the two apart by their parameters: one
     * EditServiceBody versus seven strings.
     */
    @FormUrlEncoded
    @POST("api/salon/editService")
    suspend fun editService(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("service_id") service_id:String,
        @Field("name") name:String,
        @Field("price") price:String,
        @Field("time") time:String,
        @Field("hide_price") hide_price:String,
        @Field("category_id") category_id:String,
        @Field("description") description:String,
    ) : Response<MainResponse<Any>>

    /**
     * Deletes the service whose id is sent in the service_id form field.
     */
    @FormUrlEncoded
    @POST("api/salon/deleteService")
    suspend fun deleteService(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("service_id") serviceId: String
    ) : Response<MainResponse<Any>>

    /**
     * Although this is a POST, it returns one Service, the one matching the service_id sent as a
     * form field.
     */
    @FormUrlEncoded
    @POST("api/salon/editServicePage")
    suspend fun getEditServicePage(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("service_id") serviceId: String
    ) : Response<MainResponse<Service>>


    /**
     * Returns the services of one category, selected by the category_id form field.
     */
    @FormUrlEncoded
    @POST("api/salon/categoryServices")
    suspend fun getCategoryServices(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("category_id") categoryId: String
    ) : Response<MainResponse<SalonServicesResponse>>

    /**
     * Like the other list endpoints, the list is wrapped in the MainResponse envelope, not
     * returned bare.
     */
    @GET("api/salon/getCities")
    suspend fun getCities(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<List<City>>>

    @GET("api/salon/getAssistants")
    suspend fun getAssistants(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<List<AssistantData>>>

    @GET("api/salon/getAllCategories")
    suspend fun getAllCategories(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<List<AllCats>>>

    /**
     * Multipart overload for an assistant with a photo. Name, phone and country code are query
     * parameters, the password is a text part named password, and the image is an unnamed file
     * part. The category list repeats the query parameter once per element: for example, ["3",
     * "7"] gives two category_id[] entries, 3 and 7. An empty list adds no parameter.
     */
    @Multipart
    @POST("api/salon/add-assistant")
    suspend fun addAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Query("first_name") first_name:String,
        @Query("phone") phone:String,
        @Query("country_code") country_code:String,
        @Part("password") password: RequestBody,
        @Query("category_id[]") category_ids:List<String>,
        @Part image: MultipartBody.Part,
    ) : Response<MainResponse<Any>>

    /**
     * Form overload for an assistant without a photo. The password travels as a plain field in the
     * body, while the categories stay in the URL as repeated category_id[] query parameters.
     */
    @FormUrlEncoded
    @POST("api/salon/add-assistant")
    suspend fun addAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("first_name") first_name:String,
        @Field("phone") phone:String,
        @Field("country_code") country_code:String,
        @Field("password") password:String,
        @Query("category_id[]") category_ids:List<String>,
    ) : Response<MainResponse<Any>>

    /**
     * Multipart overload for editing an assistant with a new photo; user_id selects the assistant.
     * The photo part is non-nullable here, so edits without a photo go through the form overload.
     */
    @Multipart
    @POST("api/salon/editAssistant")
    suspend fun editAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Query("user_id") user_id:String,
        @Query("name") name:String,
        @Query("phone") phone:String,
        @Query("country_code") country_code:String,
        @Part("password") password: RequestBody,
        @Query("category_id[]") category_ids:List<String>,
        @Part photo: MultipartBody.Part,
    ) : Response<MainResponse<Any>>

    /**
     * Form overload of editAssistant. As in addAssistant, the categories are query parameters and
     * the other values are in the body.
     */
    @FormUrlEncoded
    @POST("api/salon/editAssistant")
    suspend fun editAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("user_id") user_id:String,
        @Field("name") name:String,
        @Field("phone") phone:String,
        @Field("country_code") country_code:String,
        @Field("password") password:String,
        @Query("category_id[]") category_ids:List<String>,
    ) : Response<MainResponse<Any>>

    /**
     * Deletes the category whose id is sent in the category_id form field.
     */
    @FormUrlEncoded
    @POST("api/salon/deleteCategory")
    suspend fun deleteCategory(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("category_id") categoryId:String
    ) : Response<MainResponse<Any>>

    /**
     * Has no form or body annotation, so the categories are sent only as repeated query parameters
     * and Retrofit posts an empty body.
     */
    @POST("api/salon/addCategory")
    suspend fun addCategory(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Query("category_id[]") category_ids:List<String>,
    ) : Response<MainResponse<Any>>

    /**
     * Removes the assistant whose id is sent in the user_id form field.
     */
    @FormUrlEncoded
    @POST("api/salon/deleteAssistant")
    suspend fun deleteAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("user_id") user_id:String
    ) : Response<MainResponse<Any>>

    @GET("api/salon/getSalonCategories")
    suspend fun getSalonCategories(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<List<AssistantCat>>>

    /**
     * Sends only the two headers and returns an untyped payload. getActiveFlag is the call here
     * that returns an IsActiveResponse.
     */
    @GET("api/salon/changeActiveSwitch")
    suspend fun changeActiveSwitch(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<Any>>

    @GET("api/salon/getActiveFlag")
    suspend fun getActiveFlag(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ): Response<MainResponse<IsActiveResponse>>

    /**
     * Lives under the assistant path and sends one id as a form field.
     */
    @FormUrlEncoded
    @POST("api/assistant/changeStatus")
    suspend fun changeStatus(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("id") id:String
    ) : Response<MainResponse<Any>>

    /**
     * Cancels the reservation given by reserve_id.
     */
    @FormUrlEncoded
    @POST("api/salon/cancelReserve")
    suspend fun cancelReserve(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("reserve_id") reserve_id:String
    ) : Response<MainResponse<Any>>

    /**
     * First step of the salon-side slot lookup. The payload is a MonthsResponse object, while the
     * assistant counterpart returns a bare list of Month.
     */
    @GET("api/salon/external_data")
    suspend fun getMonthsSalon(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<MonthsResponse>>

    @GET("api/assistant/external_data")
    suspend fun getMonthsAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<List<Month>>>

    /**
     * Second step: returns the Date list for the given months value. The salon variant also sends
     * user_id, which the assistant variant does not.
     */
    @FormUrlEncoded
    @POST("api/salon/external_data2")
    suspend fun getDaysSalon(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("months") months:String,
        @Field("user_id") user_id:String,
    ) : Response<MainResponse<List<Date>>>

    @FormUrlEncoded
    @POST("api/assistant/external_data2")
    suspend fun getDaysAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("months") months:String
    ) : Response<MainResponse<List<Date>>>

    /**
     * Third step: returns the Time list for one service on one date, with user_id sent alongside.
     */
    @FormUrlEncoded
    @POST("api/salon/external_data3")
    suspend fun getTimesSalon(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("service_id") serviceId:String,
        @Field("date") date:String,
        @Field("user_id") user_id:String,
    ) : Response<MainResponse<List<Time>>>

    /**
     * Sends the same three form fields as getTimesSalon but in a different parameter order. Form
     * fields are matched by name, so the order makes no difference to the request.
     */
    @FormUrlEncoded
    @POST("api/assistant/external_data3")
    suspend fun getTimesAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("user_id") userId:String,
        @Field("date") date:String,
        @Field("service_id") serviceId:String,
    ) : Response<MainResponse<List<Time>>>

    /**
     * The reschedule data is serialized from RescheduleBody; the path string must match the server
     * route exactly as written.
     */
    @POST("api/salon/rescedule")
    suspend fun reschedule(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Body rescheduleBody: RescheduleBody
    ) : Response<MainResponse<Any>>

    /**
     * Same path and fields as changePassword; it exists as a separate entry point for the
     * assistant side.
     */
    @FormUrlEncoded
    @POST("api/auth/change-password")
    suspend fun changePasswordAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("current_password") current_password:String,
        @Field("password") password:String,
        @Field("password_confirmation") password_confirmation:String
    ) : Response<MainResponse<Any>>

    /**
     * Returns the assistant profile of the account the token belongs to.
     */
    @GET("api/assistant/profile")
    suspend fun getAssistantProfile(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
    ) : Response<MainResponse<ProfileResponse>>

    @Multipart
    @POST("api/assistant/edit-profile")
    suspend fun updateAssistantProfile(
        @Header("lang") lang: String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization: String = "Bearer ${PrefsHelper.getToken()}",
        @PartMap updateProfileBody: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?,
    ): Response<MainResponse<Any>>

    /**
     * JSON-body overload; Kotlin picks it when an UpdateAssistantProfileBody is passed instead of
     * a map.
     */
    @POST("api/assistant/edit-profile")
    suspend fun updateAssistantProfile(
        @Header("lang") lang: String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization: String = "Bearer ${PrefsHelper.getToken()}",
        @Body updateProfileBody: UpdateAssistantProfileBody,
    ): Response<MainResponse<Any>>

    /**
     * Past and current reservation lists are plain GETs, scoped only by the bearer token.
     */
    @GET("api/assistant/previous-reserves")
    suspend fun getAssistantPreviousReserves(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
    ) : Response<MainResponse<AssistantPreviousReservesResponse>>

    @GET("api/assistant/current-reserves")
    suspend fun getAssistantCurrentReserves(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
    ) : Response<MainResponse<AssistantCurrentReservesResponse>>

    /**
     * Posts reserve_id and arrive_status as form fields and gets the reservation details back in
     * the same reply.
     */
    @FormUrlEncoded
    @POST("api/assistant/current-res")
    suspend fun getAssistantCurrentReserveInfo(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("reserve_id") id:String,
        @Field("arrive_status") status:String,
    ) : Response<MainResponse<AssistantCurrentReserveInfoResponse>>

    /**
     * A POST with no body; the account to delete is identified only by the Authorization header.
     */
    @POST("api/assistant/delete-account")
    suspend fun deleteAccountAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
    ) : Response<MainResponse<Any>>

    /**
     * The time slots are serialized from AddTimesBody.
     */
    @POST("api/assistant/add-times")
    suspend fun addTimesAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Body addTimesBody: AddTimesBody
    ) : Response<MainResponse<Any>>

    @POST("api/salon/filterIncome")
    suspend fun filterIncome(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
    ) : Response<MainResponse<IncomeResponse>>

    /**
     * The range bounds are strings, so the caller chooses their format.
     */
    @FormUrlEncoded
    @POST("api/salon/filterIncome")
    suspend fun filterIncome(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("from") from:String,
        @Field("to") to:String,
    ) : Response<MainResponse<IncomeResponse>>

    /**
     * A POST without parameters or body that returns the salon's ratings.
     */
    @POST("api/salon/salonRatings")
    suspend fun getSalonRatings(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
    ) : Response<MainResponse<SalonRatingsResponse>>

    /**
     * Returns MainResponse directly instead of Response. Retrofit then throws HttpException on a
     * non-2xx reply and gives the parsed body only on success. The salon and assistant variants
     * share one path and one field.
     */
    @FormUrlEncoded
    @POST("api/customer/updateFcmToken")
    suspend fun updateFcmTokenSalon(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("fcm_token") fcm_token:String,
    ) : MainResponse<Any>

    /**
     * Identical request to updateFcmTokenSalon; only the name differs, and the token in the
     * default header decides which account is updated.
     */
    @FormUrlEncoded
    @POST("api/customer/updateFcmToken")
    suspend fun updateFcmTokenAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Field("fcm_token") fcm_token:String,
    ) : MainResponse<Any>

    /**
     * The salon and assistant versions take different body types but return the same
     * ExternalBookingAssistantResponse.
     */
    @POST("api/salon/add_external")
    suspend fun addExternalSalon(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Body addExternalBody: AddExternalSalonBody
    ) : Response<MainResponse<ExternalBookingAssistantResponse>>

    /**
     * Assistant counterpart of addExternalSalon, posting an AddExternalBody to the assistant path.
     */
    @POST("api/assistant/add_external")
    suspend fun addExternalAssistant(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}",
        @Body addExternalBody: AddExternalBody
    ) : Response<MainResponse<ExternalBookingAssistantResponse>>

    /**
     * A POST with no body; the salon is identified only by the bearer token.
     */
    @POST("api/salon/deleteSalon")
    suspend fun deleteSalon(
        @Header("lang") lang:String = PrefsHelper.getLanguage(),
        @Header("Authorization") authorization:String="Bearer ${PrefsHelper.getToken()}"
    ) : Response<MainResponse<Any>>
}
