/* Stand-in for com.android.library.YLCircleImageView (not served by the registry): a plain image view. */
package com.android.library

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class YLCircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
