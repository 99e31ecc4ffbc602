/*
 * Shows a screen whose only set-up is a toolbar. The toolbar becomes the support action bar, its
 * title comes from tool_title_lens_search, and its back button calls onBackPressed. setupToolbar
 * runs in onCreate right after super.onCreate and before the title is set.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.ai_tools.lens_search

import android.os.Bundle
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.BaseActivity
import databinding.ActivityLensSearchBinding
import extensions.setSafeClickListener

class LensSearchActivity : BaseActivity<ActivityLensSearchBinding>(R.layout.activity_lens_search) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        binding().toolbarLayout.tvTitle.text = getString(R.string.tool_title_lens_search)

        binding()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding().toolbarLayout.toolbar)
        binding().toolbarLayout.btnBack.setSafeClickListener {
            onBackPressed()
        }
    }
}
