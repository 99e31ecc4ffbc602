package t9

/** The screens' observer (observers.LiveDataObserver), under the package V3's screens import it from. */
typealias LiveDataObserver<T> = observers.LiveDataObserver<T>
