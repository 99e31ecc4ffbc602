package timers

import android.os.CountDownTimer
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.ViewModelHome
import java.util.Locale

/**
 * Counts the home offer down to its end time (the view model's repository), posting the time left each second
 * ("hh:mm:ss"); when it runs out the offer is marked expired and hidden.
 */
class OfferCountDownTimer(private val viewModel: ViewModelHome) :
    CountDownTimer((viewModel.offerRepository.offerEndTime() - System.currentTimeMillis()).coerceAtLeast(0L), 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        viewModel.offerEvent.value =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() {
        viewModel.offerExpired = true
        viewModel.offerTimerRunning = false
        viewModel.offerVisibleEvent.value = false
    }
}
