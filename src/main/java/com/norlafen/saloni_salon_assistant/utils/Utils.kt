/*
 * Small UI helpers on framework calls: toasts, a loading dialog, alerts, dialing, image paths,
 * field errors, rotation and underlining. LoadingUtil builds its dialog once per activity. Its
 * show and hide calls can repeat in any order because each checks isShowing first.
 */
package com.norlafen.saloni_salon_assistant.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.graphics.Paint
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

object ToastUtils {
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * A spinner over the whole screen while a request runs; it can't be dismissed by the user.
 */
class LoadingUtil(activity: Activity) {
    private val dialog = Dialog(activity).apply {
        setContentView(ProgressBar(activity))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showLoading() {
        // Showing twice leaves one dialog, and hiding when nothing is shown does nothing.
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        if (dialog.isShowing) dialog.dismiss()
    }
}

fun showAlertDialog(context: Context, title: String, message: String) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}

fun makePhoneCall(context: Context, phone: String) {
    // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

/**
 * The file path behind a picked image: MediaStore's data column for a content URI, the path itself
 * for a file URI.
 */
fun getRealPathFromURI(context: Context, uri: Uri): String {
    // Returning from inside use still closes the cursor. A null cursor or an empty one falls
    // through to the URI's own path.
    context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst()) return cursor.getString(0) }
    return uri.path!!
}

fun removeErrorOnTextChanged(layout: TextInputLayout, editText: TextInputEditText) {
    // Any edit clears the layout's error, so a validation message stays only until the user types.
    editText.doOnTextChanged { _, _, _, _ -> layout.error = null }
}

/**
 * Turns the button a half turn when rotate is true and back when it is false; returns rotate.
 */
fun rotateFAB(view: View, rotate: Boolean): Boolean {
    // rotation sets an absolute target, so repeated calls with the same flag end at the same angle
    // instead of adding up: 135 degrees for true and 0 for false.
    view.animate().setDuration(200).rotation(if (rotate) 135f else 0f)
    return rotate
}

fun underline(textView: TextView) {
    // OR-ing the flag keeps the paint flags already set.
    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
