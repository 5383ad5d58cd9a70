/*
 * Shows the logo and splash images, loaded asynchronously with Coil, then waits two seconds and
 * routes by stored preferences. The routes are: first run goes to language selection, an empty
 * token goes to auth, otherwise the salon or assistant home screen opens. It then plays a fade
 * transition and finishes itself.
 */
package com.norlafen.saloni_salon_assistant.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.databinding.ActivitySplashBinding
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.ui.language.LanguageActivity
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val logo = binding.logo
        Coil.imageLoader(logo.context).enqueue(
            ImageRequest.Builder(logo.context).data(R.drawable.logo).target(logo).build()
        )
        val splash = binding.splash
        Coil.imageLoader(splash.context).enqueue(
            ImageRequest.Builder(splash.context).data(R.drawable.splash).target(splash).build()
        )


        // Runs in lifecycleScope, so if the activity is destroyed within the two seconds the
        // coroutine is cancelled and no navigation happens.
        lifecycleScope.launch {
            delay(2000)


            // Order decides priority: a first run goes to language selection even with a token,
            // and if both role flags are set, the salon screen wins.
            when {
                PrefsHelper.isFirst() -> {
                    startActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
                }
                PrefsHelper.getToken().isEmpty() -> {
                    startActivity(Intent(this@SplashActivity, AuthActivity::class.java))
                }
                PrefsHelper.IsSalon() -> {
                    startActivity(Intent(this@SplashActivity, MainSalonActivity::class.java))
                }
                PrefsHelper.IsAssistant() -> {
                    startActivity(Intent(this@SplashActivity, MainAssistantActivity::class.java))
                }
            }
            // The fade applies to the activity just started; finish removes the splash so Back
            // does not return to it.
            overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
            finish()

        }
    }

}
