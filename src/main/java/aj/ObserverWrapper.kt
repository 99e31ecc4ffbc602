package aj

/** The V4 screens that import ObserverWrapper from aj: it is observers.ObserverWrapper (one class). */
typealias ObserverWrapper<T> = observers.ObserverWrapper<T>
