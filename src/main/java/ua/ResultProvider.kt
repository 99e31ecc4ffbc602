package ua

import android.content.Context

/** The store's in-app update manager (stand-in: the Play Store here offers no update, so nothing is asked). */
class ResultProvider(val context: Context)
