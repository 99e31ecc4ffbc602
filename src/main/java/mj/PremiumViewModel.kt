package mj

/** The premium screens' view model, where the older premium screen imports it from (one class). */
typealias PremiumViewModel = com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.premium.ViewModelPremium
