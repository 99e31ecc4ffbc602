package utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the message as a short toast; nothing without a context. */
fun Context?.showToast(message: String?) {
    this?.let { Toast.makeText(it, message ?: return, Toast.LENGTH_SHORT).show() }
}

fun Context?.showToast(@StringRes messageResId: Int) {
    this?.let { Toast.makeText(it, messageResId, Toast.LENGTH_SHORT).show() }
}
