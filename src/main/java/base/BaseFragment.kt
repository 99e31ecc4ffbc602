package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The base of V4's screens: a fragment showing one binding's layout, made by the binding's inflate
 * (XBinding::inflate). The binding is there from onCreateView to onDestroyView. Once the view is made, the
 * screen's set-up hooks run (views, then listeners, then observers); each screen overrides the ones it has.
 */
abstract class BaseFragment<T : ViewBinding>(private val bindingFactory: (LayoutInflater) -> T) : Fragment() {

    /** The same constructor by the names some screens give the binding's factory (inflate =, inflater =). */
    constructor(inflate: (LayoutInflater) -> T, named: Boolean = true) : this(inflate)
    constructor(inflater: (LayoutInflater) -> T, named: Int = 0) : this(inflater)

    private var _binding: T? = null
    val binding: T
        get() = _binding ?: throw IllegalStateException("The binding of ${javaClass.simpleName} is used outside its view")

    /** The banner ads of the screen (ads load nothing here: every banner load fails). */
    val adViewModel: BannerAdViewModel by viewModels()
    val baseViewModel: BannerAdViewModel get() = adViewModel

    /** The native ad of the screen (ads load nothing here). */
    val nativeAdViewModel: NativeAdViewModel by viewModels()

    /** The state the activity's screens share (languages, ads). */
    val appViewModel: AppViewModel by activityViewModels()

    /** The factory of the screens' view models: each is made with the application when it asks for it. */
    val factory: ViewModelProvider.Factory
        get() = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingFactory(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        initViews()
        initView()
        setupViews()
        setupView()
        setupUi()
        setUI()
        bindOnBoardingItem()
        setupListeners()
        setUpListeners()
        setupClickListeners()
        observeData()
        observeViewModel()
        observeViewModels()
        initObservers()
        observeState()
        observeLiveData()
        observeAdState()
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun initialize() {}
    open fun initViews() {}
    open fun initView() {}
    open fun setupViews() {}
    open fun setupView() {}
    open fun setupUi() {}
    open fun setUI() {}
    open fun bindOnBoardingItem() {}
    open fun setupListeners() {}
    open fun setUpListeners() {}
    open fun setupClickListeners() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun initObservers() {}
    open fun observeState() {}
    open fun observeLiveData() {}
    open fun observeAdState() {}
    open fun onViewReady() {}

    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /** Collects the flow while the screen's view is at least started. */
    fun <V> collectFlow(flow: Flow<V>, collector: suspend (V) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { collector(it) } }
        }
    }

    /** The native ad view model, by the call some screens make. */
    fun nativeAdViewModel(): NativeAdViewModel = nativeAdViewModel

    /** appComponent() by the premium screens' name. */
    fun sharedComponent(): AppComponent = appComponent()

    /** appComponent() by the name some screens use. */
    fun diComponent(): AppComponent = appComponent()

    fun appComponent(): AppComponent = AppComponent(requireContext().applicationContext)

    /** Home's view model, shared by the activity's screens (its banner by the voice chat screen's names). */
    fun homeViewModel(): com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.ViewModelHome =
        ViewModelProvider(requireActivity(), homeViewModelFactory)[com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.ViewModelHome::class.java]

    /** The screen's ads (interstitials) and the app's settings. */
    fun adsFacade(): AdsFacade = AdsFacade(appComponent())

    /** The binding by the older premium screens' name. */
    val bindingHolder: T get() = binding

    /** appComponent() by the names of V4's home, onboarding and premium screens (also before the screen is attached). */
    val appDependencies: AppComponent
        get() = AppComponent(context?.applicationContext ?: com.soltafen.all.languages.translator.free.voice.translation.MyApp.appContext!!)
    fun prefsContext(): AppComponent = appComponent()
    fun prefsContextHolder(): AppComponent = appComponent()
    fun activityState(): AppComponent = appComponent()
    fun getAppContainer(): AppComponent = appComponent()
    fun sharedHolder(): AppComponent = appComponent()

    /** The screen's banner and native ad view models by the names those screens use. */
    fun bannerAdViewModel(): BannerAdViewModel = adViewModel
    fun nativeViewModel(): NativeAds = NativeAds(nativeAdViewModel)
    fun nativeAds(): NativeAds = NativeAds(nativeAdViewModel)
    /** The banner view model and app component by the names the tools screens use. */
    val bannerViewModel: BannerAdViewModel get() = adViewModel
    val bannerAdViewModel: BannerAdViewModel get() = adViewModel
    fun bannerViewModel(): BannerAdViewModel = adViewModel
    val adsViewModel: BannerAdViewModel get() = adViewModel
    @JvmName("bannerViewModelOf")
    fun getBannerViewModel(): BannerAdViewModel = adViewModel
    val diComponent: AppComponent get() = appComponent()
    val adsComponent: AppComponent get() = appComponent()
    val interAds: AppComponent get() = appComponent()

    /** The screen's banner container: the view of its layout tagged "banner" (none: the banner is not shown). */
    private fun bannerContainer(): android.view.ViewGroup? = _binding?.root?.findViewWithTag("banner")

    /** The banner handlers of the notes screens: show the loaded banner, hide the container when none is. */
    fun consumeBannerLoadingStateLiveData(isShown: Boolean) {
        bannerContainer()?.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    fun consumeBannerDisplayedLiveData(adView: View?) {
        bannerContainer()?.apply {
            removeAllViews()
            adView?.let { addView(it) }
        }
    }

    fun consumeBannerFailedLiveData(error: String?) {
        bannerContainer()?.visibility = View.GONE
    }

    /** The same handlers by the favourites screens' names; a banner's size is kept free for it. */
    fun onBannerStateChanged(isShown: Boolean) = consumeBannerLoadingStateLiveData(isShown)

    fun onBannerSizeChanged(size: com.google.android.gms.ads.AdSize?) {
        val container = bannerContainer() ?: return
        container.minimumHeight = size?.getHeightInPixels(container.context) ?: 0
    }

    fun onBannerEvent(event: Enum<*>) = consumeBannerDisplayedLiveData(null)

    /** What the activity's screens share: loading, toasts, banners. */
    val sharedViewModel: SharedViewModel by activityViewModels()

    /** The screen's banner by the other screens' names. */
    fun bannerAds(): BannerAdViewModel = adViewModel

    /** The native ad view model by the language screens' name. */
    val viewModelLanguage: NativeAdViewModel get() = nativeAdViewModel

    /** The screen's native ads and interstitials (appComponent().nativeAds(), interstitialAds()). */
    fun adManager(): AppComponent = appComponent()

    /** The native ad view model by the AI tutors' name, and the ads by theirs (appComponent()). */
    fun sharedViewModel(): NativeAdViewModel = nativeAdViewModel
    fun adsProvider(): AppComponent = appComponent()

    /** The interstitials by the AI chat's name (interAdViewModel.interAdManager). */
    val interAdViewModel: AppComponent get() = appComponent()

    /** appComponent() by the text translation screen's name. */
    val appCore: AppComponent get() = appComponent()

    /** The screen's interstitials (appComponent().interstitial()). */
    fun screenAds(): AppComponent = appComponent()

    fun showCustomToast(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}

/** The banner view model by the checklist screens' name (a screen's own commonViewModel comes first). */
val BaseFragment<*>.commonViewModel: BannerAdViewModel get() = adViewModel
