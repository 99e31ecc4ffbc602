package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** V3's app-wide subscription state (MainApplication.sharedViewModel). */
class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {
    /** A request, from elsewhere in the app, that the open premium offer buy its selected plan. */
    val premiumData = androidx.lifecycle.MutableLiveData<Unit>()
}
