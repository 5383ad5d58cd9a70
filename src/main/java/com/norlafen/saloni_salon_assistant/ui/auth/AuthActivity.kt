/*
 * Hosts the login screens: it sets up its layout, takes the navigation controller from the nav
 * host fragment, and gives fragments helpers to show or hide a loading indicator and to leave for
 * either main screen. Both exits start the target activity with a fade and then finish this one.
 */
package com.norlafen.saloni_salon_assistant.ui.auth

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.ActivityAuthBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.LoadingUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AuthActivity : Hilt_AuthActivity() {
    private lateinit var binding: ActivityAuthBinding
    private lateinit var loadingUtil: LoadingUtil
    /**
     * Public so hosted fragments can navigate with it; it is set only in onCreate, and reading it
     * before then throws.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        // The nav host fragment exists only once the layout is set, so setupNavController must run
        // after this line.
        setContentView(binding.root)
        loadingUtil = LoadingUtil(this)
        setupNavController()
    }

    private fun setupNavController() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    fun gotoMain() {
        startActivity(Intent(this, MainSalonActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing takes the login screen off the back stack, so Back from the main screen does
        // not return here.
        finish()
    }

    fun gotoMainAssistant() {
        startActivity(Intent(this, MainAssistantActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    fun showLoading() = loadingUtil.showLoading()

    fun hideLoading() = loadingUtil.hideLoading()
}
