package countdown

import android.os.CountDownTimer
import timer.Analytics

/** The entrance offer's countdown: each tick and the end go to the steps that Analytics holds. */
class OfferCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        Analytics.onTick?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        Analytics.onFinish?.invoke()
    }
}
