package timer

import android.os.CountDownTimer

/** The one offer countdown that V3's entrance offer page runs, with its tick and end steps. */
object Analytics {
    var timer: CountDownTimer? = null
    var onTick: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
}
