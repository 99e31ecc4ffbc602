package di

/**
 * V3's container of shared objects, handed to each screen as diComponent (BaseActivity,
 * BaseFragment, the adapters). Each member is made on first use and kept by this component.
 */
class AppComponent
