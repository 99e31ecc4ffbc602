package di

import billing.BillingController
import org.koin.core.context.GlobalContext

/**
 * V3's container of shared objects, handed to each screen as diComponent (BaseActivity,
 * BaseFragment, the adapters) and kept by MainApplication. Each member is made on first use and
 * kept by this component; the app context comes from Koin, which MainApplication starts.
 */
class AppComponent {
    val billingController: BillingController by lazy { BillingController(GlobalContext.get().get()) }
    val sharedPreferenceUtils: SharedPreferenceUtils by lazy { SharedPreferenceUtils(GlobalContext.get().get()) }
    val internetManager: InternetManager by lazy { InternetManager(GlobalContext.get().get()) }
}
