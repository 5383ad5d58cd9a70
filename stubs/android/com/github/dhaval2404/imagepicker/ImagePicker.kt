/*
 * Stand-in for com.github.dhaval2404.imagepicker (not served by the registry): its picker screen asks
 * the system for an image and answers with the picked image's URI in the result's data, and with an
 * empty Intent when the user backs out, so that the callers' result.data is never null.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class ImagePicker private constructor() {

    class Builder internal constructor(fragment: Fragment) {
        private val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)

        // The picked image is handed on as it is: neither cropped, compressed nor scaled down.
        fun crop() = this

        fun compress(maxSizeKb: Int) = this

        fun maxResultSize(width: Int, height: Int) = this

        fun createIntent(onResult: (Intent) -> Unit) = onResult(intent)
    }

    companion object {
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER
        const val EXTRA_ERROR = "extra.error"

        fun with(fragment: Fragment) = Builder(fragment)

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown error"
    }
}

class ImagePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Opens only the system's content chooser, unlike the library, whose picker by default
            // first offers camera or gallery.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data ?: Intent())
        finish()
    }
}
