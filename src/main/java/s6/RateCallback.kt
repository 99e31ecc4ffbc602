package s6

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.currency_converter.CurrencyConverterActivity
import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.showErrorMessage

/**
 * Receives V2's currency rate request's answer for amount: keeps the rate for the pair and shows
 * amount times the rate; an empty answer ends the loading state with the check-internet message.
 */
class RateCallback(private val activity: CurrencyConverterActivity, private val amount: Double) {
    fun onRate(result: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (result.isEmpty()) {
            // No rate for the pair: the next conversion asks again.
            activity.lastRate = -1.0
            activity.binding().inputLayout.setLoading(false)
            activity.showErrorMessage(R.string.check_internet_or_time)
            return
        }
        try {
            val rate = AppUtils.parseResult(result)
            activity.lastRate = rate
            activity.showResult(amount * rate)
        } catch (e: Exception) {
            activity.lastRate = -1.0
            activity.binding().inputLayout.setLoading(false)
            activity.showErrorMessage(R.string.common_error_message)
        }
    }
}
