package com.bumptech.glide

import android.content.Context
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders.countryPart

/** The first of the country list's four parts, which R8 merged into glide's package (see DpCountryDetails). */
object d_2 {
    @JvmStatic
    fun j(isPurchased: Boolean) = countryPart(0, isPurchased)

    /** Play's update manager for V2's home (R8 merged its factory here too). */
    @JvmStatic
    fun o(context: Context) = r3.UpdateManager(AppUpdateManagerFactory.create(context))

    /** Shares text through the apps that take it (R8 merged V3's share helper here too). */
    @JvmStatic
    fun H(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }
}
