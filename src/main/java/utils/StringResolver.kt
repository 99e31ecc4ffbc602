package utils

import android.content.Context
import android.widget.Toast

/** A string resource's text (empty without a context), and a short toast of one. */
object StringResolver {
    @JvmStatic
    fun resolve(context: Context?, resId: Int): String = context?.getString(resId) ?: ""

    @JvmStatic
    fun showToast(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
