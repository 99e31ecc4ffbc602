package com.bumptech.glide

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dataProviders.countryPart

/** The first of the country list's four parts, which R8 merged into glide's package (see DpCountryDetails). */
object d_2 {
    @JvmStatic
    fun j(isPurchased: Boolean) = countryPart(0, isPurchased)

    /** Play's update manager for V2's home (R8 merged its factory here too). */
    @JvmStatic
    fun o(context: Context) = r3.UpdateManager(AppUpdateManagerFactory.create(context))
}
