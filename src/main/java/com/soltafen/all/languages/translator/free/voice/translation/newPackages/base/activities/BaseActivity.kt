package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.activities

/** V3's one BaseActivity, imported here under this package. */
typealias BaseActivity<T> = com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity<T>
