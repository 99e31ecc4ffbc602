package requests

import android.content.Context

/**
 * The conversion request of V3's translation fragments (ApiBaseFragment): its result goes to onSuccess until
 * cancel(), which the fragment calls when it stops; a cancelled request delivers nothing.
 */
class ApiRequest(private val context: Context, onSuccess: SuccessListener) {

    fun interface SuccessListener {
        fun onConversionSuccess(result: String)
    }

    private var listener: SuccessListener? = onSuccess

    fun cancel() {
        listener = null
    }
}
