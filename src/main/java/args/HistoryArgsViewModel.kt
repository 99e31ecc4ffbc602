package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentHistoryDictionary (res/xml/nav_v4.xml), as safe-args makes them. */
data class HistoryArgsViewModel(
    val word: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("word", word)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): HistoryArgsViewModel {
            bundle.setClassLoader(HistoryArgsViewModel::class.java.classLoader)
            return HistoryArgsViewModel(
                if (bundle.containsKey("word")) bundle.getInt("word") else 0
            )
        }
    }
}
