package com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities

import androidx.lifecycle.withResumed
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

// Suspends until the activity is at least RESUMED, then runs block
internal suspend  fun BaseActivity<*>.launchWhenActivityResumed(block: Function0<*>){
    // The block runs without suspending, so it cannot call suspend functions.
    this.lifecycle.withResumed(GeneralActivityResumedBlock(block))
}
