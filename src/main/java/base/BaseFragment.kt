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

    /** appComponent() as a property, by the name some screens use. */
    val diComponent: AppComponent get() = appComponent()

    /** What the activity's screens share: loading, toasts, banners. */
    val sharedViewModel: SharedViewModel by activityViewModels()

    /** The screen's banner by the other screens' names. */
    val bannerViewModel: BannerAdViewModel get() = adViewModel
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
