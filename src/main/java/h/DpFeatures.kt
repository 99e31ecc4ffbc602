package h

import android.content.Context

/** V2's home's provider of its features; the home makes one on first use and calls nothing of it. */
class DpFeatures(private val context: Context)
