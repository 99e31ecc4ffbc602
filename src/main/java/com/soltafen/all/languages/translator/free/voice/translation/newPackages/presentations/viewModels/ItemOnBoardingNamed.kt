package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.data.entities.ItemOnBoarding as Item

/**
 * ItemOnBoarding (a Java class) made with Kotlin's named arguments, as fetchFeatureList writes it: icon is the
 * page's image (imageId).
 */
internal fun ItemOnBoarding(id: Int, icon: Int, title: Int, description: Int): Item = Item(id, icon, title, description)
