package a5

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnFailureListener

/**
 * V2's home's merged handlers of its forced update (which: the number): 18 the update screen's result, 19 a failed
 * update check. Both only log, so a broken update never stops the home.
 */
class ResultHandler(private val step: Int) : ActivityResultCallback<ActivityResult>, OnFailureListener {
    override fun onActivityResult(result: ActivityResult) {
        Log.d("forceUpdateTAG", "update flow ended: " + result.resultCode)
    }

    override fun onFailure(e: Exception) {
        Log.e("forceUpdateTAG", "forceUpdate: " + e.message)
    }
}
