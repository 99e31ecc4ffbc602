package a2

/** What the on-screen translator's policy dialog asks of its host. */
fun interface OnScreenPolicyListener {
    fun onPrivacyPolicyClick()
}
