package x1

/** delegates.ViewModelDelegate, where the older premium screen imports it from (one class). */
typealias ViewModelDelegate<VM> = delegates.ViewModelDelegate<VM>
