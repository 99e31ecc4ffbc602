package helpers

import android.content.Context

/** The application context for V3's ad code that reads resources outside a screen. */
class ContextHelper(val context: Context)
