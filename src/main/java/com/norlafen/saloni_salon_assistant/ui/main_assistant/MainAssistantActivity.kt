/*
 * Hosts the assistant screens in a NavHostFragment whose NavController drives the bottom
 * navigation bar. Its fragments call the public helpers to hide the bar, show or hide a loading
 * indicator, resolve a file path from a Uri, or log out. Dependencies come in through the Hilt
 * entry point.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ActivityMainAssistantBinding
import com.norlafen.saloni_salon_assistant.utils.LoadingUtil
import com.norlafen.saloni_salon_assistant.utils.applyLanguage
import com.norlafen.saloni_salon_assistant.utils.openLoginSignedOut
import com.norlafen.saloni_salon_assistant.utils.getRealPathFromURI
import dagger.hilt.android.AndroidEntryPoint

/**
 * The assistant's screens, behind the bottom navigation.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainAssistantActivity : Hilt_MainAssistantActivity() {
    /**
     * The lateinit fields are set only in onCreate, so calling showBottomNav, showLoading or
     * hideLoading before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainAssistantBinding
    private lateinit var loadingUtil: LoadingUtil
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLanguage()
        binding = ActivityMainAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingUtil = LoadingUtil(this)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The controller comes from the fragment with id nav_host_fragment. If that id holds
        // something other than a NavHostFragment, the cast throws.
        navController = navHostFragment.navController
        binding.bottomNav.setupWithNavController(navController)
    }

    fun showBottomNav(show: Boolean) {
        binding.bottomNav.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showLoading() = loadingUtil.showLoading()

    fun hideLoading() = loadingUtil.hideLoading()

    /**
     * The inner call passes two arguments, so it resolves to the imported top-level function with
     * this activity as the first argument, not to this one-argument member.
     */
    fun getRealPathFromURI(uri: Uri) = getRealPathFromURI(this, uri)

    /**
     * Delegates to the imported openLoginSignedOut extension on this activity.
     */
    fun logout() = openLoginSignedOut()
}
