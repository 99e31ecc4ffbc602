package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb

import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.roomDb.RepositoryDbVoiceChatImpl

/** The stored conversation (ViewModelDbVoiceChat): its steps are the repository's. */
class UseCaseDbVoiceChat(val repository: RepositoryDbVoiceChatImpl)
