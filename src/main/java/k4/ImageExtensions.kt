package k4

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable (a language's flag) in the image view. */
fun ImageView.loadImage(@DrawableRes resId: Int) = helpers.ImageLoader.loadImage(this, resId)
