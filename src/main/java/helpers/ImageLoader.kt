package helpers

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Puts pictures into V4's image views: a bitmap held in memory, or a drawable resource. */
object ImageLoader {
    fun loadLocal(view: ImageView, bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }

    fun loadImage(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }
}
