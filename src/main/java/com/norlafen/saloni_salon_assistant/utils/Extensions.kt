/*
 * Holds extension forms of the Utils and NetworkUtils helpers, plus view animations and
 * session-wide activity actions. The mini-button animations are used in order: init, then showIn,
 * then showOut, which sets GONE only once its 200 ms animation ends. applyLanguage has to run
 * before a layout is inflated to affect it.
 */
package com.norlafen.saloni_salon_assistant.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.pojo.MainResponse
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity
import retrofit2.Response
import java.util.Locale

/**
 * Called with an argument, handleResponse(this) resolves to the top-level function rather than
 * back to this extension.
 */
fun <T> Response<MainResponse<T>>.handleResponse(): MainResponse<T> = handleResponse(this)

fun Context.showAlertDialog(title: String, message: String) = showAlertDialog(this, title, message)

fun Context.makePhoneCall(phone: String) = makePhoneCall(this, phone)

fun Context.composeEmail(addresses: Array<String>) {
    // The mailto: URI leaves only apps that handle mail, and the recipients travel in EXTRA_EMAIL
    // rather than in the URI.
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, addresses))
}

fun TextInputLayout.removeErrorOnTextChanged(editText: TextInputEditText) =
    removeErrorOnTextChanged(this, editText)

fun View.rotateFAB(rotate: Boolean) = rotateFAB(this, rotate)

/** A mini button starts hidden, below its place. */
fun View.init() {
    visibility = View.GONE
    translationY = height.toFloat()
    alpha = 0f
}

fun View.showIn() {
    visibility = View.VISIBLE
    animate().setDuration(200).translationY(0f).alpha(1f)
}

fun View.showOut() {
    animate().setDuration(200).translationY(height.toFloat()).alpha(0f)
        .withEndAction { visibility = View.GONE }
}

fun TextView.underline() = underline(this)

/**
 * Puts the saved language (and with it the layout direction) on the app and this activity.
 */
fun Activity.applyLanguage() {
    val locale = Locale(PrefsHelper.getLanguage())
    Locale.setDefault(locale)
    // Updating both the application's and the activity's resources makes strings read through
    // either context follow the saved language. A language such as ar also turns the layout
    // direction right to left.
    for (res in listOf(applicationContext.resources, resources)) {
        val config = res.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        res.updateConfiguration(config, res.displayMetrics)
    }
    window.decorView.layoutDirection = resources.configuration.layoutDirection
}

/** Applies the newly saved language and redraws the screen in it. */
fun Fragment.updateLanguage() {
    requireActivity().applyLanguage()
    requireActivity().recreate()
}

/** Forgets the session and opens the login screen in place of this one. */
fun Activity.openLoginSignedOut() {
    // The session is cleared before AuthActivity starts, so the login screen sees a signed-out
    // state, and finish keeps Back from returning here.
    PrefsHelper.setToken("")
    PrefsHelper.setIsSalon(false)
    PrefsHelper.setIsAssistant(false)
    startActivity(Intent(this, AuthActivity::class.java))
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    finish()
}
