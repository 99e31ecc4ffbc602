package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiLanguageLearningAssistant

/** A chat request's outcome: its answer (SealResult) or its failure (EventBusResult). */
sealed interface DataManager<out S, out E>

class SealResult<out S>(val data: S) : DataManager<S, Nothing>

class EventBusResult<out S, out E>(val error: E) : DataManager<S, E>
