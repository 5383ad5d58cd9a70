/*
 * Stand-in for com.github.dhaval2404.imagepicker (not served by the registry): builds the intent that
 * asks the system to pick an image; the picked image's URI comes back in the result's data.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker private constructor() {

    class Builder internal constructor() {
        private val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

        fun crop() = apply { intent.putExtra(EXTRA_CROP, true) }

        fun compress(maxSizeKb: Int) = apply { intent.putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb) }

        fun maxResultSize(width: Int, height: Int) = apply {
            intent.putExtra(EXTRA_MAX_WIDTH, width).putExtra(EXTRA_MAX_HEIGHT, height)
        }

        fun createIntent(onResult: (Intent) -> Unit) = onResult(intent)
    }

    companion object {
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER
        const val EXTRA_ERROR = "extra.error"
        private const val EXTRA_CROP = "extra.crop"
        private const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
        private const val EXTRA_MAX_WIDTH = "extra.max_width"
        private const val EXTRA_MAX_HEIGHT = "extra.max_height"

        fun with(fragment: Fragment) = Builder()

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown error"
    }
}
