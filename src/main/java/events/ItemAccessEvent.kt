package events

/** The country list's click event when the item is locked: next tells whether it may be opened. */
data class ItemAccessEvent(val next: Boolean)
