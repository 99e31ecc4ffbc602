package com.soltafen.all.languages.translator.free.voice.translation.data.repository

/** The conversation's translations (ViewModelVoiceChat's repository): UseCaseVoiceChat, one class. */
typealias AiChatRepository = com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseVoiceChat
