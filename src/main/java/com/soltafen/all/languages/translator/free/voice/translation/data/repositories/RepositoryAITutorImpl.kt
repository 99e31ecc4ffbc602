package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

/** The AI tutors (characters) offered to chat with. */
class RepositoryAITutorImpl
