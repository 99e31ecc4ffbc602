package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.exit

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import databinding.ActivityExitV3Binding

/**
 * V3's exit screen, opened by back on the A/B home (MainActivityAB): stay goes back to the app, exit closes the
 * app's screens.
 */
class ActivityExit : BaseActivity<ActivityExitV3Binding>(ActivityExitV3Binding::inflate) {
    override fun initViews() {
        binding.btnStay.onSafeClick { finish() }
        binding.btnExit.onSafeClick { finishAffinity() }
    }
}
