package sharing

import android.app.Activity
import android.content.Intent

/** Offers the text to the apps that take plain text (the system's share sheet). */
fun shareText(activity: Activity, text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    activity.startActivity(Intent.createChooser(intent, null))
}
