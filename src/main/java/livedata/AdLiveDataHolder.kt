package livedata

import androidx.lifecycle.MutableLiveData

/** The preloaded native ad's state that V2's entrance pages observe (1: loaded, ready to show); ads are not rebuilt here, so none is posted. */
object AdLiveDataHolder {
    val nativeAdState = MutableLiveData<Int>()
}
