package timer

/** V3's Koin timer module registers it; the subscription state itself lives in viewmodels.SubscriptionViewModel. */
class SubscriptionViewModel
