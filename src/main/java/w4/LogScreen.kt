package w4

/** Logs that a screen was shown (helpers.logScreen), under the package V3's file translator imports it from. */
fun logScreen(screenName: String) = helpers.logScreen(screenName)
