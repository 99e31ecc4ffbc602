/*
 * A shared click listener that ignores every click it receives.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
