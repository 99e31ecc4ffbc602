/*
 * Holds the image viewer's navigation arguments (a mode number, an optional bitmap, an optional
 * URL); toBundle packs them under three keys and fromBundle reads the same keys back.
 */
package dj

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentImageViewer (res/xml/nav_v4.xml), as safe-args makes them. */
data class ViewModelImageViewer(
    val whichHow: Int = 0,
    val localeBitmap: android.graphics.Bitmap? = null,
    val imageUrl: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("whichHow", whichHow)
        result.putParcelable("localeBitmap", localeBitmap)
        result.putString("imageUrl", imageUrl)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ViewModelImageViewer {
            // The class loader is set before getParcelable so the bitmap can be restored.
            bundle.setClassLoader(ViewModelImageViewer::class.java.classLoader)
            // A missing whichHow falls back to 0, like the constructor default; a missing bitmap
            // or URL reads as null.
            return ViewModelImageViewer(
                if (bundle.containsKey("whichHow")) bundle.getInt("whichHow") else 0,
                bundle.getParcelable<android.graphics.Bitmap>("localeBitmap"),
                bundle.getString("imageUrl")
            )
        }
    }
}
