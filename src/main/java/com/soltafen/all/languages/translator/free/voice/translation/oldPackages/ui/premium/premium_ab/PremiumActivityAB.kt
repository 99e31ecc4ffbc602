package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.premium.premium_ab

import android.content.Intent
import android.os.Bundle
import clicks.bindClick
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySubscription
import databinding.ActivityPremiumAbBinding

/**
 * The premium offer that V3's A/B screens open (home, OCR out of points, the translation
 * toolbar): what premium gives, a continue button that goes on to the app's subscription screen
 * (the purchase itself), and a close button.
 */
class PremiumActivityAB : BaseActivity<ActivityPremiumAbBinding>(ActivityPremiumAbBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnClose.bindClick { finishWithSlide() }
        binding.btnContinue.bindClick {
            startActivity(Intent(this, ActivitySubscription::class.java))
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = finishWithSlide()

    private fun finishWithSlide() {
        finish()
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }
}
