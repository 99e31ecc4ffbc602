package common

import androidx.core.os.bundleOf

/** A bundle of the given key and value pairs. */
object BundleFactory {
    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>) = bundleOf(*pairs)
}
