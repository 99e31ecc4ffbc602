package images

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Shows the drawable (a picture or an animation) in the view through Glide. */
fun ImageView.loadImageResource(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}

/** The drawable in the view (a language's flag). */
fun loadImage(view: ImageView, @DrawableRes resId: Int) = view.loadImageResource(resId)
