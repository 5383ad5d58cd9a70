/*
 * Lets a salon edit its profile, running every load and save through SalonProfileViewModel and
 * reacting to the results on five coroutines, one per view model flow (profile, edit, image add,
 * image delete, cities). onViewCreated asks for the profile and the city list, and a profile
 * success fills the form and sets the fields lat, lng, city, images and cats. validate and the
 * save button read those fields back. Picking a location runs permission request, fused current
 * location, MapActivity, then resultLauncher. Adding an image runs permission request,
 * ImagePicker, then pickImageResultLauncher and viewModel.addImage, and an add or delete success
 * reloads the profile.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.ImagesAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentEditSalonProfileBinding
import com.norlafen.saloni_salon_assistant.pojo.City
import com.norlafen.saloni_salon_assistant.pojo.Image
import com.norlafen.saloni_salon_assistant.pojo.SalonCat
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.map.MapActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.getRealPathFromURI
import com.norlafen.saloni_salon_assistant.utils.init
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.rotateFAB
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import com.norlafen.saloni_salon_assistant.utils.showIn
import com.norlafen.saloni_salon_assistant.utils.showOut
import dagger.hilt.android.AndroidEntryPoint
import io.nlopez.smartlocation.SmartLocation
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * The layout id goes to the Hilt base class, so the Fragment constructor inflates the view and
 * onViewCreated only binds it. ImagesAdapter.OnEvents delivers the delete taps from the images
 * list.
 */
