package com.bumptech.glide

import android.content.Context
import android.content.Intent

/** Shares text through the apps that take it (R8 merged this helper into glide's d_2 as H). */
fun d_2.H(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null))
}
