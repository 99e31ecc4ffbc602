package i9

import android.Manifest
import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity

/** The AI chat's rationale notice, its action (id 0): asks for the microphone permission again. */
class RationaleActionListener(private val activity: AiTranslatorActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (id == 0) activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
}