@AndroidEntryPoint(Fragment::class)
class EditSalonProfileFragment :
    Hilt_EditSalonProfileFragment(R.layout.fragment_edit_salon_profile), ImagesAdapter.OnEvents {
    private val viewModel: SalonProfileViewModel by viewModels()
    lateinit var binding: FragmentEditSalonProfileBinding
    lateinit var parent: MainSalonActivity
    /**
     * Whether the speed-dial is expanded, as returned by rotateFAB on each tap of fabAdd.
     */
    private var isRotate = false
    /**
     * This is set only by the profile Success branch; until then fabAddService asks for categories
     * first.
     */
    var cats: List<SalonCat> = listOf()
    /**
     * Replaced on every cities success and filled in the same order as citiesAdapter, so a
     * dropdown position indexes both lists alike.
     */
    var cities: MutableList<City> = mutableListOf()
    lateinit var citiesAdapter: ArrayAdapter<String>
    /**
     * Null until the profile loads or the user picks a dropdown entry. Typing alone in the field
     * never sets it.
     */
    var city: String? = null
    /**
     * Lazy, so the adapter is built on first use in initImagesRecycler, with this fragment as its
     * event listener.
     */
    private val imagesAdapter: ImagesAdapter by lazy {
        ImagesAdapter(this)
    }

    /**
     * Result launchers are registered as fields because registerForActivityResult must run before
     * the fragment is created.
     */
    private val locationPermissionResult =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                getCurrentLocation()
            } else {
                // Hides the loader that askForLocationPermission showed before asking.
                parent.hideLoading()
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }

    private val imagePermissionResult =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Builds a cropped picker intent, compressed to at most 1024 KB and at most
                // 1080x1080 pixels, and hands it to pickImageResultLauncher.
                ImagePicker.with(this)
                    .crop()	    			//Crop image(Optional)
                    .compress(1024)		//Final image size will be less than 1 MB(Optional)
                    .maxResultSize(1080, 1080)
                    .createIntent { intent ->
                        pickImageResultLauncher.launch(intent)
                    }
            } else ToastUtils.showToast(requireContext(), "Permission Denied")
        }

    private val pickImageResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            val data = result.data!!
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Turns the returned content URI into a file path and uploads that file. The
                    // addImage collector reloads the profile when the upload succeeds.
                    val realPath = getRealPathFromURI(parent, data.data!!)
                    val file = File(realPath)
                    viewModel.addImage(file)
                }
                // On RESULT_ERROR the picker puts its error message in the returned intent.
                ImagePicker.RESULT_ERROR -> {
                    ToastUtils.showToast(requireContext(), ImagePicker.getError(data))
                }
                else -> {
                    ToastUtils.showToast(requireContext(), "Task Cancelled")
                }
            }
        }


    lateinit var currentLatLng: LatLng
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    var lat: Double? = null
    var lng: Double? = null
    var images: List<Image> = mutableListOf()
    /**
     * Receives MapActivity's chosen point and address. On RESULT_OK this overwrites the device
     * position that getCurrentLocation stored, and a missing extra reads as 0.0. On any other
     * code, lat and lng keep that device position.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            parent.hideLoading()
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data!!
                lat = data.getDoubleExtra("lat", 0.0)
                lng = data.getDoubleExtra("lng", 0.0)
                binding.addressEt.setText(data.getStringExtra("address"))
            } else {
                Log.d("isllam", "onActivityResult: Hola")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view already exists, inflated from the constructor's layout id, so it is bound here
        // and not inflated.
        binding = FragmentEditSalonProfileBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
        // Both requests start before observeData launches its collectors.
        viewModel.getSalonProfile()
        viewModel.getCities()
        binding.fabAddCat.init()
        binding.fabAddService.init()
        handleActions()
        initCitiesSpinner()
        observeData()
        initImagesRecycler()
    }

    private fun initImagesRecycler() {
        binding.imagesRv.adapter = imagesAdapter
    }

    private fun initCitiesSpinner() {
        citiesAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        binding.citySpinner.setAdapter(citiesAdapter)
        // position indexes cities directly. Picking "Cairo" at position 2 sets city to
        // cities[2].name.
        binding.citySpinner.setOnItemClickListener { _, _, position, _ ->
            city = cities[position].name
        }

    }

    private fun handleActions() {
        binding.fabAdd.setOnClickListener {
            // rotateFAB returns the new expanded state, and that state decides whether the two
            // secondary buttons slide in or out.
            isRotate = rotateFAB(it, !isRotate)
            if (isRotate) {
                binding.fabAddCat.showIn()
                binding.fabAddService.showIn()
            } else {
                binding.fabAddCat.showOut()
                binding.fabAddService.showOut()
            }
        }
        binding.close.setOnClickListener {
            parent.navController.popBackStack()
        }
        binding.fabAddCat.setOnClickListener {
            parent.navController.navigate(R.id.action_editSalonProfileFragment_to_addMainCategoryFragment)
        }
        binding.fabAddService.setOnClickListener {
            Log.d("isllam", "onViewCreated: $cats")
            // cats stays empty until a profile success, so tapping before the profile loads shows
            // the toast instead of navigating.
            if (cats.isEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.please_add_categories_first))
                return@setOnClickListener
            } else {
                parent.navController.navigate(
                    R.id.action_editSalonProfileFragment_to_addServiceFragment, bundleOf(
                        "categories" to cats
                    )
                )
            }
        }
        // Both the end icon and a tap on the layout start the same location flow.
        binding.addressIl.setEndIconOnClickListener {
            askForLocationPermission()
        }
        binding.addressIl.setOnClickListener {
            askForLocationPermission()
        }
        binding.add.setOnClickListener {
            // From Android 13 (TIRAMISU) image access needs READ_MEDIA_IMAGES. Earlier versions
            // use READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                imagePermissionResult.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                imagePermissionResult.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        binding.saveBtn.setOnClickListener {
            // validate has already turned away a null city, lat or lng, so the !! and the toString
            // calls see values. A lat of 30.05 is sent as "30.05".
            if (validate()) {
                viewModel.salonEditProfile(
                    binding.aboutEt.text.toString(),
                    binding.linkEt.text.toString(),
                    binding.nameEt.text.toString(),
                    binding.phoneEt.text.toString(),
                    binding.ccp.selectedCountryCode.toString(),
                    city!!,
                    binding.addressEt.text.toString(),
                    lat.toString(),
                    lng.toString(),
                    images
                )
            }
        }
    }

    /**
     * Checks name, phone, about, link and address in that order and stops at the first empty one.
     * Only that field gets the required error, plus a listener that clears it on typing. City, lat
     * and lng come from the profile, the dropdown or the location flow, not from text, so a toast
     * reports them instead.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.nameEt.text)) {
            binding.nameEt.error =
                getString(R.string.required_field)
            removeErrorOnTextChanged(binding.nameIl, binding.nameEt)
            return false
        }
        if (TextUtils.isEmpty(binding.phoneEt.text)) {
            binding.phoneEt.error =
                getString(R.string.required_field)
            removeErrorOnTextChanged(
                binding.phoneIl, binding.phoneEt
            )
            return false
        }
        if (TextUtils.isEmpty(binding.aboutEt.text)) {
            binding.aboutEt.error =
                getString(R.string.required_field)
            removeErrorOnTextChanged(binding.aboutIl, binding.aboutEt)
            return false
        }
        if (TextUtils.isEmpty(binding.linkEt.text)) {
            binding.linkEt.error =
                getString(R.string.required_field)
            removeErrorOnTextChanged(binding.linkIl, binding.linkEt)
            return false
        }
        if (TextUtils.isEmpty(binding.addressEt.text)) {
            binding.addressEt.error =
                getString(R.string.required_field)
            removeErrorOnTextChanged(binding.addressIl, binding.addressEt)
            return false
        }
        if (city == null || lat == null || lng==null) {
            ToastUtils.showToast(requireContext(), getString(R.string.please_complete_salon_information))
            return false
        }
        return true
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so each collector is cancelled when the view is destroyed.
        // collectLatest drops an unfinished handler when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch{
            viewModel.profileFlow.collectLatest { resource ->
                parent.hideLoading()
                when (resource) {
                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), "${resource.message}")
                    }
                    Resource.Idle -> {

                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // The success payload wraps the profile in its own data field.
                        val data = resource.data!!.data
                        images = data.images
                        imagesAdapter.submitList(data.images)
                        binding.tvName.text = data.name
                        binding.nameEt.setText(data.name)
                        binding.aboutEt.setText(data.description)
                        binding.linkEt.setText(data.link)
                        // lat and lng are converted to Double so validate and save can use them.
                        lat = data.lat.toDouble()
                        lng = data.lng.toDouble()
                        city = data.city
                        binding.phoneEt.setText(data.phone)
                        // The country code is parsed to an Int for the picker, so "20" selects
                        // code 20.
                        binding.ccp.setCountryForPhoneCode(data.countryCode.toInt())
                        binding.addressEt.setText(data.address)
                        // Passing false sets the text without filtering or popping up the
                        // dropdown.
                        binding.citySpinner.setText(data.city, false)
                        cats = data.categories

                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.editProfileFlow.collectLatest { resource ->
                parent.hideLoading()
                when(resource){
                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), "${resource.message}")
                    }
                    Resource.Idle -> {

                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        ToastUtils.showToast(requireContext(), getString(R.string.profile_updated))
                        // Pops back to salonProfileFragment and keeps it, since inclusive is
                        // false.
                        parent.navController.popBackStack(R.id.salonProfileFragment, false)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The image collectors never touch the loader. A success reloads the whole profile,
            // which refreshes the images list and also refills every form field with the loaded
            // values.
            viewModel.addImage.collectLatest { resource ->
                when (resource) {
                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), "${resource.message}")
                    }
                    Resource.Idle -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        viewModel.getSalonProfile()
                        ToastUtils.showToast(requireContext(), getString(R.string.image_added))
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteImage.collectLatest { resource ->
                when (resource) {
                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), "${resource.message}")
                    }
                    Resource.Idle -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        viewModel.getSalonProfile()
                        ToastUtils.showToast(requireContext(), getString(R.string.image_deleted))
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCitiesFlow.collectLatest { resource ->
                parent.hideLoading()
                when(resource){
                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), "${resource.message}")
                    }
                    Resource.Idle -> {

                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // Both lists are cleared and refilled from the same result in the same
                        // order, which keeps the spinner's positions matched to cities.
                        resource.data!!.let {
                            citiesAdapter.clear()
                            cities.clear()
                            cities = it.toMutableList()
                            for (city in it) {
                                citiesAdapter.add(city.name)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun askForLocationPermission() {
        // When location services are off, only a toast shows and no permission is requested.
        if (!SmartLocation.with(requireContext()).location().state().locationServicesEnabled()) {
            ToastUtils.showToast(requireContext(), getString(R.string.location))
        } else {
            // This loading indicator is hidden in getCurrentLocation's completion listener, in
            // resultLauncher or on a refused permission.
            parent.showLoading()
            locationPermissionResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    fun getCurrentLocation() {
        parent.showLoading()
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Asks for a single fresh fix at balanced power accuracy, with no cancellation token.
        val task = mFusedLocationClient.getCurrentLocation(
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, null
        )
        // The complete listener hides the loader and then attaches success and failure listeners
        // to the finished task, and these run straight away.
        task.addOnCompleteListener {
            parent.hideLoading()
            task
                .addOnSuccessListener { location ->
                    if (location != null) {
                        // lat and lng take the device position here, so they hold it even if the
                        // user leaves MapActivity without choosing.
                        currentLatLng = LatLng(location.latitude, location.longitude)
                        lat = location.latitude
                        lng = location.longitude
                        val intent = Intent(requireActivity(), MapActivity::class.java)
                        intent.putExtra("lat", currentLatLng.latitude)
                        intent.putExtra("lng", currentLatLng.longitude)
                        resultLauncher.launch(intent)
                    } else {
                        // No fix yet: the loader is already hidden, and the user may tap again.
                        ToastUtils.showToast(requireContext(), getString(R.string.location))
                    }

                }
                .addOnFailureListener { e ->
                    Log.d("islam", "getLastKnownLocation: ${e.message}")
                }
        }
    }

    override fun onDeleteImageClickListener(image: Image) {
        // Deletes by the image id as a string, and the deleteImage collector reloads the profile
        // on success.
        viewModel.deleteImage(image.id.toString())
    }
}
