/*
 * Runs the sign-up screen. It collects name, phone, password, a city picked from a server-loaded
 * list, and an address with coordinates. The coordinates come from the device location, refined in
 * MapActivity. Register validates the form locally and asks the view model to check the phone
 * number. The view model's three result flows drive the shared loader in AuthActivity, error
 * dialogs, and finally navigation to the OTP screen. That navigation carries a RegisterBody built
 * from the form plus the stored code. A language link switches between Arabic and English.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register

import androidx.fragment.app.Fragment
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.databinding.FragmentRegisterBinding
import com.norlafen.saloni_salon_assistant.pojo.City
import com.norlafen.saloni_salon_assistant.pojo.RegisterBody
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.ui.map.MapActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import com.norlafen.saloni_salon_assistant.utils.underline
import com.norlafen.saloni_salon_assistant.utils.updateLanguage
import dagger.hilt.android.AndroidEntryPoint
import io.nlopez.smartlocation.SmartLocation
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class RegisterFragment : Hilt_RegisterFragment(R.layout.fragment_register) {

    /**
     * The getter throws until onViewCreated assigns _binding, so it may only be used from
     * onViewCreated onward.
     */
    private val binding get() = _binding!!
    private val viewModel: RegisterViewModel by viewModels()
    private var _binding: FragmentRegisterBinding? = null
    private lateinit var parent: AuthActivity
    /**
     * Set only by the city dropdown's item click, so it stays null until the user picks an entry;
     * validate refuses to proceed while it is null.
     */
    private var city: String? = null
    lateinit var citiesAdapter: ArrayAdapter<String>
    /**
     * Kept in the same order as citiesAdapter, so a dropdown position also indexes this list.
     */
    var cities = mutableListOf<City>()
    /**
     * Filled from the checkPhone result's message and stays empty until that arrives; goToOTP
     * passes it to the OTP screen as "otp_code".
     */
    var code: String = ""

    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    lateinit var currentLatLng: LatLng
    /**
     * Both stay null until a location fix or a map pick sets them. They are what lets validate
     * pass and what goToOTP reads with !!.
     */
    private var lat: Double? = null
    private var lng: Double? = null


    /**
     * Must be registered as a field, before the fragment is created. On grant it goes on to fetch
     * a fix; on refusal it hides the loader that askForLocationPermission showed.
     */
    private val locationPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                getCurrentLocation()
            } else {
                parent.hideLoading()
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Receives the map pick. The loader is hidden on every outcome, and only RESULT_OK overwrites
     * the device fix with the chosen point. A missing "lat" or "lng" extra gives 0.0.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            parent.hideLoading()
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent = result.data!!
                lat = data.getDoubleExtra("lat", 0.0)
                lng = data.getDoubleExtra("lng", 0.0)
                binding.addressEt.setText(data.getStringExtra("address"))
            } else {
                Log.d("samir", "onActivityResult: Hola")
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated from the id passed to the base constructor, so this only
        // binds to the existing view.
        _binding = FragmentRegisterBinding.bind(requireView())
        // The cast throws if this fragment is hosted by any activity other than AuthActivity.
        parent = requireActivity() as AuthActivity
        binding.tvLang.underline()
        binding.tvTerms.underline()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // Only starts the request; the list arrives through getCitiesFlow, collected in
        // observeData.
        viewModel.getCities()
        checkLang()
        handleActions()
        // This must run before observeData, because the cities Success branch writes to the
        // lateinit citiesAdapter.
        initCitiesSpinner()
        observeData()

    }

    private fun handleActions() {
        binding.apply {
            backCard.setOnClickListener {
                parent.navController.popBackStack()
            }
            registerBtn.setOnClickListener {
                parent.gotoMain()
            }
            loginBtn.setOnClickListener {
                parent.navController.popBackStack()
            }
            tvTerms.setOnClickListener {
                parent.navController.navigate(R.id.action_registerFragment_to_authTermsFragment)
            }
            // Both the end icon and a tap on the address layout start the same
            // permission-then-location flow.
            addressIl.setEndIconOnClickListener {
                askForLocationPermission()
            }
            addressIl.setOnClickListener {
                askForLocationPermission()
            }
            // Register only reaches the server once validate passes, sending the raw phone text
            // and the picker's country code.
            registerBtn.setOnClickListener {
                if (validate()) {
                    viewModel.checkPhone(
                        binding.phoneEt.text.toString(),
                        binding.ccp.selectedCountryCode.toString()
                    )
                }
            }
        }
    }

    /**
     * Builds the payload from the current form state. The !! on city, lat and lng rely on validate
     * having passed for the same values. Coordinates travel as strings, so a lat of 30.5 becomes
     * "30.5".
     */
    fun goToOTP() {
        binding.apply {
            parent.navController.navigate(
                R.id.regOtpFragment, bundleOf(
                    "reg_body" to RegisterBody(
                        firstName = nameEt.text.toString(),
                        phone = phoneEt.text.toString(),
                        countryCode = ccp.selectedCountryCode.toString(),
                        password = passwordEt.text.toString(),
                        city = city!!,
                        address = addressEt.text.toString(),
                        lat = lat!!.toString(),
                        lng = lng!!.toString()
                    ),
                    "otp_code" to code
                )
            )
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, with a name but an
     * empty phone, only the phone gets an error and the password is not checked. Each failed field
     * gets a listener that clears its error once the user types.
     */
    private fun validate(): Boolean = binding.run {

        when {
            TextUtils.isEmpty(nameEt.text) -> {
                nameEt.error = getString(R.string.required_field)
                nameIl.removeErrorOnTextChanged(nameEt)
                return false
            }

            TextUtils.isEmpty(phoneEt.text) -> {
                phoneEt.error = getString(R.string.required_field)
                phoneIl.removeErrorOnTextChanged(phoneEt)
                return false
            }

            TextUtils.isEmpty(passwordEt.text) -> {
                passwordEt.error = getString(R.string.required_field)
                passwordIl.removeErrorOnTextChanged(passwordEt)
                return false
            }

            TextUtils.isEmpty(addressEt.text) -> {
                addressEt.error = getString(R.string.required_field)
                addressIl.removeErrorOnTextChanged(addressEt)
                return false
            }

            // A typed address does not satisfy this check: lat and lng come only from location or
            // the map, and city only from a dropdown click.
            city == null || lat == null || lng == null -> {
                ToastUtils.showToast(requireContext(), getString(R.string.please_complete_salon_information))
                return false
            }

            else -> {
                true
            }
        }
    }

    /**
     * The three collectors live as long as the view. Each first hides the loader and shows it
     * again only on Loading, so the loader follows the latest emission of each flow.
     */
    private fun observeData() {
        /** GET CITIES FLOW **/
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCitiesFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // Both lists are cleared and refilled from the same result in the same
                        // order, keeping adapter position i matched to cities[i]. The `it` inside
                        // forEach shadows the Resource.
                        val result = it.data!!
                        citiesAdapter.clear()
                        cities.clear()
                        cities.addAll(result)
                        result.forEach {
                            citiesAdapter.add(it.name)
                        }
                    }
                }
            }
        }

        /** CHECK PHONE FLOW **/
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.checkPhoneFlow.collectLatest {
                parent.hideLoading()
                // An Error result's message is stored as code, and a Success result's message is
                // shown in an error dialog.
                when (it) {
                    is Resource.Error -> code = it.message!!
                    is Resource.Idle -> {}
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                }
            }
        }

        /** SEND MESSAGE **/
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendMessageFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> requireContext().showAlertDialog(
                        getString(R.string.error),
                        it.message.toString()
                    )

                    is Resource.Idle -> {}
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // Moving to the OTP screen happens only when sendMessageFlow reports
                        // Success.
                        goToOTP()
                    }
                }
            }
        }
    }

    private fun checkLang() {
        // The label shows the language the user can switch to. Tapping it saves that language and
        // reapplies the locale through updateLanguage.
        if (PrefsHelper.getLanguage() == "ar") {
            binding.tvLang.text = "English"
            binding.tvLang.setOnClickListener {
                PrefsHelper.setLanguage(
                    "en"
                )
                updateLang()
            }
        } else {
            binding.tvLang.text = "العربية"
            binding.tvLang.setOnClickListener {
                PrefsHelper.setLanguage(
                    "ar"
                )
                updateLang()
            }
        }
    }

    private fun initCitiesSpinner() {
        citiesAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        binding.citySpinner.setAdapter(citiesAdapter)
        // The lambda's parent parameter shadows the AuthActivity field. The position is used to
        // look up the name in cities rather than reading the adapter.
        binding.citySpinner.setOnItemClickListener { parent, view, position, id ->
            city = cities[position].name
        }
    }


    private fun updateLang() {
        updateLanguage()
    }

    private fun askForLocationPermission() {
        // If device location services are off, only a toast is shown and no loader or permission
        // prompt starts.
        val locationStatus = SmartLocation.with(requireContext()).location().state()

        if (!locationStatus.locationServicesEnabled())
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.location)
            )
        else {
            // The loader is shown before the permission prompt. The location request's completion
            // listener hides it, or the refusal does.
            parent.showLoading()
            locationPermissionResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {
        // The loader may already be visible from askForLocationPermission; showing it again is
        // harmless.
        parent.showLoading()
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Asks for a fresh fix with balanced power accuracy and no cancellation token. The
        // completion listener hides the loader first, then attaches success and failure listeners
        // to the already finished task, so they fire right away.
        mFusedLocationClient
            .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
            .addOnCompleteListener { task ->
                parent.hideLoading()
                task.addOnSuccessListener { location ->
                    when {
                        location != null -> {
                            // The fix is stored at once, so the form can pass validation even if
                            // the map is cancelled. It is also passed to MapActivity as the
                            // starting point, and resultLauncher may replace it with the picked
                            // point.
                            currentLatLng = LatLng(location.latitude, location.longitude)
                            lat = location.latitude
                            lng = location.longitude
                            val intent = Intent(requireActivity(), MapActivity::class.java)
                            intent.putExtra("lat", currentLatLng.latitude)
                            intent.putExtra("lng", currentLatLng.longitude)
                            resultLauncher.launch(intent)
                        }

                        else -> {
                            // No fix yet: the loader is already hidden, and the user may tap again.
                            ToastUtils.showToast(requireContext(), getString(R.string.location))
                        }
                    }
                }
                // A failed request is only logged; the loader was already hidden above.
                task.addOnFailureListener { exception ->
                    Log.d("samir", "getLastKnownLocation: ${exception.message}")
                }
            }
    }
}
