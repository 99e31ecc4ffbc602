package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

/** The home view model under the name the older offer screen gives it (one class). */
typealias AiChatLocalSource = ViewModelHome
