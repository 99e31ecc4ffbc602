package databinding

/** The AI characters' screen names its layout's binding (activity_ai_character) so. */
typealias AiCharacterBinding = com.soltafen.all.languages.translator.free.voice.translation.databinding.ActivityAiCharacterBinding
