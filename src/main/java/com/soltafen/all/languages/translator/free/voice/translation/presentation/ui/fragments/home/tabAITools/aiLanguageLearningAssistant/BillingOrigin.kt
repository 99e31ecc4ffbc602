package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiLanguageLearningAssistant

/** Which screen opened the subscription screen: the argument of FragmentAIChatDirections.openSubscription. */
enum class BillingOrigin {
    FROM_AI_CHAT
}
