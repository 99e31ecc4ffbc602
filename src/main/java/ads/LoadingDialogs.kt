package ads

import android.app.Activity

/** V3's country details names the program's loading window here, with its own argument names. */
fun LoadingDialog(context: Activity, message: String, cancel: Boolean) = dialogs.LoadingDialog(context, message, cancel)
