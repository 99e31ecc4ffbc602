/*
 * Sets up a screen with only a toolbar, a back button and the lens search title; it has no other
 * content or logic.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.lens_search

import android.os.Bundle
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import clicks.ViewClickBinder
import databinding.LensSearchBinding

class LensSearchActivity : BaseActivity<LensSearchBinding>(R.layout.activity_lens_search) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarLayout.appbarToolbar)
        // The back button goes through onBackPressed, so it does the same thing as the system back
        // action.
        ViewClickBinder.bind(binding.toolbarLayout.btnBack) {
            onBackPressed()
        }
        binding.toolbarLayout.baTitle.text = getString(R.string.tool_title_lens_search)
    }

}
