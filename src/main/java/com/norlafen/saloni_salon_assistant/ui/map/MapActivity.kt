/*
 * Lets the user pick a place by panning a map and returns that place to the caller. The map opens
 * centred on the "lat"/"lng" intent extras. Each time the camera stops, the centre becomes
 * selectedLocation, and a reverse-geocoded label is shown in myLocTv. The confirm button sends
 * back the coordinates and the label text with RESULT_OK. selectedLocation must be set before
 * getMapAsync, because onMapReady reads it.
 */
package com.norlafen.saloni_salon_assistant.ui.map

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ActivityMapBinding
import java.util.Locale

class MapActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    /**
     * Holds the intent coordinates at first, then is overwritten on every camera idle, so confirm
     * returns the last resting map centre.
     */
    private lateinit var selectedLocation: LatLng
    private lateinit var binding: ActivityMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )
        // Missing extras default to 0.0, so without them the map opens at latitude 0, longitude 0.
        selectedLocation = LatLng(
            intent.getDoubleExtra("lat", 0.0),
            intent.getDoubleExtra("lng", 0.0)
        )
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        onClick()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            selectedLocation,
            12f
        )
        mMap.uiSettings.isZoomControlsEnabled = true
        mMap.isMyLocationEnabled = true
        mMap.animateCamera(cameraUpdate)
        // Fires after every pan or zoom settles, including the initial animation, so the label
        // fills in without user input.
        mMap.setOnCameraIdleListener {
            selectedLocation = LatLng(
                mMap.cameraPosition.target.latitude,
                mMap.cameraPosition.target.longitude
            )
            try {
                // Asks for at most one result. Any exception, including the one `!!` throws when
                // the result is null, is caught and printed, and the previous label stays.
                val addresses: List<Address>? = Geocoder(
                    applicationContext,
                    Locale.getDefault()
                ).getFromLocation(
                    mMap.cameraPosition.target.latitude,
                    mMap.cameraPosition.target.longitude,
                    1
                )

                if (addresses!!.isEmpty()) binding.myLocTv.text = "Waiting for Location" else {
                    // Joins non-null parts with " - ": locality "Cairo", admin area "Giza",
                    // country "Egypt" gives "Cairo - Giza - Egypt". A null part drops with its
                    // separator.
                    val address =
                        (if (addresses[0].locality == null) "" else addresses[0].locality + " - ") +
                                (if (addresses[0].adminArea == null) "" else addresses[0].adminArea + " - ") +
                                (if (addresses[0].countryName == null) "" else addresses[0].countryName)
                    binding.myLocTv.text = address
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun onClick() {
        binding.confirmBtn.setOnClickListener {
            val intent = Intent()
            intent.putExtra("lat", selectedLocation.latitude)
            intent.putExtra("lng", selectedLocation.longitude)
            // Returns whatever the label currently shows, which may be "Waiting for Location" or
            // the layout's own text if geocoding has not finished.
            intent.putExtra("address", binding.myLocTv.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
