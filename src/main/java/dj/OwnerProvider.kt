package dj

/** providers.OwnerProvider, where the older premium screen imports it from (one class). */
typealias OwnerProvider = providers.OwnerProvider
