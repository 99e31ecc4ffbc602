/*
 * Builds the home screen: a tabbed pager, an intent-sender result launcher backed by a
 * process-wide provider, and a native or banner ad chosen by a remote-config A/B flag. It also
 * makes counted and exit interstitial show calls. Clicks and LiveData events go to the shared
 * HomeClickListener and HomeEventHandler classes by integer index. All observers are bound to
 * viewLifecycleOwner, and onDestroyView releases the HOME banner.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home

import analytics.AnalyticsLogger
import ah.BaseFragment
import aj.MenuItemListenerWrapper
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import b8.ResultHelper
import b8.ResultHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentHomeBinding
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.HomeViewModel
import com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions.setNavigationCallback
import e5.ClientFactory
import pg.InterstitialAdManager
import pi.ObserverAdapter
import rh.HomePagerAdapter
import ua.ResultProvider
import ua.ResultProviderHolder
import va.ProviderFactory
import xh.HomeCallback
import xh.HomeClickListener
import xh.HomeEventHandler
import xh.HomeTabConfigurator
import ads.BannerAdRequest

class FragmentHome : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    /**
     * Built in a field initializer so registerForActivityResult runs during construction, since
     * registering once the fragment has reached STARTED throws. Inside apply, this is the helper,
     * so the result callback MenuItemListenerWrapper(6, this) is given the helper rather than the
     * fragment.
     */
    private var resultHelper: ResultHelper? = ResultHelper().apply {
        fragment = this@FragmentHome
        launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MenuItemListenerWrapper(6, this))
    }

    /**
     * Scoped to the activity, so every fragment of that activity that asks activityViewModels for
     * this type shares one instance.
     */
    private val viewModel: HomeViewModel by activityViewModels(factoryProducer = HomeCallback(this, 4))
    /**
     * Any nonzero value, for example 1, picks the native-ad path, while 0 or a missing key picks
     * the banner path. It is read once when the fragment is constructed, so setupViews and
     * observeData always see the same choice.
     */
    private val abTestFlow = appDependencies.remoteConfig().prefs.getInt("ab_test_flow", 0) != 0

    override fun setupViews() {
        AnalyticsLogger.logScreen("HOME_SCREEN")

        setNavigationCallback(HomeCallback(this, 1))
        setNavigationCallback(HomeCallback(this, 0))

        binding.run {
            viewPagerHome.adapter = HomePagerAdapter(this@FragmentHome)
            TabLayoutMediator(
                tabLayoutHome,
                viewPagerHome,
                HomeTabConfigurator(this@FragmentHome)
            ).attach()

            resultHelper?.let { helper ->
                val currentContext = context
                // Runs only while the helper has no provider and the fragment is attached;
                // otherwise nothing happens here and a later setupViews call tries again.
                if (helper.resultProvider == null && currentContext != null) {
                    // The provider holder is shared by the whole process and created only once
                    val holder: ResultHolder = synchronized(ResultProviderHolder::class.java) {
                        // Checked inside the lock so two threads racing here cannot both create a
                        // holder.
                        if (ResultProviderHolder.instance == null) {
                            // The application context is stored so the process-wide holder does
                            // not keep this fragment's activity alive; the fragment context is
                            // used only if that is null.
                            val appContext = currentContext.applicationContext
                            ResultProviderHolder.instance = ResultHolder(ClientFactory(appContext ?: currentContext, 2))
                        }
                        ResultProviderHolder.instance
                    }
                    helper.resultProvider = (holder.provider as ProviderFactory).get() as ResultProvider
                }
            }

            if (abTestFlow) {
                nativeAdViewModel.load(NativeAdKey.HOME)
            } else {
                context?.let {
                    // Skipped when the fragment is detached, in which case no banner is requested.
                    bannerAdViewModel.load(it.run { BannerAdRequest(this) }, BannerAdKey.HOME)
                }
            }

            // The counter threshold comes from remote config and is 3 when ui_home_counter is
            // absent.
            InterstitialAdManager.showWithCounter(
                appDependencies.adContext(),
                InterAdKey.HOME,
                appDependencies.remoteConfig().prefs.getInt("ui_home_counter", 3),
                false,
            )

            appDependencies.exitInter.show(InterAdKey.EXIT, null)

            sivPremiumHome.setOnClickListener(HomeClickListener(this@FragmentHome, 0))

            mbOfferTimerPremiumHome.setOnClickListener(HomeClickListener(this@FragmentHome, 1))

            mbMoreHome.setOnClickListener(HomeClickListener(this@FragmentHome, 2))

            mbCancelTimerHome.setOnClickListener(HomeClickListener(this@FragmentHome, 3))

            premiumCardHome.setOnClickListener(HomeClickListener(this@FragmentHome, 4))
        }
    }

    override fun observeData() {
        viewModel.navigationEvent.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 6), 11))
        viewModel.premiumEvent.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 7), 11))
        viewModel.offerEvent.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 8), 11))
        appDependencies.appPrefs().shouldShowUiGimmicks.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 9), 11))
        // Mirrors the branch in setupViews, so only the ad type that was actually loaded is
        // observed.
        if (abTestFlow) {
            nativeAdViewModel.loadCallback.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 0), 11))
            nativeAdViewModel.eventsCallback.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 1), 11))
            nativeAdViewModel.eventLiveData.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 2), 11))
        } else {
            bannerAdViewModel.loadCallback.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 3), 11))
            bannerAdViewModel.eventsCallback.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 4), 11))
            bannerAdViewModel.eventLiveData.observe(viewLifecycleOwner, ObserverAdapter(HomeEventHandler(this, 5), 11))
        }
    }

    override fun onDestroyView() {
        // Runs whichever ad path was chosen, and comes before super.onDestroyView so the banner is
        // released while the view still exists.
        bannerAdViewModel.release(BannerAdKey.HOME)
        super.onDestroyView()
    }
}
