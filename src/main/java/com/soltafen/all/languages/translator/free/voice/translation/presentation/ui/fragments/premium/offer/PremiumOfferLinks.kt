package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.premium.offer

import android.content.Context
import base.AppComponent

/** Opens the page this title names: the privacy policy, the program's privacy page (ActivityPrivacy). */
internal fun String.openLink(context: Context) = AppComponent(context).appUtils().openPolicy()
