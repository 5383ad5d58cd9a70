/*
 * Keeps app settings and session values in one private SharedPreferences file through a
 * process-wide object. init must run before any getter or setter, because every call reads the
 * lateinit field and otherwise throws UninitializedPropertyAccessException. Each setter writes one
 * key with apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a following getter already sees the new value. Each getter supplies its own
 * default when its key is absent.
 */
package com.norlafen.saloni_salon_assistant.data

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {

    private const val PREFS_NAME = "shared_prefs"

    /**
     * Assigned only by init; calling init again just replaces the reference.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun setFirst(isFirst: Boolean) {
        preferences.edit()
            .putBoolean("is_first", isFirst)
            .apply()
    }

    /**
     * Reads true until setFirst(false) is stored, so a fresh install counts as a first run.
     */
    fun isFirst(): Boolean {
        return preferences.getBoolean("is_first", true)
    }

    /**
     * setIsSalon and IsSalon must use the same key string; if only one changes, the getter falls
     * back to its default of false.
     */
    fun setIsSalon(isSalon: Boolean) {
        preferences.edit()
            .putBoolean("is_solan", isSalon)
            .apply()
    }

    fun IsSalon(): Boolean {
        return preferences.getBoolean("is_solan", false)
    }

    fun setIsAssistant(isAssistant: Boolean) {
        preferences.edit()
            .putBoolean("is_assistant", isAssistant)
            .apply()
    }

    fun IsAssistant(): Boolean {
        return preferences.getBoolean("is_assistant", false)
    }

    fun setUserId(id: Int) {
        preferences.edit()
            .putInt("user_id", id)
            .apply()
    }

    /**
     * -1 means no user id has been stored.
     */
    fun getUserId(): Int {
        return preferences.getInt("user_id", -1)
    }

    fun setToken(token: String) {
        preferences.edit()
            .putString("token", token)
            .apply()
    }

    /**
     * Returns the empty string when no token has been stored.
     */
    fun getToken(): String {
        return preferences.getString("token", "").toString()
    }

    fun setTokenType(tokenType: String) {
        preferences.edit()
            .putString("tokentype", tokenType)
            .apply()
    }

    fun getTokenType(): String {
        return preferences.getString("tokentype", "").toString()
    }

    fun setLanguage(lang: String) {
        preferences.edit()
            .putString("lang", lang)
            .apply()
    }

    /**
     * Falls back to "ar" when no language has been saved.
     */
    fun getLanguage(): String {
        return preferences.getString("lang", "ar").toString()
    }

    fun setFCMToken(token: String) {
        preferences.edit()
            .putString("fcm", token)
            .apply()
    }

    fun getFCMToken(): String {
        return preferences.getString("fcm", "").toString()
    }


    fun setUserImage(image: String) {
        preferences.edit()
            .putString("user_image", image)
            .apply()
    }

    fun getUserImage(): String {
        return preferences.getString("user_image", "")!!
    }

    fun setNotify(notify: Boolean) {
        preferences.edit()
            .putBoolean("notify", notify)
            .apply()
    }

    fun isNotify(): Boolean {
        // Notifications count as enabled until setNotify(false) is stored.
        return preferences.getBoolean("notify", true)
    }
    fun setProfileCompleted(completed: Boolean) {
        preferences.edit()
            .putBoolean("cat_iad", completed)
            .apply()
    }

    /**
     * Reads false until setProfileCompleted(true) has been stored under the same key.
     */
    fun isProfileCompleted(): Boolean {
        return preferences.getBoolean("cat_iad", false)
    }



}
