package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** V3's app-wide subscription state (MainApplication.sharedViewModel). */
class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {
    /** A request, from elsewhere in the app, that the open premium offer buy its selected plan. */
    val premiumData = androidx.lifecycle.MutableLiveData<Unit>()

    /** The home offer's time left in milliseconds, posted each second by its countdown (MainActivityAB). */
    val remainingOfferTime = androidx.lifecycle.MutableLiveData<Long>()
}
