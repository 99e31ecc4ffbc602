package recognition

/** What a request hands its screen: one of the states in package `state`. */
interface RecognitionResult
