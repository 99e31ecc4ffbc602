package ai

/** pi.ObserverAdapter, where the older premium screens import it from (one class). */
typealias ObserverAdapter = pi.ObserverAdapter
