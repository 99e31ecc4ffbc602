package sharedstate

/** Whether the screen translator runs, as V3's first home's translations tab observes it: what V2's home posts. */
typealias TranslationStateHolder = n5.ScreenTranslatorStateHolder
