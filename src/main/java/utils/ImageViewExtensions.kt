package utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the (animated) drawable resource in the image view. */
fun ImageView.loadGif(resId: Int) {
    Glide.with(this).load(resId).into(this)
}
