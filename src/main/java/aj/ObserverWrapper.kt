package aj

/** observers.ObserverWrapper, where V4's onboarding imports it from (one class). */
typealias ObserverWrapper = observers.ObserverWrapper
