package dialogs

/** The premium screens' answer to the "already subscribed" notice, imported here under this package (OfferActivity). */
typealias DialogClickHandler = handlers.DialogClickHandler
