/*
 * Offers Arabic and English buttons, each passing its language code to choose. choose writes the
 * language and clears the first-run flag in PrefsHelper, applies the language, then replaces this
 * screen with AuthActivity.
 */
package com.norlafen.saloni_salon_assistant.ui.language

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.databinding.ActivityLanguageBinding
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import com.norlafen.saloni_salon_assistant.utils.applyLanguage

/**
 * Shown on the first run only: the chosen language is saved, the first run is over, and the login
 * opens in that language.
 */
class LanguageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.arabicBtn.setOnClickListener { choose("ar") }
        binding.englishBtn.setOnClickListener { choose("en") }
    }

    private fun choose(language: String) {
        // Both preferences are written before AuthActivity starts, so the next screen and later
        // launches see the choice.
        PrefsHelper.setLanguage(language)
        PrefsHelper.setFirst(false)
        applyLanguage()
        startActivity(Intent(this, AuthActivity::class.java))
        // The fade animations apply because this call comes right after startActivity. finish then
        // removes this screen, so pressing back from the login does not return here.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }
}
