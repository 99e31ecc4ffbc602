package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** V3's app-wide subscription state (MainApplication.sharedViewModel). */
class SubscriptionViewModel(application: Application) : AndroidViewModel(application)
