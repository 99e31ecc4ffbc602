package screen

import android.app.Activity

/** The width of the activity's display in pixels. */
fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

/** The height of the activity's display in pixels. */
fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
