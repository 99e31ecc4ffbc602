package t9

/** The screens' observer (observers.LiveDataObserver: kind, then the block), imported here under R8's package name. */
typealias LiveDataObserver<T> = observers.LiveDataObserver<T>
