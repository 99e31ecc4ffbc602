package a9

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable resource in the image view. */
fun ImageView.bindDrawable(@DrawableRes resId: Int) {
    setImageResource(resId)
}
