package handlers

import android.view.View
import databinding.ActivityPremiumNewBase

/** Scrolls the premium screen's offer to its end (the plans and the purchase button). */
class ScrollRunnable(private val binding: ActivityPremiumNewBase) : Runnable {
    override fun run() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
