package common

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable resId (a flag's vector art) in the view. */
fun ImageView.loadSVG(@DrawableRes resId: Int) = setImageResource(resId)
