package n5

import androidx.lifecycle.MutableLiveData

/** Whether the screen translator's floating service runs, posted by V2's home to whichever screen observes it. */
object ScreenTranslatorStateHolder {
    val state = MutableLiveData<Boolean>()
}
