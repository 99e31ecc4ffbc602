package m9

// The premium pages' span and callbacks as R8 placed them in m9 (FragmentPremiumSubscriptionSecondTimeFlow):
// the same classes as listeners.CancelPolicySpan and callbacks' DialogCallback (the already-premium notice) and
// PurchaseCallback.
typealias CancelPolicySpan = listeners.CancelPolicySpan
typealias PremiumDialogCallback = callbacks.DialogCallback
typealias PurchaseCallback = callbacks.PurchaseCallback
