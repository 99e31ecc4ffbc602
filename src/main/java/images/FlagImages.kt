package images

import android.widget.ImageView

/** Shows the flag (a drawable resource) in the view. */
fun loadFlag(view: ImageView, flagResId: Int) = view.loadImageResource(flagResId)
