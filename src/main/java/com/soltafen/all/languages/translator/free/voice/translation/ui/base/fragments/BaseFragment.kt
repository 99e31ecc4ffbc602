/*
 * Base for fragments that inflate one layout into a data binding and keep its root view across
 * view recreation. The first onCreateView inflates and caches the root, and later calls rebind the
 * cached root and detach it from its old parent. onViewCreated runs setupOnce only on the first
 * view after creation, then onViewReady every time. onDestroyView drops the binding, but the root
 * stays cached until onDestroy clears it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.work.z_2
import di.ChecklistViewModel
import kotlinx.coroutines.launch

abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment(){
    /**
     * Null from onDestroyView until the next onCreateView, so subclasses must not touch it outside
     * that window.
     */
    protected var binding: T? = null
    val diComponent: ChecklistViewModel by lazy(BaseFragmentDiComponentInitializer)

    private var rootView: View? = null
    private var initialized = false

    fun getStringOrEmpty(resId: Int): String{
        return context?.resources?.getString(resId) ?: ""
    }

    /**
     * Runs in lifecycleScope, so the block never runs if the lifecycle is destroyed before
     * reaching RESUMED.
     */
    fun launchWhenResumed(block: Function0<*>){
        lifecycleScope.launch {
            lifecycle.withResumed(BaseFragmentResumedBlock(block))
        }
    }

    fun showToast(msg: String){
        activity?.let {
            try {
                it.runOnUiThread {
                    val toast = Toast.makeText(it, msg, Toast.LENGTH_SHORT)
                    toast.show()
                }
            } catch (e: Exception) {
                // A failure while posting the toast is passed to z_2.k with the activity class
                // name; with no activity, nothing is shown.
                z_2.k("showToast : ${it.javaClass.simpleName}", e)
            }
        }
    }
    
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the view kept from an earlier onCreateView, detached from its old parent
        rootView?.let { rootView ->
            val binding = DataBindingUtil.bind<T>(rootView)
            this.binding = binding
            (rootView.parent as? ViewGroup)?.removeView(rootView)
            return rootView
        }

        return DataBindingUtil.inflate<T>(
            inflater,
            layoutId,
            container,
            false
        ).also {
            binding = it
            rootView = it!!.root
        }!!.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        initialized = false
        rootView = null
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(!initialized){
            initialized = true
            setupOnce()
        }
        onViewReady()
    }

    abstract fun onViewReady()
    abstract fun setupOnce()
}
