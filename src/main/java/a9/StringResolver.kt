package a9

import android.content.Context
import androidx.annotation.StringRes

/** A string resource of the app; without a context, an empty text. */
object StringResolver {
    fun getString(context: Context?, @StringRes resId: Int): String = context?.getString(resId).orEmpty()
}
