package timer

import android.os.CountDownTimer

/**
 * V3's home offer countdown, kept outside the activity (MainActivityAB.initOfferTimeDialog): the running timer and
 * the steps of the screen that shows it, replaced when a new countdown starts.
 */
object OfferTimer {
    var countDownTimer: CountDownTimer? = null

    /** Called each tick with the time left in milliseconds. */
    var onTick: ((Long) -> Unit)? = null

    /** Called once the countdown ends. */
    var onFinish: (() -> Unit)? = null
}
