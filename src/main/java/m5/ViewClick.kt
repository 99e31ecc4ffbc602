package m5

import android.view.View
import extensions.setClickListener as onClick

/** The program's click helper (extensions.setClickListener) under the package V2's home imports it from. */
fun View.setClickListener(action: () -> Unit) = onClick(action)
