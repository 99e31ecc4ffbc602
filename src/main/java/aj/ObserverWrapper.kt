package aj

/** The saved translation screen's name for observers.ObserverWrapper (one class). */
typealias ObserverWrapper = observers.ObserverWrapper
