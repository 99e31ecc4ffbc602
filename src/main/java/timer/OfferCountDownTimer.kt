package timer

import android.os.CountDownTimer

/** Counts the home offer down, handing each tick and the end to the steps that OfferTimer holds. */
class OfferCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        OfferTimer.onTick?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        OfferTimer.onFinish?.invoke()
    }
}
