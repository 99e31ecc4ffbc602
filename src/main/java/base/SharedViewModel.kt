package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.BannerAdRequest

/**
 * What the activity's screens share (BaseFragment.sharedViewModel): a loading flag and toasts posted from their
 * work, and the banner of the screen that asks (ads load nothing here).
 */
class SharedViewModel : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
    val showToast = MutableLiveData<String>()
    val showToastRes = MutableLiveData<Int>()

    fun setupBannerAds(request: BannerAdRequest, key: Enum<*>) {}

    fun destroyBannerAds(key: Enum<*>) {}
}
