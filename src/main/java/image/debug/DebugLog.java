package image.debug;

import android.content.Context;
import android.util.Log;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/**
 * The image loader's debug log: written only while R.bool.ail__debug_log_enabled is set.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(Context context, String message) {
        if (context.getResources().getBoolean(R.bool.ail__debug_log_enabled)) {
            Log.d("ImageLoader", message);
        }
    }
}
