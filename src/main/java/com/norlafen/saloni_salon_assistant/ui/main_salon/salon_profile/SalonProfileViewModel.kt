/*
 * Drives a salon profile screen by turning each repository call into a stream of Resource states
 * that the UI can collect. Every public method launches a coroutine in viewModelScope and first
 * publishes Loading. It then passes the repository result through handleResponse and publishes
 * Success with the returned data, or Error with the response message or the exception text. Each
 * operation writes to its own MutableStateFlow, so the operations share no state and can be called
 * in any order. Each method returns the launched Job, which the caller may cancel or join.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.saloni_salon_assistant.pojo.AllCats
import com.norlafen.saloni_salon_assistant.pojo.City
import com.norlafen.saloni_salon_assistant.pojo.Image
import com.norlafen.saloni_salon_assistant.pojo.SalonProfileResponse
import com.norlafen.saloni_salon_assistant.pojo.SalonServicesResponse
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.handleResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SalonProfileViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Starts at Idle so that a collector subscribing before getSalonProfile runs still sees a
     * defined state. asSharedFlow hides the mutable side, but because the backing flow is a
     * StateFlow, each new subscriber still receives the current value straight away.
     */
    private val _profileFlow = MutableStateFlow<Resource<SalonProfileResponse>>(Resource.Idle())
    val profileFlow: SharedFlow<Resource<SalonProfileResponse>> = _profileFlow.asSharedFlow()

    /**
     * Keeps only the latest state. If services are requested for category A and then B, both calls
     * write here, and collectors end with whichever response finished last.
     */
    private val _getCategoryServicesFlow = MutableStateFlow<Resource<SalonServicesResponse>>(Resource.Idle())
    val getCategoryServicesFlow: SharedFlow<Resource<SalonServicesResponse>> = _getCategoryServicesFlow.asSharedFlow()

    /**
     * The Any payload means Success carries whatever data handleResponse returned, with no type
     * check, so collectors should react to the state rather than rely on the payload's type.
     */
    private val _deleteSalonFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val deleteSalonFlow: SharedFlow<Resource<Any>> = _deleteSalonFlow.asSharedFlow()

    private val _editProfileFlow = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val editProfileFlow: SharedFlow<Resource<Any>> = _editProfileFlow.asSharedFlow()

    private val _getAllCategoriesFlow = MutableStateFlow<Resource<List<AllCats>>>(Resource.Idle())
    val getAllCategoriesFlow: SharedFlow<Resource<List<AllCats>>> = _getAllCategoriesFlow.asSharedFlow()

    private val _addCategory = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val addCategory: SharedFlow<Resource<Any>> = _addCategory.asSharedFlow()

    private val _addService = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val addService: SharedFlow<Resource<Any>> = _addService.asSharedFlow()

    private val _changePassword = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val changePassword: SharedFlow<Resource<Any>> = _changePassword.asSharedFlow()

    private val _addImage = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val addImage: SharedFlow<Resource<Any>> = _addImage.asSharedFlow()

    private val _deleteImage = MutableStateFlow<Resource<Any>>(Resource.Idle())
    val deleteImage: SharedFlow<Resource<Any>> = _deleteImage.asSharedFlow()

    private val _getCitiesFlow = MutableStateFlow<Resource<List<City>>>(Resource.Idle())
    val getCitiesFlow: SharedFlow<Resource<List<City>>> = _getCitiesFlow.asSharedFlow()

    /**
     * Every method below follows the same order: Loading first, then a single Success or Error,
     * because the normal branches and the catch block each emit exactly once.
     */
    fun getSalonProfile(): Job = viewModelScope.launch {
        try {
            _profileFlow.emit(Resource.Loading())
            // The branch below relies on handleResponse's result flag: when result is true, data
            // is expected to be non-null, and when it is false, msg is expected to be non-null.
            val response = handleResponse(repository.salonProfile())
            if (response.result) {
                // If data is null even though result is true, the !! throws a NullPointerException
                // before anything is emitted, and the catch below turns it into an Error instead.
                _profileFlow.emit(Resource.Success(response.data!!))
            } else {
                _profileFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            // Catches failures thrown by the repository call, by handleResponse and by the null
            // assertions above. A NullPointerException from !! carries no message, so toString
            // turns the missing message into the text "null".
            _profileFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * The categoryId is forwarded unchanged, and no empty or blank check happens here.
     */
    fun getCategoryServices(categoryId: String): Job = viewModelScope.launch {
        try {
            _getCategoryServicesFlow.emit(Resource.Loading())
            val response = handleResponse(repository.getCategoryServices(categoryId))
            if (response.result) {
                _getCategoryServicesFlow.emit(Resource.Success(response.data!!))
            } else {
                _getCategoryServicesFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _getCategoryServicesFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    fun deleteSalon(): Job = viewModelScope.launch {
        try {
            _deleteSalonFlow.emit(Resource.Loading())
            val response = handleResponse(repository.deleteSalon())
            if (response.result) {
                _deleteSalonFlow.emit(Resource.Success(response.data!!))
            } else {
                _deleteSalonFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _deleteSalonFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * All ten values are forwarded by position to repository.salonEditProfile. Reordering the
     * parameters in one signature but not the other would silently swap fields, since nine of them
     * are Strings.
     */
    fun salonEditProfile(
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
    ): Job = viewModelScope.launch {
        try {
            _editProfileFlow.emit(Resource.Loading())
            val response = handleResponse(repository.salonEditProfile(desc, link, name, phone, countryCode, city, address, lat, lng, images))
            if (response.result) {
                _editProfileFlow.emit(Resource.Success(response.data!!))
            } else {
                _editProfileFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _editProfileFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * An empty category list from the repository still arrives as a Success, not as an Error.
     */
    fun getAllCategories(): Job = viewModelScope.launch {
        try {
            _getAllCategoriesFlow.emit(Resource.Loading())
            val response = handleResponse(repository.getAllCategories())
            if (response.result) {
                _getAllCategoriesFlow.emit(Resource.Success(response.data!!))
            } else {
                _getAllCategoriesFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _getAllCategoriesFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * All ids go to the repository in one call, and the list, even an empty one, is passed through
     * without a local check.
     */
    fun addCategory(categoryIds: List<String>): Job = viewModelScope.launch {
        try {
            _addCategory.emit(Resource.Loading())
            val response = handleResponse(repository.addCategory(categoryIds))
            if (response.result) {
                _addCategory.emit(Resource.Success(response.data!!))
            } else {
                _addCategory.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _addCategory.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * Time, price and hide_price stay Strings and are neither parsed nor validated here, so
     * whatever the caller supplies reaches repository.addService as is.
     */
    fun addService(
        service_name: String,
        category_id: String,
        time: String,
        price: String,
        hide_price: String,
        description: String
    ): Job = viewModelScope.launch {
        try {
            _addService.emit(Resource.Loading())
            val response = handleResponse(
                repository.addService(
                    service_name,
                    category_id,
                    time,
                    price,
                    hide_price,
                    description
                )
            )
            if (response.result) {
                _addService.emit(Resource.Success(response.data!!))
            } else {
                _addService.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _addService.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * The new password and its confirmation are not compared in this method, so any mismatch can
     * only be reported through the Error branch.
     */
    fun changePassword(
        current_password: String,
        password: String,
        password_confirmation: String
    ): Job = viewModelScope.launch {
        try {
            _changePassword.emit(Resource.Loading())
            val response =
                handleResponse(repository.changePassword(current_password, password, password_confirmation))
            if (response.result) {
                _changePassword.emit(Resource.Success(response.data!!))
            } else {
                _changePassword.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _changePassword.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * The File is handed to the repository without an existence or readability check. An I/O
     * exception thrown during that call lands in the catch below and becomes an Error.
     */
    fun addImage(
        image: File
    ): Job = viewModelScope.launch {
        try {
            _addImage.emit(Resource.Loading())
            val response =
                handleResponse(repository.addImage(image))
            if (response.result) {
                _addImage.emit(Resource.Success(response.data!!))
            } else {
                _addImage.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _addImage.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * The imageId is forwarded as given. A success here changes only _deleteImage, not
     * _profileFlow, so the profile shown stays as it is until getSalonProfile is called again.
     */
    fun deleteImage(
        imageId: String
    ): Job = viewModelScope.launch {
        try {
            _deleteImage.emit(Resource.Loading())
            val response =
                handleResponse(repository.deleteImage(imageId))
            if (response.result) {
                _deleteImage.emit(Resource.Success(response.data!!))
            } else {
                _deleteImage.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            _deleteImage.emit(Resource.Error(msg = e.message.toString()))
        }
    }

    /**
     * Repeated calls overwrite this flow rather than queue, just as with every other flow here, so
     * the request that completes last decides the value collectors see.
     */
    fun getCities(): Job = viewModelScope.launch {
        try {
            _getCitiesFlow.emit(Resource.Loading())
            val response =
                handleResponse(repository.getCities())
            if (response.result) {
                _getCitiesFlow.emit(Resource.Success(response.data!!))
            } else {
                _getCitiesFlow.emit(Resource.Error(msg = response.msg!!))
            }
        } catch (e: Exception) {
            // The exception text becomes the Error message, or the string "null" when the
            // exception has no message.
            _getCitiesFlow.emit(Resource.Error(msg = e.message.toString()))
        }
    }
}
