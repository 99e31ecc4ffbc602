package h0

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.common_translation.CommonTranslationActivity

/**
 * The document picked in V3's file translator (action 23): its text is read and translated on the translation
 * screen (translation_feature_type 4, the document at file_url). Nothing picked: nothing happens.
 */
class FileResultHandler(private val activity: Activity, private val action: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        try {
            val intent = Intent(activity, CommonTranslationActivity::class.java)
            intent.putExtra("translation_feature_type", 4)
            intent.putExtra("file_url", result)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
        } catch (e: Exception) {
            utils.logError("openFileTranslationTAG", e)
        }
    }
}
