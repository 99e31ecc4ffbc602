package state

import androidx.lifecycle.MutableLiveData

/** Whether the screen translator's service runs (the translation tab's switch follows it). */
object SonicState {
    val isRunning = MutableLiveData(false)
}
