package a4

/** The saved translation screen's name for speech.SpeechToTextHelper (one class). */
typealias SpeechToTextHelper = speech.SpeechToTextHelper
