/*
 * Hosts the salon owner's screens. onCreate applies the saved language, inflates the layout and
 * ties the bottom navigation to the NavHostFragment's controller. Fragments reach back through
 * this activity for navController, the bottom bar's visibility, the shared loading dialog and
 * sign-out. All of these exist only once onCreate has run.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ActivityMainSalonBinding
import com.norlafen.saloni_salon_assistant.utils.LoadingUtil
import com.norlafen.saloni_salon_assistant.utils.applyLanguage
import com.norlafen.saloni_salon_assistant.utils.openLoginSignedOut
import dagger.hilt.android.AndroidEntryPoint

/**
 * The salon owner's screens, behind the bottom navigation.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainSalonActivity : Hilt_MainSalonActivity() {
    private lateinit var binding: ActivityMainSalonBinding
    private lateinit var loadingUtil: LoadingUtil
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation so the views are built with the saved locale and layout direction.
        applyLanguage()
        binding = ActivityMainSalonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingUtil = LoadingUtil(this)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Public so that hosted fragments can navigate or pop the back stack through the activity.
        navController = navHostFragment.navController
        binding.bottomNav.setupWithNavController(navController)
    }

    fun showBottomNav(show: Boolean) {
        binding.bottomNav.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showLoading() = loadingUtil.showLoading()

    fun hideLoading() = loadingUtil.hideLoading()

    fun logout() = openLoginSignedOut()
}
