package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

/** V3's premium start view model under the name the yearly premium screen gives it. */
typealias PremiumViewModel = ViewModelPremiumStart
