package com.soltafen.all.languages.translator.free.voice.translation.utilities.managers

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/**
 * V4's billing: the purchases Play Billing reports (a stand-in here, which answers unpaid) set the
 * plan flags and period in the settings (BillingHelperHandlePurchases, BillingHelperPurchasedSuccessfully),
 * which premiumStatus then reads.
 */
class BillingHelper(val premiumStatus: DataSourceLocalPreferences)
