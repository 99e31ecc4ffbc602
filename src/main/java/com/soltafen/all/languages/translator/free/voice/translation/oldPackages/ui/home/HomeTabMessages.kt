package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment

/** Shows the message as a toast (the home tabs' name for it). */
fun BaseFragment<*>.showMessage(message: String) = showToast(message)
