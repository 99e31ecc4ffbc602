package a9

import android.view.View

/** Shows or hides (gone) views; null views are skipped. */
object ViewVisibility {

    @JvmStatic
    fun show(vararg views: View?) = views.forEach { it?.visibility = View.VISIBLE }

    @JvmStatic
    fun hide(vararg views: View?) = views.forEach { it?.visibility = View.GONE }
}
