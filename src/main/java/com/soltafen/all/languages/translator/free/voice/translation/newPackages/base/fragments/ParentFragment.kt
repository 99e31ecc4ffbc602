/*
 * Base fragment that inflates its view through the supplied bindingFactory in onCreateView and
 * holds the binding until onDestroyView clears it. Between those calls, onViewCreated runs
 * initViews, then initObservers, then onViewReady. Subclasses must read binding only while the
 * view exists, since the getter throws once the binding is null.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ParentFragment<T : ViewBinding>(val bindingFactory: (LayoutInflater) -> T) :
    Fragment() {
    private var viewBinding: T? = null
    // Read between onCreateView and onDestroyView, as this generation's fragments do
    var binding: T
        get() = viewBinding!!
        set(value) { viewBinding = value }
    /**
     * Captured once from the first binding's root, so the value stays cached after the view is
     * destroyed and recreated.
     */
    val globalContext: Context by lazy {
        binding!!.root.context
    }
    private val globalActivity: Activity by lazy {
        (globalContext as Activity)
    }


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = bindingFactory.invoke(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding for the destroyed view, so any later binding read throws until
        // onCreateView runs again.
        viewBinding = null
    }

    abstract fun initViews()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        onViewReady()
    }

    /** The fragment's observers, set after initViews (newPackages' language, menu, onboarding and premium pages). */
    open fun initObservers() {}

    open fun onViewReady() {}
}
