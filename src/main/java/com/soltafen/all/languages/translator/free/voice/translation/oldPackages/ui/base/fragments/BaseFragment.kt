package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import di.AppComponent
import kotlinx.coroutines.launch
import utils.logError

abstract class BaseFragment<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val diComponent: AppComponent by lazy { AppComponent() }

    /** diComponent under the entrance offer page's name. */
    val appComponent: AppComponent get() = diComponent

    // Set in onCreateView before any hook runs; the view it binds is kept until onDestroy
    protected lateinit var binding: T

    /**
     * isViewSetUp and cachedView are cleared only in onDestroy, so they outlive onDestroyView
     * while the fragment sits on the back stack.
     */
    private var isViewSetUp = false
    private var cachedView: View? = null

    open fun initViews() {}

    open fun onViewReady() {}

    // The hooks that this generation's fragments override, each under its own name: the first
    // group runs once per cached view, like initViews; the second on every view creation
    open fun setupViews() {}
    open fun onInitialize() {}
    open fun initValues() {}
    open fun onViewCreatedOneTime() {}
    open fun setupOnce() {}
    open fun changeUI() {}
    open fun setupClicks() {}
    open fun setupListeners() {}
    open fun initObserver() {}
    open fun initObservers() {}
    open fun setupObservers() {}
    open fun onBackPress() {}
    open fun onViewCreatedEverytime() {}

    // Runs the block once the fragment's lifecycle is at least resumed
    fun launchWhenResumed(block: () -> Unit) {
        lifecycleScope.launch {
            withResumed { block() }
        }
    }

    /** Runs block now if the fragment is still attached with its view (a delayed step's guard). */
    fun runWhenReady(block: () -> Unit) {
        if (isAdded && view != null) block()
    }

    /** The subscription state of the premium pages (di.AppComponent's). */
    fun subscriptionViewModel(): AppComponent.SubscriptionState = diComponent.subscriptionViewModel()

    fun showToast(message: String) {
        activity?.let {
            try {
                it.runOnUiThread {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                logError("showToast : " + it::class.java.simpleName, e)
            }
        }
    }

    fun runDelayed(delay: Long, block: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ block.invoke() }, delay)
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return when {
            // The view kept from the previous view lifecycle is reused. It is detached from its
            // old parent first, because a view can have only one parent.
            cachedView != null -> {
                binding = DataBindingUtil.bind<T>(cachedView!!)!!
                (cachedView?.parent as? ViewGroup)?.removeView(cachedView)
                cachedView!!
            }
            else -> {
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
                cachedView = binding!!.root
                binding!!.root
            }
        }

    }

    final override fun onDestroy() {
        super.onDestroy()
        isViewSetUp = false
        cachedView = null
    }


    final override fun onDestroyView() {
        super.onDestroyView()
        // The view stays in cachedView until onDestroy.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs once per cached view. onViewReady runs on every view creation, including
        // when a cached view is reused.
        if (!isViewSetUp) {
            isViewSetUp = true
            initViews()
            setupViews()
            onInitialize()
            initValues()
            onViewCreatedOneTime()
            setupOnce()
        }
        changeUI()
        setupClicks()
        setupListeners()
        initObserver()
        initObservers()
        setupObservers()
        onViewCreatedEverytime()
        onViewReady()
    }

}
